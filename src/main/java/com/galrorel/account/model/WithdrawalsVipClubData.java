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

    public String getCoupon_status() {
        return coupon_status;
    }

    public String getWords() {
        return words;
    }
}
