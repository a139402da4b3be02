/*
 * Holds the result of a purchase check along with purchase details that the caller sets after the
 * result arrives. Beyond getters and setters it has no behavior. It is Serializable, so every
 * stored value, including rewardInfo, must itself be serializable for an instance to be written
 * out. No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * Answer of the purchase check; money, prjid, repay and yearrate are filled in locally from the request.
 */
public class FinanceInvestPBuyCheckData implements Serializable {
    /**
     * is_tips, tips_error, income and usemoney have no setters here. Callers can read them, but
     * only reflection-based filling, such as deserialization, can set them.
     */
    private String is_tips;
    private String tips_error;
    /**
     * Amounts and rates are kept as text. A caller doing arithmetic must parse them first, and
     * parsing a null string throws, so check for null before converting.
     */
    private String income;
    private String message;
    private RecomRewardModel rewardInfo;
    private String protocol_id;
    private String protocol_name;
    private String server_protocol;
    private String is_pre_sale;
    private String total_rate;
    private String usemoney;
    private String xprjIdAccess;
    private String money;
    private String prjid;
    /**
     * repay is a primitive boolean, so it reads false rather than null until setRepay is called.
     */
    private boolean repay;
    private String yearrate;

    public String getIs_tips() {
        return is_tips;
    }

    public String getTips_error() {
        return tips_error;
    }

    public String getIncome() {
        return income;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RecomRewardModel getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RecomRewardModel rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public String getProtocol_id() {
        return protocol_id;
    }

    public void setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public String getIs_pre_sale() {
        return is_pre_sale;
    }

    public void setIs_pre_sale(String is_pre_sale) {
        this.is_pre_sale = is_pre_sale;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public String getXprjIdAccess() {
        return xprjIdAccess;
    }

    public void setXprjIdAccess(String xprjIdAccess) {
        this.xprjIdAccess = xprjIdAccess;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrjid() {
        return prjid;
    }

    public void setPrjid(String prjid) {
        this.prjid = prjid;
    }

    public void setRepay(boolean repay) {
        this.repay = repay;
    }

    public void setYearrate(String yearrate) {
        this.yearrate = yearrate;
    }
}
