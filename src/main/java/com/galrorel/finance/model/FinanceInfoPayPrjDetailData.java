/*
 * Holds the detail of one project for the payment step as it arrives from the server. Every scalar
 * value, including amounts, rates, periods, flags and codes, is kept as a String, so callers must
 * parse or compare text themselves. Most fields are private behind a getter and setter pair. Five
 * fields (is_deposit, zs_close_invest_code, protocol_list, jjs_filelist, is_jjs) are also public,
 * so they can be read or written directly as well as through accessors. It implements Serializable
 * so an instance can be passed whole between components, and writing it that way needs every
 * ProtocolKVItem in its two lists to be serializable too.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import com.renvetor.atourong.model.finance.ProtocolKVItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit no-arg one creates an instance with every field
 * null. A field-based mapper such as Gson then fills the fields whose names match JSON keys, and
 * any key it does not find leaves its field null.
 */
public class FinanceInfoPayPrjDetailData implements Serializable {

    /**
     * Date text is stored as received; this class never parses it or checks its format.
     */
    private String repay_date;//项目计划还款日期
    private String possible_yield;

    private String server_protocol;
    /**
     * Unlike the snake_case fields around it, this name is camelCase, so a field-name mapper
     * expects the JSON key investMoney spelled exactly this way.
     */
    private String investMoney;

    // 项目id
    private String prj_id;
    // 可用积分值
    private String integral;

    // 保留字段，投资/购买状态
    private String is_biding;

    // 剩余可投
    private String remaining_amount;

    // 起投金额（缩写格式）
    private String min_bid_amount;

    // 起投金额，基础单位是元的数值
    private String min_bid_amount_raw;

    // 单笔投资最高限额
    private String max_bid_amount;

    // 递增
    private String step_bid_amount;

    // 项目编号
    private String prj_no;

    // 年化收益值（含单位和升降）
    private String rate;

    // 协议ID
    private String protocol_id;

    // 保留字段，余额是否小于最低投资额
    private String is_balance_less;

    // 期限值（可能包含天、个月）
    private String time_limit;

    // 期限说明
    private String time_limit_comment;

    // 单笔投资最高额的另一种显示变体
    private String top_amount_view;

    // 年化收益及其升降
    private String year_rate;

    // 保留字段，基础利率
    private String base_rate;

    // 融资奖励加息值
    private String reward_money_rate;

    // 项目类型 6理财计划（新计划） 7资产包 9循环计划
    private String prj_type;

    // 项目类型的描述说明
    private String prj_type_display;

    // 项目标题
    private String prj_name;

    // 协议名称
    private String protocol_name;

    // 是否是计划，是=1，否=0
    private String is_extend;

    // 计划单位说明，可能是个月
    private String uni_symbol;

    // 计划期限值，可能是数字
    private String time_limit_extend;

    // 计划期限单位值，和uni_symbol表达一样的内容的另外的字段
    private String time_limit_extend_unit;

    // 是否预售，是=1，否=0
    private String is_pre_sale;

    // 可用奖励数值
    private String usable_reward_num;

    // 项目状态的描述
    private String bid_status_display;

    // 项目状态
    private String bid_status;

    // 附加总收益率
    private String rate_display;

    // 利率
    private String rate_type;//1：减息 2：加息 0：不变

    // 利率符号
    private String rate_symbol;

    /**
     * Public and also wrapped by getIs_deposit and setIs_deposit, so a direct write and a setter
     * call change the same field.
     */
    public String is_deposit;

    public String zs_close_invest_code;

    // 框架协议
    public ArrayList<ProtocolKVItem> protocol_list;

    /**
     * The annotation maps the JSON key jjs_list onto this field, so the response must use
     * jjs_list, not jjs_filelist. The field is accessed through getJJSFilelist and setJJSFilelist.
     */
    @SerializedName("jjs_list")
    public ArrayList<ProtocolKVItem> jjs_filelist;

    // 是否是借价生项目 1是，0不是
    public String is_jjs;

    /**
     * Returns the points value as text; a caller doing arithmetic must parse it and handle null or
     * non-numeric input itself.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     * It is null when the response had no protocol_list key, because the field has no initializer.
     */
    public ArrayList<ProtocolKVItem> getProtocol_list() {
        return protocol_list;
    }

    /**
     * Keeps the caller's list reference as given; passing null clears the field.
     */
    public void setProtocol_list(ArrayList<ProtocolKVItem> protocol_list) {
        this.protocol_list = protocol_list;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public String getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getZs_close_invest_code() {
        return zs_close_invest_code;
    }

    public void setZs_close_invest_code(String zs_close_invest_code) {
        this.zs_close_invest_code = zs_close_invest_code;
    }

    public String getUsable_reward_num() {
        return usable_reward_num;
    }

    public void setUsable_reward_num(String usable_reward_num) {
        this.usable_reward_num = usable_reward_num;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }


    public String getInvestMoney() {
        return investMoney;
    }


    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    public String getPrj_id() {
        return prj_id;
    }

    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate_symbol() {
        return rate_symbol;
    }

    public void setRate_symbol(String rate_symbol) {
        this.rate_symbol = rate_symbol;
    }

    /**
     * Returns the code as a String, so compare it with "1", "2" or "0" using equals rather than as
     * a number. It is null when the response did not supply it.
     */
    public String getRate_type() {
        return rate_type;
    }

    public void setRate_type(String rate_type) {
        this.rate_type = rate_type;
    }

    public String getRate_display() {
        return rate_display;
    }

    public void setRate_display(String rate_display) {
        this.rate_display = rate_display;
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

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    /**
     * Of the two minimum-amount fields, this one is the abbreviated display text. Numeric checks
     * against an entered amount should use getMin_bid_amount_raw, whose value is in yuan. The two
     * fields are stored separately, and setting one does not update the other.
     */
    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    public String getMin_bid_amount_raw() {
        return min_bid_amount_raw;
    }

    public void setMin_bid_amount_raw(String min_bid_amount_raw) {
        this.min_bid_amount_raw = min_bid_amount_raw;
    }

    public String getMax_bid_amount() {
        return max_bid_amount;
    }

    public void setMax_bid_amount(String max_bid_amount) {
        this.max_bid_amount = max_bid_amount;
    }

    public String getStep_bid_amount() {
        return step_bid_amount;
    }

    public void setStep_bid_amount(String step_bid_amount) {
        this.step_bid_amount = step_bid_amount;
    }

    public String getIs_biding() {
        return is_biding;
    }

    public void setIs_biding(String is_biding) {
        this.is_biding = is_biding;
    }

    public String getIs_balance_less() {
        return is_balance_less;
    }

    public void setIs_balance_less(String is_balance_less) {
        this.is_balance_less = is_balance_less;
    }

    public String getTop_amount_view() {
        return top_amount_view;
    }

    public void setTop_amount_view(String top_amount_view) {
        this.top_amount_view = top_amount_view;
    }

    /**
     * year_rate and rate are independent fields that both carry an annual yield with its
     * direction. Nothing here keeps them in agreement, so read the one the screen actually needs.
     */
    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getBase_rate() {
        return base_rate;
    }

    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    public String getReward_money_rate() {
        return reward_money_rate;
    }

    public void setReward_money_rate(String reward_money_rate) {
        this.reward_money_rate = reward_money_rate;
    }

    /**
     * Codes are strings such as "6", "7" or "9", so branch with equals or a switch on text.
     * prj_type_display holds the matching label separately.
     */
    public String getPrj_type() {
        return prj_type;
    }

    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_type_display() {
        return prj_type_display;
    }

    public void setPrj_type_display(String prj_type_display) {
        this.prj_type_display = prj_type_display;
    }

    /**
     * The flag is the text "1" or "0". Test it with equals, because a null or any other value
     * matches neither.
     */
    public String getIs_extend() {
        return is_extend;
    }

    public void setIs_extend(String is_extend) {
        this.is_extend = is_extend;
    }

    public String getUni_symbol() {
        return uni_symbol;
    }

    public void setUni_symbol(String uni_symbol) {
        this.uni_symbol = uni_symbol;
    }

    public String getTime_limit_extend() {
        return time_limit_extend;
    }

    public void setTime_limit_extend(String time_limit_extend) {
        this.time_limit_extend = time_limit_extend;
    }

    public String getTime_limit_extend_unit() {
        return time_limit_extend_unit;
    }

    public void setTime_limit_extend_unit(String time_limit_extend_unit) {
        this.time_limit_extend_unit = time_limit_extend_unit;
    }

    public String getTime_limit_comment() {
        return time_limit_comment;
    }

    public void setTime_limit_comment(String time_limit_comment) {
        this.time_limit_comment = time_limit_comment;
    }

    public String getIs_pre_sale() {
        return is_pre_sale;
    }

    public void setIs_pre_sale(String is_pre_sale) {
        this.is_pre_sale = is_pre_sale;
    }

    public String getBid_status_display() {
        return bid_status_display;
    }

    public void setBid_status_display(String bid_status_display) {
        this.bid_status_display = bid_status_display;
    }

    /**
     * Returns the raw status code, while getBid_status_display gives its text. The two are set
     * independently, so updating one leaves the other unchanged.
     */
    public String getBid_status() {
        return bid_status;
    }

    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getIs_jjs() {
        return is_jjs;
    }

    public void setIs_jjs(String is_jjs) {
        this.is_jjs = is_jjs;
    }

    /**
     * Returns the list read from the jjs_list key by reference. It is null when that key was
     * absent.
     */
    public ArrayList<ProtocolKVItem> getJJSFilelist() {
        return jjs_filelist;
    }

    /**
     * The parameter name differs from the field, but the assignment still goes to jjs_filelist.
     * The reference is stored, not copied.
     */
    public void setJJSFilelist(ArrayList<ProtocolKVItem> jJSFilelist) {
        this.jjs_filelist = jJSFilelist;
    }
}
