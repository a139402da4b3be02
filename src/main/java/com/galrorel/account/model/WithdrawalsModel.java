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

        public String getAmount_use_view() {
            return amount_use_view;
        }

        public String getFreeCashout() {
            return freeCashout;
        }

        public String getFree_money() {
            return free_money;
        }

        public String getFree_tixian_times() {
            return free_tixian_times;
        }

        public String getZs_free_money() {
            return zs_free_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getCan_money() {
            return can_money;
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

        public BankData getBank() {
            return bank;
        }
    }
}
