/*
 * Holds one row of a project's investment history as text fields, with accessors and no other
 * logic, so it can travel through Java serialization.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One investment record of a project.
 */
public class FinanceItemInvestRecordItem implements Serializable {
    private String real_name;
    private String mobile;
    /**
     * money and ctime are public, so code can read or write them directly as well as through their
     * accessors. Both paths touch the same field.
     */
    public String money;
    public String ctime;
    private String from_client;
    private String is_pre_sale;
    private String type_xjh;

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getFrom_client() {
        return from_client;
    }

    public String getIs_pre_sale() {
        return is_pre_sale;
    }

    public void setIs_pre_sale(String is_pre_sale) {
        this.is_pre_sale = is_pre_sale;
    }

    public String getType_xjh() {
        return type_xjh;
    }
}
