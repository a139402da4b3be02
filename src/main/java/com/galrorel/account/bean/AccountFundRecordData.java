/*
 * Serializable holder for one fund record that keeps amounts, flags, dates and times as strings;
 * only show_type is an int.
 */
package com.galrorel.account.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one, and copies serialized before the change fail to deserialize.
 */
public class AccountFundRecordData implements Serializable {

    /**
     * 编号
     */
    public String id;
    public String show_type1;
    public int show_type;
    /**
     * 记录编号
     */
    public String record_no;
    /**
     * 类型名称
     */
    public String type_name;
    /**
     * amount is text, so parse it before comparing or adding; in string order "100" sorts before
     * "20".
     */
    public String amount;
    public String is_deposit_account;

    /**
     * 日期
     */
    public String ctime_date;
    /**
     * 时间
     */
    public String ctime_time;
    /**
     * 项目名称
     */
    public String prj_name;
    public String money_change1;
    public String status;
    public String money_change;
    /**
     * 备注
     */
    public String remark;
}
