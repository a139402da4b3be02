/*
 * Response wrapper whose data object carries two counts, both as Strings, so a caller parses them
 * before doing arithmetic.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

public class QiFuXinGetTotalModel extends BaseModel {
    private QiFuXinGetTotalData data;

    public QiFuXinGetTotalData getData() {
        return data;
    }

    public void setData(QiFuXinGetTotalData data) {
        this.data = data;
    }

    /**
     * Non-static inner class holding company_count and qfx_user_count; the second field is
     * declared below its accessors but is mapped the same way.
     */
    public class QiFuXinGetTotalData {
        private String company_count;

        public String getCompany_count() {
            return company_count;
        }

        public void setCompany_count(String company_count) {
            this.company_count = company_count;
        }

        public String getQfx_user_count() {
            return qfx_user_count;
        }

        public void setQfx_user_count(String qfx_user_count) {
            this.qfx_user_count = qfx_user_count;
        }

        private String qfx_user_count;
    }
}
