/*
 * Holds one entry of a finance list response as plain fields, filled by Gson from the JSON and
 * then read through getters and setters. Nearly every value is a String, including amounts, rates,
 * dates and the 1/0 flags, so callers parse or compare text themselves and must allow null when
 * the response omits a key. Only quit_content is a nested object and only arrow_status has a
 * starting value. No method checks a value or links one field to another, so each getter returns
 * exactly what was parsed or last set.
 */
package com.galrorel.account.model;

import com.google.gson.annotations.SerializedName;

public class ManageFinanceSmxxListInfoItem {
    private String id;
    private String status;
    private String status_show;
    private String rate;
    /**
     * Kept as text like every other numeric field here, so a day count needs parsing before any
     * arithmetic, for example Integer.parseInt(freeze_time_show), which throws on null or
     * non-numeric text.
     */
    private String freeze_time_show;//理财期限天数

    public String getIs_display_reinvest_button() {
        return is_display_reinvest_button;
    }

    public void setIs_display_reinvest_button(String is_display_reinvest_button) {
        this.is_display_reinvest_button = is_display_reinvest_button;
    }

    /**
     * The 1 and 0 in the comment are strings, so a check must be
     * "1".equals(is_display_reinvest_button) rather than a numeric compare; that form also gives
     * false instead of throwing when the key was missing and the field is null.
     */
    private String is_display_reinvest_button;//是否显示再投资扩展按钮 1:有 0:没有

    public String getIs_display_reinvest() {
        return is_display_reinvest;
    }

    public void setIs_display_reinvest(String is_display_reinvest) {
        this.is_display_reinvest = is_display_reinvest;
    }

    /**
     * Separate from is_display_reinvest_button; each flag is read from its own key and no code
     * here keeps the two consistent.
     */
    private String is_display_reinvest;//是否显示再投资 1:有 0:没有

    public String getIs_cg() {
        return is_cg;
    }

    public void setIs_cg(String is_cg) {
        this.is_cg = is_cg;
    }

    @SerializedName("isCg")
    private String is_cg;//可转让图标 1:有 0:没有
    private String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppoint_id() {
        return appoint_id;
    }

    public void setAppoint_id(String appoint_id) {
        this.appoint_id = appoint_id;
    }

    private String appoint_id;     // 约标ID
    /**
     * Starts as "1" so an item whose JSON has no arrow_status key still reads as collapsed, since
     * Gson builds this class through its implicit no-arg constructor. The setter switches it to
     * "0" and back, and that state lives only on this object, so items read from a new response
     * start over.
     */
    private String arrow_status="1";// 1为收起 0为显示
    /**
     * The only nested object in the item; it is null when the response has no quit_content, so
     * callers check it before reading from it.
     */
    private QuitContentData quit_content;

    public QuitContentData getQuit_content() {
        return quit_content;
    }

    public void setQuit_content(QuitContentData quit_content) {
        this.quit_content = quit_content;
    }

    /**
     * reinvest_flag and reinvest_support come from their own keys, apart from the
     * is_display_reinvest flags above; nothing here derives one from another, so each must be read
     * on its own.
     */
    private String reinvest_flag;


    private String reinvest_support;

    public String getReinvest_flag() {
        return reinvest_flag;
    }

    public void setReinvest_flag(String reinvest_flag) {
        this.reinvest_flag = reinvest_flag;
    }

    public String getReinvest_support() {
        return reinvest_support;
    }

    public void setReinvest_support(String reinvest_support) {
        this.reinvest_support = reinvest_support;
    }

    public String getExit_support() {
        return exit_support;
    }

    public void setExit_support(String exit_support) {
        this.exit_support = exit_support;
    }

    public String getInvest_periods() {
        return invest_periods;
    }

    public void setInvest_periods(String invest_periods) {
        this.invest_periods = invest_periods;
    }

    private String exit_support;    // 退出功能	0:不支持, 1:支持
    private String invest_periods;
    /**
     * Held as the response's text with no date parsing; an empty or null value passes through
     * unchanged.
     */
    private String appoint_quit_date;// 预约退出时间

    public String getAppoint_quit_date() {
        return appoint_quit_date;
    }

    public void setAppoint_quit_date(String appoint_quit_date) {
        this.appoint_quit_date = appoint_quit_date;
    }

    public String getReward_type() {
        return reward_type;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    public String getReward_type_tips() {
        return reward_type_tips;
    }

    public void setReward_type_tips(String reward_type_tips) {
        this.reward_type_tips = reward_type_tips;
    }

    /**
     * Pairs with reward_type below, but the class does not tie them together: a caller decides
     * when the tip applies, for example only when reward_type equals "1".
     */
    private String reward_type_tips;// 积分，松鼠币(体验金的特殊处理)
    private String reward_type;     // 0:正常，1:积分，松鼠币(体验金的特殊处理)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getXprj_id() {
        return xprj_id;
    }

    public void setXprj_id(String xprj_id) {
        this.xprj_id = xprj_id;
    }

    public String getRest_money() {
        return rest_money;
    }

    public void setRest_money(String rest_money) {
        this.rest_money = rest_money;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    public String getRest_time_limit_day() {
        return rest_time_limit_day;
    }

    public void setRest_time_limit_day(String rest_time_limit_day) {
        this.rest_time_limit_day = rest_time_limit_day;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public String getRepayed_principal() {
        return repayed_principal;
    }

    public void setRepayed_principal(String repayed_principal) {
        this.repayed_principal = repayed_principal;
    }

    public String getRepayed_yield() {
        return repayed_yield;
    }

    public void setRepayed_yield(String repayed_yield) {
        this.repayed_yield = repayed_yield;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    public String getRate_exit() {
        return rate_exit;
    }

    public void setRate_exit(String rate_exit) {
        this.rate_exit = rate_exit;
    }

    public String getValue_date() {
        return value_date;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    public String getRepay_way() {
        return repay_way;
    }

    public void setRepay_way(String repay_way) {
        this.repay_way = repay_way;
    }

    public String getConfig_addon_rate() {
        return config_addon_rate;
    }

    public void setConfig_addon_rate(String config_addon_rate) {
        this.config_addon_rate = config_addon_rate;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * money, rest_money and the repaid, possible and actual yields are all Strings, so sums or
     * comparisons need a parse such as new BigDecimal(money). That call throws on null or
     * non-numeric text, so guard against a missing key first.
     */
    private String money;
    private String order_no;
    private String uid;
    private String xprj_id;         // 快e投订单关联 => 松散信息id
    private String rest_money;
    /**
     * Total and remaining term, both as text; nothing here checks that rest_time_limit_day stays
     * at or below time_limit_day.
     */
    private String time_limit_day;
    private String rest_time_limit_day;
    private String repay_date;      // 近期项目 投资项目下一个还款日期
    private String repayed_principal;
    private String repayed_yield;
    private String possible_yield;
    private String ctime;           // 创建时间
    /**
     * rate, rate_exit, year_rate, config_addon_rate and total_rate each map to their own key. The
     * class never adds or compares them, so a combined rate must come from the response rather
     * than be worked out here.
     */
    private String rate_exit;
    private String value_date;
    private String repay_way;
    private String config_addon_rate;

    public String getList_no() {
        return list_no;
    }

    public void setList_no(String list_no) {
        this.list_no = list_no;
    }

    public String getPrj_type() {
        return prj_type;
    }

    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_no() {
        return prj_no;
    }

    public void setPrj_no(String prj_no) {
        this.prj_no = prj_no;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getIs_have_protocol() {
        return is_have_protocol;
    }

    public void setIs_have_protocol(String is_have_protocol) {
        this.is_have_protocol = is_have_protocol;
    }

    public String getActual_yield() {
        return actual_yield;
    }

    public void setActual_yield(String actual_yield) {
        this.actual_yield = actual_yield;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getPrj_id_view() {
        return prj_id_view;
    }

    public void setPrj_id_view(String prj_id_view) {
        this.prj_id_view = prj_id_view;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    private String  list_no;       //  最外层标识
    private String  prj_type;
    private String  prj_name;
    private String  prj_no;
    private String  prj_id_view;    // 列表显示id
    private String  year_rate;
    /**
     * A flag like the is_display ones above, compared as text; null means only that the key was
     * absent.
     */
    private String  is_have_protocol;       // 是否有投资协议
    private String  actual_yield;           // 实际收益 累计收益
    private String  total_rate;             // 底部：累计收益率
    private String  prj_business_type_name; // 业务类型

    public String getFreeze_time_show() {
        return freeze_time_show;
    }

    public void setFreeze_time_show(String freeze_time_show) {
        this.freeze_time_show = freeze_time_show;
    }

    public String getArrow_status() {
        return arrow_status;
    }

    public void setArrow_status(String arrow_status) {
        this.arrow_status = arrow_status;
    }
}
