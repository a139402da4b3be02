package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of setting a new login password after the mobile was verified.
 */
public class ResetPwdJson extends BaseJson {
}
