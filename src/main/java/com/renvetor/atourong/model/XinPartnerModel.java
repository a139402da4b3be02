/*
 * Wraps a response whose payload is a single xpd_url string, reached through
 * getData().getXpd_url().
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

public class XinPartnerModel extends BaseModel{

    private PartnerUrlData data;

    public PartnerUrlData getData() {
        return data;
    }

    public void setData(PartnerUrlData data) {
        this.data = data;
    }

    public static class PartnerUrlData{
        /**
         * Null until set; nothing here checks that it forms a valid URL.
         */
        private String xpd_url;

        public String getXpd_url() {
            return xpd_url;
        }

        public void setXpd_url(String xpd_url) {
            this.xpd_url = xpd_url;
        }
    }
}
