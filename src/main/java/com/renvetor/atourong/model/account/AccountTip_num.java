/*
 * Holds the badge counts for the account screen, one string for each entry, read from the answer's
 * tip_num part. It extends BaseData, so it also carries that class's value. Only tip_xiaoxi has a
 * setter, so the unread-message count is the one value that code can change after parsing.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * Counts shown as badges on the account screen: recharges, withdrawals, appointments, transfers,
 * investments, fund records, 企福鑫 and unread messages.
 */
public class AccountTip_num extends com.renvetor.atourong.model.BaseData {

    /**
     * The counts are strings: parse them before comparing them with zero, and treat null as no
     * count rather than letting the parse fail.
     */
    private String tip_chongzhi;
    private String tip_tixian;
    private String tip_yuyue;
    private String tip_bianxian;
    private String tip_touzi;
    private String tip_zijinjilu;
    private String tip_qifuxin;
    private String tip_xiaoxi;

    public String getTip_chongzhi() {
        return tip_chongzhi;
    }

    public String getTip_tixian() {
        return tip_tixian;
    }

    public String getTip_yuyue() {
        return tip_yuyue;
    }

    public String getTip_bianxian() {
        return tip_bianxian;
    }

    public String getTip_touzi() {
        return tip_touzi;
    }

    public String getTip_zijinjilu() {
        return tip_zijinjilu;
    }

    public String getTip_qifuxin() {
        return tip_qifuxin;
    }

    public String getTip_xiaoxi() {
        return tip_xiaoxi;
    }

    public void setTip_xiaoxi(String tip_xiaoxi) {
        this.tip_xiaoxi = tip_xiaoxi;
    }
}
