package com.renvetor.atourong.view.account;

import com.renvetor.atourong.model.account.ResetPwdJson;

/**
 * The new login password form: told when the request starts and of its answer.
 */
public interface ResetPwdView {

    void onRequestStart();

    void onResetPwdResult(ResetPwdJson json);
}
