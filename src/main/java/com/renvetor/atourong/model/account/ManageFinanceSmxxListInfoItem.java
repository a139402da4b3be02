/*
 * Describes one project entry; the same class is the list element of both
 * ManageFinanceSmxxListDetailData and ManageFinanceSmxxListInfoItemData. Jackson fills every field
 * from the key of the same name through the annotated setters, ignores unknown keys, and leaves
 * fields null when keys are missing. All values are Strings, including money, rates, day counts
 * and dates, so callers parse them before arithmetic or ordering. arrow_status is the one field
 * with a default value and the one whose setter has no JSON annotation.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @说明 我的账户-资产管理-项目列表-下的具体项目
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListInfoItem {
    /**
     * The yield fields (actual_yield, possible_yield, repayed_yield) are separate server values;
     * nothing here adds them or checks one against another.
     */
    private String actual_yield;//实际收益
    private String config_addon_rate;
    private String ctime;//时间
    private String freeze_time_show;//锁定时间
    /**
     * id, list_no, order_no, prj_no, prj_id_view, xprj_id and uid are separate identifiers kept as
     * text; match them with String.equals rather than ==.
     */
    private String id;
    /**
     * Kept as the raw flag text rather than a boolean, so callers test it against the exact value
     * the server sends.
     */
    private String is_have_protocol;
    private String list_no;
    /**
     * Both money and rest_money are stored; this class does not tie one to the other, so a screen
     * must pick the key it means.
     */
    private String money;//剩余本金
    private String name;//项目名称
    private String order_no;
    private String possible_yield;//预期收益
    private String prj_business_type_name;
    private String prj_id_view;
    private String prj_name;
    private String prj_no;
    private String prj_type;
    /**
     * rate, rate_exit, total_rate, year_rate and config_addon_rate are independent rate strings;
     * no displayed total is derived from the others here.
     */
    private String rate;
    private String rate_exit;
    private String repay_date;
    private String repay_way;
    /**
     * Subtracting repayed_principal from money or rest_money means parsing both first; as Strings,
     * "1000.00" and "1000" are not equal though they hold the same amount.
     */
    private String repayed_principal;
    private String repayed_yield;
    private String rest_money;
    /**
     * rest_time_limit_day and time_limit_day hold day values as text; a value such as "30" must go
     * through Integer.parseInt before comparison, and a null or empty string throws
     * NumberFormatException there.
     */
    private String rest_time_limit_day;
    /**
     * reward_type and reward_type_tips arrive as a pair; the tips text is not derived from the
     * type here.
     */
    private String reward_type;
    private String reward_type_tips;
    /**
     * status holds the raw code and status_show a separate display string; nothing in this class
     * maps one to the other, so both come straight from the server.
     */
    private String status;
    private String status_show;
    private String time_limit_day;
    private String total_rate;
    private String uid;
    private String value_date;
    private String xprj_id;
    private String year_rate;//年化收益
    /**
     * Unlike every other field this one is initialised, so an item whose JSON has no arrow_status
     * still returns "1" rather than null; callers change it through setArrow_status.
     */
    private String arrow_status="1";//箭头的状态

    public ManageFinanceSmxxListInfoItem() {
    }

    public String getActual_yield() {
        return actual_yield;
    }

    public String getArrow_status() {
        return arrow_status;
    }

    public String getConfig_addon_rate() {
        return config_addon_rate;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFreeze_time_show() {
        return freeze_time_show;
    }

    public String getId() {
        return id;
    }

    public String getIs_have_protocol() {
        return is_have_protocol;
    }

    public String getList_no() {
        return list_no;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public String getPrj_id_view() {
        return prj_id_view;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public String getPrj_no() {
        return prj_no;
    }

    public String getPrj_type() {
        return prj_type;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_exit() {
        return rate_exit;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public String getRepay_way() {
        return repay_way;
    }

    public String getRepayed_principal() {
        return repayed_principal;
    }

    public String getRepayed_yield() {
        return repayed_yield;
    }

    public String getRest_money() {
        return rest_money;
    }

    public String getRest_time_limit_day() {
        return rest_time_limit_day;
    }

    public String getReward_type() {
        return reward_type;
    }

    public String getReward_type_tips() {
        return reward_type_tips;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_show() {
        return status_show;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public String getUid() {
        return uid;
    }

    public String getValue_date() {
        return value_date;
    }

    public String getXprj_id() {
        return xprj_id;
    }

    public String getYear_rate() {
        return year_rate;
    }

    @JsonProperty("actual_yield")
    public void setActual_yield(String actual_yield) {
        this.actual_yield = actual_yield;
    }

    /**
     * With no annotation, Jackson uses the name it derives from the method, arrow_status, as the
     * JSON key for this setter.
     */
    public void setArrow_status(String arrow_status) {
        this.arrow_status = arrow_status;
    }

    @JsonProperty("config_addon_rate")
    public void setConfig_addon_rate(String config_addon_rate) {
        this.config_addon_rate = config_addon_rate;
    }

    @JsonProperty("ctime")
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    @JsonProperty("freeze_time_show")
    public void setFreeze_time_show(String freeze_time_show) {
        this.freeze_time_show = freeze_time_show;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("is_have_protocol")
    public void setIs_have_protocol(String is_have_protocol) {
        this.is_have_protocol = is_have_protocol;
    }

    @JsonProperty("list_no")
    public void setList_no(String list_no) {
        this.list_no = list_no;
    }

    @JsonProperty("money")
    public void setMoney(String money) {
        this.money = money;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("order_no")
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    @JsonProperty("possible_yield")
    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    @JsonProperty("prj_business_type_name")
    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    @JsonProperty("prj_id_view")
    public void setPrj_id_view(String prj_id_view) {
        this.prj_id_view = prj_id_view;
    }

    @JsonProperty("prj_name")
    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    @JsonProperty("prj_no")
    public void setPrj_no(String prj_no) {
        this.prj_no = prj_no;
    }

    @JsonProperty("prj_type")
    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    @JsonProperty("rate")
    public void setRate(String rate) {
        this.rate = rate;
    }

    @JsonProperty("rate_exit")
    public void setRate_exit(String rate_exit) {
        this.rate_exit = rate_exit;
    }

    @JsonProperty("repay_date")
    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    @JsonProperty("repay_way")
    public void setRepay_way(String repay_way) {
        this.repay_way = repay_way;
    }

    @JsonProperty("repayed_principal")
    public void setRepayed_principal(String repayed_principal) {
        this.repayed_principal = repayed_principal;
    }

    @JsonProperty("repayed_yield")
    public void setRepayed_yield(String repayed_yield) {
        this.repayed_yield = repayed_yield;
    }

    @JsonProperty("rest_money")
    public void setRest_money(String rest_money) {
        this.rest_money = rest_money;
    }

    @JsonProperty("rest_time_limit_day")
    public void setRest_time_limit_day(String rest_time_limit_day) {
        this.rest_time_limit_day = rest_time_limit_day;
    }

    @JsonProperty("reward_type")
    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    @JsonProperty("reward_type_tips")
    public void setReward_type_tips(String reward_type_tips) {
        this.reward_type_tips = reward_type_tips;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("status_show")
    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    @JsonProperty("time_limit_day")
    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    @JsonProperty("total_rate")
    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    @JsonProperty("uid")
    public void setUid(String uid) {
        this.uid = uid;
    }

    @JsonProperty("value_date")
    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    @JsonProperty("xprj_id")
    public void setXprj_id(String xprj_id) {
        this.xprj_id = xprj_id;
    }

    @JsonProperty("year_rate")
    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

}
