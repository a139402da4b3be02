/*
 * Holds the fields that Jackson reads out of the "data" key of FinaceInfoPayPrjDetailJson. Jackson
 * calls the @JsonProperty setters below to copy each snake_case JSON key into the matching field.
 * Every value stays a raw String, including amounts, rates and flags, so callers must parse them
 * and handle null, which a field keeps when its key is absent. The getters only hand the stored
 * values back, so nothing is computed between deserialization and use.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown keys are skipped rather than failing the parse; for example {"prj_name":"A","foo":1}
 * sets only prj_name and leaves every other field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinaceInfoPayPrjDetailData extends BaseData implements Serializable{

    /**
     * server_protocol and possible_yield are package-private, so classes in this package can reach
     * them directly besides the getters and setters; Jackson fills both through their annotated
     * setters.
     */
    String server_protocol;

    String possible_yield;// 可收益



    private String base_rate;
    private String bid_status;
    private String bid_status_display;
    /**
     * The only camelCase property: its JSON key is investMoney, taken from the unannotated
     * setInvestMoney, so an invest_money key is dropped as unknown.
     */
    private String investMoney;
    private String is_balance_less;
    private String is_biding;
    private String is_extend;
    /**
     * Public field, so it can be read or changed directly as well as through getIs_jjs and
     * setIs_jjs; it holds the flag text as sent, not a boolean.
     */
    public String is_jjs;

    private String is_pre_sale;
    /**
     * Filled from the JSON key jjs_list through setJJSFilelist; it stays null when that key is
     * missing, so check before iterating.
     */
    public ArrayList<ProtocolKVItem> jjs_filelist;// 交接书，注意接口返回字段和自定义的有区别！

    /**
     * Bid limits are kept as text, so they must be parsed before comparing; comparing the strings
     * would order "100" before "50".
     */
    private String max_bid_amount;
    private String min_bid_amount;
    private String min_bid_amount_raw;

    private String prj_id;
    private String prj_name;
    private String prj_no;

    private String prj_type;
    private String prj_type_display;
    private String protocol_id;
    private String protocol_name;
    private String rate;
    private String rate_display;
    private String rate_symbol;
    private String rate_type;
    private String remaining_amount;
    private String reward_money_rate;
    private String step_bid_amount;
    private String time_limit;
    private String time_limit_comment;
    private String time_limit_extend;
    private String time_limit_extend_unit;
    private String top_amount_view;
    private String uni_symbol;
    private String usable_reward_num;
    private String year_rate;

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public FinaceInfoPayPrjDetailData(){}

    /**
     * Jackson can use a public single-String constructor when the JSON value here is a plain
     * string instead of an object. The argument is not stored, so such a value yields an object
     * with every field null.
     */
    public FinaceInfoPayPrjDetailData(String prjName) {


    }

    public String getBase_rate() {
        return base_rate;
    }

    public String getBid_status() {
        return bid_status;
    }

    public String getBid_status_display() {
        return bid_status_display;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public String getIs_balance_less() {
        return is_balance_less;
    }

    public String getIs_biding() {
        return is_biding;
    }

    public String getIs_extend() {
        return is_extend;
    }

    public String getIs_jjs() {
        return is_jjs;
    }

    public String getIs_pre_sale() {
        return is_pre_sale;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the result may be null.
     */
    public ArrayList<ProtocolKVItem> getJJSFilelist() {
        return jjs_filelist;
    }

    public String getMax_bid_amount() {
        return max_bid_amount;
    }

    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    public String getMin_bid_amount_raw() {
        return min_bid_amount_raw;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public String getPrj_id() {
        return prj_id;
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

    public String getPrj_type_display() {
        return prj_type_display;
    }

    public String getProtocol_id() {
        return protocol_id;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_display() {
        return rate_display;
    }

    public String getRate_symbol() {
        return rate_symbol;
    }

    public String getRate_type() {
        return rate_type;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public String getReward_money_rate() {
        return reward_money_rate;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public String getStep_bid_amount() {
        return step_bid_amount;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public String getTime_limit_comment() {
        return time_limit_comment;
    }

    public String getTime_limit_extend() {
        return time_limit_extend;
    }

    public String getTime_limit_extend_unit() {
        return time_limit_extend_unit;
    }

    public String getTop_amount_view() {
        return top_amount_view;
    }

    public String getUni_symbol() {
        return uni_symbol;
    }

    public String getUsable_reward_num() {
        return usable_reward_num;
    }

    public String getYear_rate() {
        return year_rate;
    }

    /**
     * Each annotated setter only assigns its argument, so a JSON null stores null, a missing key
     * leaves the field as it was, and a later call overwrites the earlier value.
     */
    @JsonProperty("base_rate")
    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    @JsonProperty("bid_status")
    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    @JsonProperty("bid_status_display")
    public void setBid_status_display(String bid_status_display) {
        this.bid_status_display = bid_status_display;
    }

    /**
     * Jackson matches keys case-sensitively by default, so only an exact investMoney key reaches
     * this setter; a value such as 1000.00 is stored as the string "1000.00".
     */
    public void setInvestMoney(String investMoney) {
        this.investMoney = investMoney;
    }

    @JsonProperty("is_balance_less")
    public void setIs_balance_less(String is_balance_less) {
        this.is_balance_less = is_balance_less;
    }

    @JsonProperty("is_biding")
    public void setIs_biding(String is_biding) {
        this.is_biding = is_biding;
    }

    @JsonProperty("is_extend")
    public void setIs_extend(String is_extend) {
        this.is_extend = is_extend;
    }

    @JsonProperty("is_jjs")
    public void setIs_jjs(String is_jjs) {
        this.is_jjs = is_jjs;
    }

    @JsonProperty("is_pre_sale")
    public void setIs_pre_sale(String is_pre_sale) {
        this.is_pre_sale = is_pre_sale;
    }

    /**
     * The annotation name jjs_list differs from both the field and method names, so changing it
     * changes which JSON key fills the list; the incoming list is stored as is, without copying.
     */
    @JsonProperty("jjs_list")
    public void setJJSFilelist(ArrayList<ProtocolKVItem> jjs_filelist) {
        this.jjs_filelist = jjs_filelist;
    }

    @JsonProperty("max_bid_amount")
    public void setMax_bid_amount(String max_bid_amount) {
        this.max_bid_amount = max_bid_amount;
    }

    @JsonProperty("min_bid_amount")
    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    @JsonProperty("min_bid_amount_raw")
    public void setMin_bid_amount_raw(String min_bid_amount_raw) {
        this.min_bid_amount_raw = min_bid_amount_raw;
    }

    @JsonProperty("possible_yield")
    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    @JsonProperty("prj_id")
    public void setPrj_id(String prj_id) {
        this.prj_id = prj_id;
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

    @JsonProperty("prj_type_display")
    public void setPrj_type_display(String prj_type_display) {
        this.prj_type_display = prj_type_display;
    }

    @JsonProperty("protocol_id")
    public void setProtocol_id(String protocol_id) {
        this.protocol_id = protocol_id;
    }

    @JsonProperty("protocol_name")
    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    @JsonProperty("rate")
    public void setRate(String rate) {
        this.rate = rate;
    }

    @JsonProperty("rate_display")
    public void setRate_display(String rate_display) {
        this.rate_display = rate_display;
    }

    @JsonProperty("rate_symbol")
    public void setRate_symbol(String rate_symbol) {
        this.rate_symbol = rate_symbol;
    }

    @JsonProperty("rate_type")
    public void setRate_type(String rate_type) {
        this.rate_type = rate_type;
    }

    @JsonProperty("remaining_amount")
    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    @JsonProperty("reward_money_rate")
    public void setReward_money_rate(String reward_money_rate) {
        this.reward_money_rate = reward_money_rate;
    }

    @JsonProperty("server_protocol")
    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    @JsonProperty("step_bid_amount")
    public void setStep_bid_amount(String step_bid_amount) {
        this.step_bid_amount = step_bid_amount;
    }

    @JsonProperty("time_limit")
    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    @JsonProperty("time_limit_comment")
    public void setTime_limit_comment(String time_limit_comment) {
        this.time_limit_comment = time_limit_comment;
    }

    @JsonProperty("time_limit_extend")
    public void setTime_limit_extend(String time_limit_extend) {
        this.time_limit_extend = time_limit_extend;
    }

    @JsonProperty("time_limit_extend_unit")
    public void setTime_limit_extend_unit(String time_limit_extend_unit) {
        this.time_limit_extend_unit = time_limit_extend_unit;
    }

    @JsonProperty("top_amount_view")
    public void setTop_amount_view(String top_amount_view) {
        this.top_amount_view = top_amount_view;
    }

    @JsonProperty("uni_symbol")
    public void setUni_symbol(String uni_symbol) {
        this.uni_symbol = uni_symbol;
    }

    @JsonProperty("usable_reward_num")
    public void setUsable_reward_num(String usable_reward_num) {
        this.usable_reward_num = usable_reward_num;
    }

    /**
     * Like the other rate fields, the value is kept as text, so "8.50" keeps its trailing zero
     * because nothing converts it to a number.
     */
    @JsonProperty("year_rate")
    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }
}
