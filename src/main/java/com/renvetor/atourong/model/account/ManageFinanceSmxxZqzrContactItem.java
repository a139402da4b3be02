/*
 * Describes one entry of the Zqzr contact data, used both as a list element and as an
 * order_undertake array element in ManageFinanceSmxxZqzrContactData. Each of its seven JSON keys
 * maps to a String field through an annotated setter; unknown keys are ignored and missing ones
 * stay null.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @说明 我的供求-资产管理-债权转让-债权转让-当中的data数据获取【债权转让协议的内容】
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxZqzrContactItem {
    private String ctime;
    private String id;
    /**
     * money is text, so summing entries means parsing each: "50" + "30" concatenates to "5030"
     * rather than giving 80.
     */
    private String money;
    private String order_no;
    private String real_name;
    /**
     * Holds the server's raw code; nothing here translates it for display.
     */
    private String transfer_status;
    private String uid;

    public ManageFinanceSmxxZqzrContactItem() {
    }

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTransfer_status() {
        return transfer_status;
    }

    public String getUid() {
        return uid;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("money")
    public void setMoney(String money) {
        this.money = money;
    }

    @JsonProperty("order_no")
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    @JsonProperty("real_name")
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    @JsonProperty("transfer_status")
    public void setTransfer_status(String transfer_status) {
        this.transfer_status = transfer_status;
    }

    @JsonProperty("uid")
    public void setUid(String uid) {
        this.uid = uid;
    }

}
