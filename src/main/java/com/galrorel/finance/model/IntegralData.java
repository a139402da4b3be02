/*
 * Holds the credit value and the is_open flag as text, plus a nested ShareBonusData object. It is
 * the payload that GainIntegralData.data points to, and it does not extend BaseModel itself.
 */
package com.galrorel.finance.model;

public class IntegralData {
    private String credit;
    private String is_open;
    /**
     * This field has no access modifier, so classes in this package can read and assign it
     * directly without the accessors below.
     */
    ShareBonusData share_bonus_alert_info;

    public ShareBonusData getShare_bonus_alert_info() {
        return share_bonus_alert_info;
    }

    public void setShare_bonus_alert_info(ShareBonusData share_bonus_alert_info) {
        this.share_bonus_alert_info = share_bonus_alert_info;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
