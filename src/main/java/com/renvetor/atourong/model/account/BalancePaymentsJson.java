package com.renvetor.atourong.model.account;

import com.galrorel.account.model.BalancePaymentsModel;

/**
 * Answer of the fund records call (the new version's BalancePaymentsModel) under the old screens'
 * name.
 */
public class BalancePaymentsJson extends BalancePaymentsModel {
}
