package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * The exclusive welfare (鑫利宝) state of the user: status 1 shows its row with the ad text,
 * join_in_status 1 when the user has joined.
 */
public class XinLiBaoData extends com.renvetor.atourong.model.BaseData {

    private String status;
    private String ad_msg;
    private String join_in_status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAd_msg() {
        return ad_msg;
    }

    public String getJoin_in_status() {
        return join_in_status;
    }
}
