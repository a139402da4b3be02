package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawal page data: balances, free limits, the user's cards (common account) or the depository bank.
 */
public class WithdrawalsModel extends BaseModel {
    private WithdrawalsData data;

    public WithdrawalsData getData() {
        return data;
    }

    public void setData(WithdrawalsData data) {
        this.data = data;
    }

    /**
     * The data object of the withdrawal info answer.
     */
    public static class WithdrawalsData implements Serializable {
        /** 1: the user has a bound card */
        private String is_has_bank;
        /** usable balance, formatted */
        private String amount_use_view;
        /** free withdrawal amount */
        private String freeCashout;
        private String free_money;
        private String free_tixian_times;
        /** free amount on the depository account */
        private String zs_free_money;
        private String total_money;
        private String can_money;
        /** cards that can take a withdrawal */
        private List<WithdrawalsList> data;
        private WithdrawalsVipClubData vipClubData;
        /** the depository bank card */
        private BankData bank;

        public String getIs_has_bank() {
            return is_has_bank;
        }

        public void setIs_has_bank(String is_has_bank) {
            this.is_has_bank = is_has_bank;
        }

        public String getAmount_use_view() {
            return amount_use_view;
        }

        public void setAmount_use_view(String amount_use_view) {
            this.amount_use_view = amount_use_view;
        }

        public String getFreeCashout() {
            return freeCashout;
        }

        public void setFreeCashout(String freeCashout) {
            this.freeCashout = freeCashout;
        }

        public String getFree_money() {
            return free_money;
        }

        public void setFree_money(String free_money) {
            this.free_money = free_money;
        }

        public String getFree_tixian_times() {
            return free_tixian_times;
        }

        public void setFree_tixian_times(String free_tixian_times) {
            this.free_tixian_times = free_tixian_times;
        }

        public String getZs_free_money() {
            return zs_free_money;
        }

        public void setZs_free_money(String zs_free_money) {
            this.zs_free_money = zs_free_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getCan_money() {
            return can_money;
        }

        public void setCan_money(String can_money) {
            this.can_money = can_money;
        }

        public List<WithdrawalsList> getData() {
            return data;
        }

        public void setData(List<WithdrawalsList> data) {
            this.data = data;
        }

        public WithdrawalsVipClubData getVipClubData() {
            return vipClubData;
        }

        public void setVipClubData(WithdrawalsVipClubData vipClubData) {
            this.vipClubData = vipClubData;
        }

        public BankData getBank() {
            return bank;
        }

        public void setBank(BankData bank) {
            this.bank = bank;
        }
    }
}
