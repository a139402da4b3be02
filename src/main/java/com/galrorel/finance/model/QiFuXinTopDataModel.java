/*
 * Wraps a response whose data object is read into the nested QiFuXinTopData, which holds
 * qfx_user_count, prj_count, income_count and logo_url as text. The nested class is an inner,
 * non-static class, so each instance is tied to an enclosing QiFuXinTopDataModel. Code outside
 * this class has to create it through an outer instance.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class QiFuXinTopDataModel extends BaseModel {
    private QiFuXinTopData data;

    public QiFuXinTopData getData() {
        return data;
    }

    public void setData(QiFuXinTopData data) {
        this.data = data;
    }

    /**
     * Its constructors take a hidden reference to the enclosing model, so outside code has to
     * write model.new QiFuXinTopData() rather than a plain new.
     */
    public class QiFuXinTopData {       
        /**
         * The three counts are Strings, so callers parse them before any arithmetic.
         */
        private String qfx_user_count;
        private String prj_count;
        private String income_count;
        private String logo_url;

        public QiFuXinTopData() {}

        public QiFuXinTopData(String s) {}

        public String getQfx_user_count() {
            return qfx_user_count;
        }

        public void setQfx_user_count(String qfx_user_count) {
            this.qfx_user_count = qfx_user_count;
        }

        public String getPrj_count() {
            return prj_count;
        }

        public void setPrj_count(String prj_count) {
            this.prj_count = prj_count;
        }

        public String getIncome_count() {
            return income_count;
        }

        public void setIncome_count(String income_count) {
            this.income_count = income_count;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }
}
