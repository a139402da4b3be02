package com.renvetor.atourong.model.account;

import com.galrorel.account.model.TransferCountModel;

/**
 * Answer of the cash-out record counts (the new version's TransferCountModel) under the old
 * screens' name.
 */
public class ManageFinanceListJson extends TransferCountModel {
}
