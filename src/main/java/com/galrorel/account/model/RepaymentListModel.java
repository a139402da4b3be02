/*
 * Holds an order's repayment plan in three layers: the model's data is a RepaymentListData whose
 * own data list holds one RepaymentList per period. Each period is a row of strings for its
 * number, amounts, status and date, so sums or comparisons must parse them first; some fields have
 * setters so a caller can rewrite them.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Repayment plan of one order.
 */
public class RepaymentListModel extends BaseModel {
    private RepaymentListData data;

    public RepaymentListData getData() {
        return data;
    }

    public void setData(RepaymentListData data) {
        this.data = data;
    }

    public static class RepaymentListData implements Serializable {
        /**
         * Null until set or read from the answer; check it before iterating.
         */
        private List<RepaymentList> data;

        public List<RepaymentList> getData() {
            return data;
        }

        public void setData(List<RepaymentList> data) {
            this.data = data;
        }

        public static class RepaymentList implements Serializable {
            /**
             * repay_periods, principal and rest_principal have no setters and are filled only when
             * the answer is read by reflection.
             */
            private String repay_periods;
            private String pri_interest;
            private String principal;
            private String yield;
            private String rest_principal;
            /**
             * Compared as a string; its values are not defined in this class.
             */
            private String status;
            private String repay_date;

            public String getRepay_periods() {
                return repay_periods;
            }

            public String getPri_interest() {
                return pri_interest;
            }

            public void setPri_interest(String pri_interest) {
                this.pri_interest = pri_interest;
            }

            public String getPrincipal() {
                return principal;
            }

            public String getYield() {
                return yield;
            }

            public void setYield(String yield) {
                this.yield = yield;
            }

            public String getRest_principal() {
                return rest_principal;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRepay_date() {
                return repay_date;
            }

            public void setRepay_date(String repay_date) {
                this.repay_date = repay_date;
            }
        }
    }
}
