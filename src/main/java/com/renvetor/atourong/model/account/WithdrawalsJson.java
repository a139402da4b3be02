package com.renvetor.atourong.model.account;

import com.galrorel.account.model.WithdrawalsModel;

/**
 * Answer of the withdrawal accounts call (the new version's WithdrawalsModel) under the old
 * screens' name.
 */
public class WithdrawalsJson extends WithdrawalsModel {
}
