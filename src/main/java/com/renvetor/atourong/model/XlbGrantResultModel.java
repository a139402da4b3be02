/*
 * Wraps a response carrying two booleans, grant_deal and sign, read through getData().
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

public class XlbGrantResultModel extends BaseModel {

    private XlbGrantResultData data;

    public XlbGrantResultData getData() {
        return data;
    }

    public void setData(XlbGrantResultData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing XlbGrantResultModel to be
     * constructed.
     */
    public class XlbGrantResultData {

        /**
         * Both flags default to false when unset, so an unset value reads the same as an explicit
         * false.
         */
        private boolean grant_deal;
        private boolean sign;

        public boolean isGrant_deal() {
            return grant_deal;
        }

        public void setGrant_deal(boolean grant_deal) {
            this.grant_deal = grant_deal;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }
    }

}
