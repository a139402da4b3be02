package com.galrorel.account.callback;

/**
 * Hands a common-account withdrawal whose pay password has been checked on to be applied for.
 */
public interface CashOutSubmitCallback {
    void submitCashOut(String amount, String pwd, String bankCode, String bankBranchName, String bankAccount, String bankCardId, String cityCode, String provinceCode, String bankName, String bankBranchId, String isBankInfoInputed, String couponStatus, String user_id, String deposit, String fin_bank_id, String smstype);
}
