/*
 * Holds an account balance response: the data field carries one AccountBalanceData, which keeps
 * the depository and ordinary balances, usable and in-transit amounts, a depository URL and two
 * depository flags, all as strings. Values are filled and read only through plain getters and
 * setters, with no parsing or checks.
 */
package com.galrorel.account.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

public class AccountBalanceModel extends BaseModel {

    /**
     * Null until it is set or filled from a response, and getData() then returns null.
     */
    private AccountBalanceData data;

    public AccountBalanceData getData() {
        return data;
    }

    public void setData(AccountBalanceData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance refers to an enclosing
     * AccountBalanceModel. Every amount and flag is a String, so any sum or comparison needs
     * parsing by the caller, with a case for null or empty text.
     */
    public class AccountBalanceData implements Serializable
    {
        /**
         * 存管余额是否转入是否开启
         */
        private  String isZsAccountTransferAllowed;
        /**
         * 存管是否开通
         */
        private   String cgState;
        /**
         * 存管余额
         */
        @SerializedName("cgBalance")
        private  String depositoryBalance;
        /**
         * 可用金额
         */
        private  String canUseBalance;
        /**
         * 在途余额
         */
        private  String movingBalance;

        public String getMovingBalance() {
            return movingBalance;
        }

        public void setMovingBalance(String movingBalance) {
            this.movingBalance = movingBalance;
        }

        public String getIsZsAccountTransferAllowed() {
            return isZsAccountTransferAllowed;
        }

        public void setIsZsAccountTransferAllowed(String isZsAccountTransferAllowed) {
            this.isZsAccountTransferAllowed = isZsAccountTransferAllowed;
        }

        public String getCgState() {
            return cgState;
        }

        public void setCgState(String cgState) {
            this.cgState = cgState;
        }

        /**
         * Returns the value that arrives under the JSON key cgBalance, because of the
         * SerializedName annotation, not under the key depositoryBalance.
         */
        public String getDepositoryBalance() {
            return depositoryBalance;
        }

        public void setDepositoryBalance(String depositoryBalance) {
            this.depositoryBalance = depositoryBalance;
        }

        public String getDepositoryUrl() {
            return depositoryUrl;
        }

        public void setDepositoryUrl(String depositoryUrl) {
            this.depositoryUrl = depositoryUrl;
        }

        public String getNormalBalance() {
            return normalBalance;
        }

        public void setNormalBalance(String normalBalance) {
            this.normalBalance = normalBalance;
        }

        /**
         * 存管URL
         */
        private  String depositoryUrl;
        /**
         * 普通余额
         */
        private String normalBalance;

        public String getCanUseBalance() {
            return canUseBalance;
        }

        public void setCanUseBalance(String canUseBalance) {
            this.canUseBalance = canUseBalance;
        }

        /**
         * movingBalance_cg is a separate field from movingBalance. Nothing here keeps the two in
         * step or adds them into canUseBalance.
         */
        public String getMovingBalance_cg() {
            return movingBalance_cg;
        }

        public void setMovingBalance_cg(String movingBalance_cg) {
            this.movingBalance_cg = movingBalance_cg;
        }

        /**
         * 存管在途余额
         */
        private String movingBalance_cg;

    }


}
