/*
 * Describes one user's investment state on a project: available credit, amount, expected yield,
 * repayment time, order identity and risk assessment text. Values are strings apart from the
 * two-dimensional content array, and each is only stored and returned.
 */
package com.galrorel.finance.model;

/**
 * <p>Description:个人投资状态相关参数</p>
 */
public class FinaceInfoInvestorStatusData {
    private String credit;//本人可用额度
    private String is_deposit;//是否是存管项目
    private String money;//投资金额
    private String possible_yield;//预期收益
    private String expect_repay_time;//到期时间
    /**
     * status is a string, so it is compared as text and never as a number.
     */
    private String status;//0匹配中,1利息计算中,2回款中,3已回款

    private String order_id;//订单编号
    private String prj_name;//订单名称
    private String prj_business_type_name;//订单类型

    /**
     * Gson fills this from a JSON array of arrays of strings; rows may differ in length, and a
     * missing key leaves it null.
     */
    private String[][] content;//风险评估内容

    /**
     * Compared as the text "Y" or "N"; any other value or null falls outside both cases.
     */
    private String show_security_icon;//活期 首页跳转安全保障信息页标识 N不跳转 Y跳转
    public FinaceInfoInvestorStatusData() {}

    /**
     * The argument is ignored; every field stays null.
     */
    public FinaceInfoInvestorStatusData(String s) {}

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    public String getExpect_repay_time() {
        return expect_repay_time;
    }

    public void setExpect_repay_time(String expect_repay_time) {
        this.expect_repay_time = expect_repay_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String[][] getContent() {
        return content;
    }

    public void setContent(String[][] content) {
        this.content = content;
    }

    public String getShow_security_icon() {
        return show_security_icon;
    }

    public void setShow_security_icon(String show_security_icon) {
        this.show_security_icon = show_security_icon;
    }
}
