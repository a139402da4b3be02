/*
 * Earnings summary holding several money amounts, two commission rates and display text, all bound
 * by Jackson from keys that match the field names. Every amount and rate is a String, so values
 * arrive unparsed in whatever format the server sends, and any arithmetic needs the caller to
 * parse them first. content_view is the only int; missing keys leave the strings null and that int
 * 0.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerSalaryData extends BaseData {

    /**
     * amount, month_amount, total_amount and yesterday_amount come from separate keys; nothing
     * here derives one from another or checks that they agree.
     */
    private String amount;
    /**
     * The two rates are read from distinct keys, commission_rate and commission_rate2, and neither
     * is turned into a number or a fraction.
     */
    private String commission_rate;
    private String commission_rate2;
    private String content;
    private String content1;
    /**
     * An int, so a JSON null or an absent key becomes 0 and cannot be told apart from a real 0.
     */
    private int content_view;
    private String month_amount;
    private String total_amount;
    /**
     * Bound only from the key will_principle; a response spelling it any other way is ignored, and
     * this stays null.
     */
    private String will_principle;
    private String yesterday_amount;

    public PartnerSalaryData() {}

    /**
     * Ignores its argument and yields the same empty object as the no-arg constructor.
     */
    public PartnerSalaryData(String s) {}

    public String getAmount() {
        return amount;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCommission_rate2() {
        return commission_rate2;
    }

    public String getContent() {
        return content;
    }

    public String getContent1() {
        return content1;
    }

    public int getContent_view() {
        return content_view;
    }

    public String getMonth_amount() {
        return month_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getWill_principle() {
        return will_principle;
    }

    public String getYesterday_amount() {
        return yesterday_amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("commission_rate")
    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    @JsonProperty("commission_rate2")
    public void setCommission_rate2(String commission_rate2) {
        this.commission_rate2 = commission_rate2;
    }

    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }

    @JsonProperty("content1")
    public void setContent1(String content1) {
        this.content1 = content1;
    }

    @JsonProperty("content_view")
    public void setContent_view(int content_view) {
        this.content_view = content_view;
    }

    @JsonProperty("month_amount")
    public void setMonth_amount(String month_amount) {
        this.month_amount = month_amount;
    }

    @JsonProperty("total_amount")
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    @JsonProperty("will_principle")
    public void setWill_principle(String will_principle) {
        this.will_principle = will_principle;
    }

    @JsonProperty("yesterday_amount")
    public void setYesterday_amount(String yesterday_amount) {
        this.yesterday_amount = yesterday_amount;
    }
}
