package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * The partner lottery notice of the account screen: its text, page, and status 1 when it is to be
 * shown.
 */
public class XpdLotteryTip extends com.renvetor.atourong.model.BaseData {

    private String msg;
    private String url;
    private int status;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
