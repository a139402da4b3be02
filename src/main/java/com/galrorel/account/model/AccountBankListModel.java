/*
 * Carries a bank card query result. Its data holds two string flags about a depository account and
 * two lists of BankInfo: cgList for depository cards and a second list named list.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

/**
 * 获取银行卡信息
 */
public class AccountBankListModel extends BaseModel {

    private AccountBankListData data;

    public AccountBankListData getData() {
        return data;
    }

    public void setData(AccountBankListData data) {
        this.data = data;
    }

    /**
     * The flags are strings, not booleans. Either list stays null if its key is absent from the
     * response, so callers must check for null before iterating.
     */
    public class AccountBankListData {
        /**
         * 存管账户是否有绑卡
         */
        private String hasCgBank;
        /**
         * 是否存管账户
         */
        private String isCgAccount;

        public String getHasCgBank() {
            return hasCgBank;
        }

        public void setHasCgBank(String hasCgBank) {
            this.hasCgBank = hasCgBank;
        }

        public String getIsCgAccount() {
            return isCgAccount;
        }

        public void setIsCgAccount(String isCgAccount) {
            this.isCgAccount = isCgAccount;
        }

        public List<BankInfo> getCgList() {
            return cgList;
        }

        public void setCgList(List<BankInfo> cgList) {
            this.cgList = cgList;
        }

        public List<BankInfo> getList() {
            return list;
        }

        public void setList(List<BankInfo> list) {
            this.list = list;
        }

        /**
         * 存管账户银行卡列表
         */
        private List<BankInfo> cgList;

        /**
         * Kept apart from cgList. Nothing here merges the two lists or checks them for duplicate
         * cards.
         */
        private List<BankInfo> list;

    }
}
