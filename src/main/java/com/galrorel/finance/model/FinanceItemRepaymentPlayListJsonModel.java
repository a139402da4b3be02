/*
 * Wraps a repayment plan under the data key. The plan holds the invested and planned amounts, the
 * term, three sums, a plan time, per-period FinanceItemRepaymentPlayListBean rows and one
 * FinanceItemRepaymentPlayTotalBean. All values arrive already computed as text. Nothing here adds
 * up the rows or checks them against the sums or the total object.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class FinanceItemRepaymentPlayListJsonModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so a reflective mapper can create it without an outer instance.
     */
    public static class DataBean {
        private String money;
        private String money_plan;
        private String time_limit;
        /**
         * The three sum_ fields and the total object both carry totals. They are mapped from
         * separate keys and are not reconciled, so they can differ if the server sends differing
         * values.
         */
        private String sum_pri_interest;
        private String sum_principal;
        private String sum_yield;
        private String plan_time;//项目计划还款时间
        /**
         * Has no initializer, so it is null, not empty, when the response omits the list key;
         * check for null before iterating.
         */
        private List<FinanceItemRepaymentPlayListBean> list;
        private FinanceItemRepaymentPlayTotalBean total;


        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_plan() {
            return money_plan;
        }

        public void setMoney_plan(String money_plan) {
            this.money_plan = money_plan;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public String getSum_pri_interest() {
            return sum_pri_interest;
        }

        public void setSum_pri_interest(String sum_pri_interest) {
            this.sum_pri_interest = sum_pri_interest;
        }

        public String getSum_principal() {
            return sum_principal;
        }

        public void setSum_principal(String sum_principal) {
            this.sum_principal = sum_principal;
        }

        public String getSum_yield() {
            return sum_yield;
        }

        public void setSum_yield(String sum_yield) {
            this.sum_yield = sum_yield;
        }

        public String getPlan_time() {
            return plan_time;
        }

        public void setPlan_time(String plan_time) {
            this.plan_time = plan_time;
        }

        /**
         * Returns the stored list by reference, so sorting or filtering it in place changes this
         * object.
         */
        public List<FinanceItemRepaymentPlayListBean> getList() {
            return list;
        }

        public void setList(List<FinanceItemRepaymentPlayListBean> list) {
            this.list = list;
        }

        public FinanceItemRepaymentPlayTotalBean getTotal() {
            return total;
        }

        public void setTotal(FinanceItemRepaymentPlayTotalBean total) {
            this.total = total;
        }

    }
}
