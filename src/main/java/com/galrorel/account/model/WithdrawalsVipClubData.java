package com.galrorel.account.model;

import java.io.Serializable;

/**
 * VIP level and withdrawal coupon state shown on the withdrawal page.
 */
public class WithdrawalsVipClubData implements Serializable {
    private String vip;
    private String coupon_status;
    private String words;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
