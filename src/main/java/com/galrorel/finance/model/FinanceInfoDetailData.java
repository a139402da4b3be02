/*
 * Carries the detail of one investment item: amounts and their formatted views, rates, time
 * limits, dates, status flags, tip texts, one RiskAssessData and a list of AddonConfig entries.
 * Apart from risk_access, addon_config_rate and the boolean isCalcutor, every field is a String.
 * Amounts, rates, counts and flags are therefore kept as text, and nothing here parses, checks or
 * calculates them. Each getter returns its field and each setter stores its argument as given. The
 * fields share no state and no call order is required. Several related fields, such as the various
 * minimum and maximum amounts, are separate and never kept in step.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable and marks no field transient, so Java serialization writes every field.
 * That requires any RiskAssessData or AddonConfig objects held at the time to be serializable as
 * well.
 */
public class FinanceInfoDetailData extends BaseModel implements Serializable {
    /**
     * Kept as text rather than a boolean, so any test of the flag compares strings; the setter
     * accepts null or any other value unchanged.
     */
    private String isCg;//是否显示存管的标识 0表示不显示 1表示显示

    public String getIsCg() {
        return isCg;
    }

    public void setIsCg(String isCg) {
        this.isCg = isCg;
    }

    /**
     * is_new and is_newbie further down are separate fields with separate accessors; setting one
     * leaves the other untouched.
     */
    private String is_new;
    /**
     * One of several minimum-amount fields, with min_amount, min_bid_amount and low_amount_limit;
     * each is set on its own and none is derived from another in this class.
     */
    private String min_amount_view;
    /**
     * Stored apart from zs_amount, so changing zs_amount does not refresh this display text; both
     * must be set for them to stay consistent.
     */
    private String zs_amount_view;
    private String xjh_income_bonus_tips;
    private String redirect;
    private String user_level_access;
    private String x_prj_levels;
    /**
     * Raw text next to cg_amount_view; no formatting happens here, so the two agree only if both
     * setters receive matching values.
     */
    private String cg_amount;// 存管标对应的金额
    private String cg_amount_view;// 同amount_view字段，格式化了（123,345.46，格式化逻辑和amount_view相同）
    /**
     * A third total-amount field beside total_amount and total_amount_view; all three are
     * independent strings.
     */
    private String total_amount_view2;
    private String auto_invest;
    /**
     * Public, so it can be read or written without getZs_close_creditor_sms or its setter, which
     * do nothing more than plain field access.
     */
    public String  zs_close_creditor_sms;

    public String getXjh_income_bonus_tips() {
        return xjh_income_bonus_tips;
    }

    public void setXjh_income_bonus_tips(String xjh_income_bonus_tips) {
        this.xjh_income_bonus_tips = xjh_income_bonus_tips;
    }

    public String getRedirect() {
        return redirect;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public String getUser_level_access() {
        return user_level_access;
    }

    public void setUser_level_access(String user_level_access) {
        this.user_level_access = user_level_access;
    }

    public String getX_prj_levels() {
        return x_prj_levels;
    }

    public void setX_prj_levels(String x_prj_levels) {
        this.x_prj_levels = x_prj_levels;
    }

    public String getCg_amount() {
        return cg_amount;
    }

    public void setCg_amount(String cg_amount) {
        this.cg_amount = cg_amount;
    }

    public String getZs_amount_view() {
        return zs_amount_view;
    }

    public void setZs_amount_view(String zs_amount_view) {
        this.zs_amount_view = zs_amount_view;
    }

    public String getTotal_amount_view2() {
        return total_amount_view2;
    }

    public void setTotal_amount_view2(String total_amount_view2) {
        this.total_amount_view2 = total_amount_view2;
    }

    public String getZs_close_creditor_sms() {
        return zs_close_creditor_sms;
    }

    public void setZs_close_creditor_sms(String zs_close_creditor_sms) {
        this.zs_close_creditor_sms = zs_close_creditor_sms;
    }

    public String getCg_amount_view() {
        return cg_amount_view;
    }

    public void setCg_amount_view(String cg_amount_view) {
        this.cg_amount_view = cg_amount_view;
    }

    private String integral;// 奖励积分

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    private String zs_amount;// 找上金额
    public String getZs_amount() {
        return zs_amount;
    }

    public void setZs_amount(String zs_amount) {
        this.zs_amount = zs_amount;
    }

    /**
     * This accessor sits above the is_newbie declaration; Java resolves fields regardless of where
     * they are declared in the class, and the same pattern recurs further down.
     */
    public String getIs_newbie() {
        return is_newbie;
    }

    public void setIs_newbie(String is_newbie) {
        this.is_newbie = is_newbie;
    }

    /**
     * Like isCg, a text flag; values other than those in the note are stored without any check.
     */
    private String is_newbie;      // 1:新手用户专享标  0：非新手用户专享标
    private String guarantee_tips;

    public String getGuarantee_tips() {
        return guarantee_tips;
    }

    public void setGuarantee_tips(String guarantee_tips) {
        this.guarantee_tips = guarantee_tips;
    }
    private String xprj_show_name;// 标名称
    private String xprj_schedule;// 标进度
    private String invest_limit_tip;// 投资限制提示语句

    public String getXprj_show_name() {
        return xprj_show_name;
    }

    public void setXprj_show_name(String xprj_show_name) {
        this.xprj_show_name = xprj_show_name;
    }

    public String getXprj_schedule() {
        return xprj_schedule;
    }

    public void setXprj_schedule(String xprj_schedule) {
        this.xprj_schedule = xprj_schedule;
    }

    public String getInvest_limit_tip() {
        return invest_limit_tip;
    }

    public void setInvest_limit_tip(String invest_limit_tip) {
        this.invest_limit_tip = invest_limit_tip;
    }

    public String getValue_date() {
        return value_date;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String repay_date) {
        this.repay_date = repay_date;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    /**
     * Returns the stored RiskAssessData reference itself, not a copy, so changes made through the
     * returned object affect this instance too.
     */
    public RiskAssessData getRisk_access() {
        return risk_access;
    }

    public void setRisk_access(RiskAssessData risk_access) {
        this.risk_access = risk_access;
    }

    /**
     * Object fields like this one stay null until their setter runs; there is no default instance,
     * so readers must allow for null.
     */
    private RiskAssessData risk_access;// 客户风险评估
    /**
     * Package-private, so classes in the same package can reach it without the accessors; it is
     * null until set and holds whatever list the setter receives.
     */
    List<AddonConfig> addon_config_rate;// 年化总收益及获利时间详情对应的集合
    /**
     * This field and addon_rate_tip are public, so assigning them directly bypasses the setters
     * with no difference in effect.
     */
    public String bonus_points_tip;// 理财积分提示语
    public String addon_rate_tip;// 加息提示语

    public List<AddonConfig> getAddon_config_rate() {
        return addon_config_rate;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later additions or removals on that
     * list show up through getAddon_config_rate.
     */
    public void setAddon_config_rate(List<AddonConfig> addon_config_rate) {
        this.addon_config_rate = addon_config_rate;
    }

    public String getBonus_points_tip() {
        return bonus_points_tip;
    }

    public void setBonus_points_tip(String bonus_points_tip) {
        this.bonus_points_tip = bonus_points_tip;
    }

    public String getAddon_rate_tip() {
        return addon_rate_tip;
    }

    public void setAddon_rate_tip(String addon_rate_tip) {
        this.addon_rate_tip = addon_rate_tip;
    }

    public String getToday_invest_count() {
        return today_invest_count;
    }

    public void setToday_invest_count(String today_invest_count) {
        this.today_invest_count = today_invest_count;
    }

    /**
     * today_invest_count and remain_seconds are package-private; outside the package they are
     * reachable only through the accessors.
     */
    String today_invest_count;// 当天预约的人数
    /**
     * Separate from remind_seconds declared further down; the two names differ by one word and
     * each has its own getter and setter.
     */
    String remain_seconds;// 剩余时间
    public String getRemain_seconds() {
        return remain_seconds;
    }

    public void setRemain_seconds(String remain_seconds) {
        this.remain_seconds = remain_seconds;
    }

    /**
     * Independent of yield and possible_yield; none of the three is computed from another here.
     */
    String yieldAmount;

    public String getYieldAmount() {
        return yieldAmount;
    }

    public void setYieldAmount(String yieldAmount) {
        this.yieldAmount = yieldAmount;
    }

    private String is_use_reward;
    public String getIs_use_reward() {
        return is_use_reward;
    }

    public void setIs_use_reward(String is_use_reward) {
        this.is_use_reward = is_use_reward;
    }

    public String getIs_early_quit() {
        return is_early_quit;
    }

    public void setIs_early_quit(String is_early_quit) {
        this.is_early_quit = is_early_quit;
    }

    private String is_early_quit;
    private String is_auto_repeat;
    /**
     * is_reinvest_prompt and reinvest_prompt_content are stored independently, so nothing here
     * ties the content to the flag's value.
     */
    private String is_reinvest_prompt;


    private String reinvest_prompt_content;

    public String getIs_auto_repeat() {
        return is_auto_repeat;
    }

    public void setIs_auto_repeat(String is_auto_repeat) {
        this.is_auto_repeat = is_auto_repeat;
    }

    public String getIs_reinvest_prompt() {
        return is_reinvest_prompt;
    }

    public void setIs_reinvest_prompt(String is_reinvest_prompt) {
        this.is_reinvest_prompt = is_reinvest_prompt;
    }

    public String getReinvest_prompt_content() {
        return reinvest_prompt_content;
    }

    public void setReinvest_prompt_content(String reinvest_prompt_content) {
        this.reinvest_prompt_content = reinvest_prompt_content;
    }

    private String prj_name;

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getAuto_invest() {
        return auto_invest;
    }

    public void setAuto_invest(String auto_invest) {
        this.auto_invest = auto_invest;
    }

    /**
     * With a boolean field named isCalcutor, these accessors follow the isX/setX bean pattern.
     * JavaBeans introspection therefore derives a property named calcutor, while mapping by field
     * name sees isCalcutor.
     */
    public boolean isCalcutor() {
        return isCalcutor;
    }

    public void setCalcutor(boolean calcutor) {
        isCalcutor = calcutor;
    }

    /**
     * A primitive boolean, so it is false until setCalcutor(true) is called and can never be null,
     * unlike the String flags.
     */
    private boolean isCalcutor;

    public String getAmount_view() {
        return amount_view;
    }

    public void setAmount_view(String amount_view) {
        this.amount_view = amount_view;
    }

    private String amount_view;                                           // 投资总金额

    public String getRemaining_amount_show() {
        return remaining_amount_show;
    }

    public void setRemaining_amount_show(String remaining_amount_show) {
        this.remaining_amount_show = remaining_amount_show;
    }

    // 是否允许提醒：1，允许；0，不允许
    public String getRemind_available() {
        return remind_available;
    }

    public void setRemind_available(String remind_available) {
        this.remind_available = remind_available;
    }

    private String remaining_amount_show;                                // 后台传过来的剩余金额格式0和万
    private String remind_available;                                     // 是否允许提醒：1，允许；0，不允许

    public String getMin_amount_view() {                                   // 起购金额
        return min_amount_view;
    }

    public void setMin_amount_view(String min_amount_view) {
        this.min_amount_view = min_amount_view;
    }

    public String getMax_amount_view() {
        return max_amount_view;
    }

    public void setMax_amount_view(String max_amount_view) {
        this.max_amount_view = max_amount_view;
    }

    public String getTotal_amount_view() {
        return total_amount_view;
    }

    public void setTotal_amount_view(String total_amount_view) {
        this.total_amount_view = total_amount_view;
    }

    /**
     * Another independent maximum next to max_amount, max_bid_amount and high_amount_limit; none
     * caps or checks another in this class.
     */
    private String max_amount_view;                                       // 最高投资额相关
    private String total_amount_view;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBenxi() {
        return benxi;
    }

    public void setBenxi(String benxi) {
        this.benxi = benxi;
    }

    public String getMin_bid_amount() {
        return min_bid_amount;
    }

    public void setMin_bid_amount(String min_bid_amount) {
        this.min_bid_amount = min_bid_amount;
    }

    public String getMax_bid_amount() {
        return max_bid_amount;
    }

    public void setMax_bid_amount(String max_bid_amount) {
        this.max_bid_amount = max_bid_amount;
    }

    public String getStart_bid_time() {
        return start_bid_time;
    }

    public void setStart_bid_time(String start_bid_time) {
        this.start_bid_time = start_bid_time;
    }

    public String getAddon_rate() {
        return addon_rate;
    }

    public void setAddon_rate(String addon_rate) {
        this.addon_rate = addon_rate;
    }

    public String getDefault_amount() {
        return default_amount;
    }

    public void setDefault_amount(String default_amount) {
        this.default_amount = default_amount;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }

    public String getTime_limit_day() {
        return time_limit_day;
    }

    public void setTime_limit_day(String time_limit_day) {
        this.time_limit_day = time_limit_day;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getIs_available() {
        return is_available;
    }

    public void setIs_available(String is_available) {
        this.is_available = is_available;
    }

    /**
     * amount is separate from amount_view, moneyInvest and default_amount; each holds its own text
     * and none updates another.
     */
    private String amount;//  投资金额
    private String benxi;// 到期回款金额
    private String min_bid_amount;// 起购金额
    private String max_bid_amount;// 最大购买金额
    /**
     * Kept as text with no date parsing, so its format is whatever the setter was given;
     * value_date and repay_date below are handled the same way.
     */
    private String start_bid_time;// 投资时间

    private String addon_rate;                                        //  加息
    private String min_amount;// 起购金额
    private String max_amount;// 最大投资金额
    private String time_limit_day;// 期限天数
    private String order_status;

    private String is_available;// 用户当前是否可以购买    　０不可以，１可以
    /**
     * An identifier separate from id below; setting one never changes the other.
     */
    private String remind_id;// 买错提醒id

    public String getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_unit() {
        return time_limit_unit;
    }

    public void setTime_limit_unit(String time_limit_unit) {
        this.time_limit_unit = time_limit_unit;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getAward_rate() {
        return award_rate;
    }

    public void setAward_rate(String award_rate) {
        this.award_rate = award_rate;
    }

    public String getPossible_yield() {
        return possible_yield;
    }

    public void setPossible_yield(String possible_yield) {
        this.possible_yield = possible_yield;
    }

    private String id;//标的ID，不是预约id
    /**
     * Meaningful only together with time_limit_unit, which has its own setter; time_limit_day is a
     * further field that is not derived from these two.
     */
    private String time_limit;// 期限
    private String time_limit_unit;// 期限单位
    private String value_date;
    private String repay_date;
    private String year_rate;//  年化收益率
    private String award_rate;//  理财积分
    private String possible_yield;//  总收益金额
    private String dateline_limit;//  截止时间
    /**
     * Distinct from remain_seconds above; both are strings, so no countdown arithmetic is done in
     * this class.
     */
    private String remind_seconds;//下架的时间
    private String status;
    private String remaining_amount;//剩余金额
    /**
     * remaining_amount, remaining_amount_view and remaining_amount_show are three independent
     * strings; setting one leaves the others unchanged.
     */
    private String remaining_amount_view;

    private String high_amount_limit;// 最大投资金额

    private String total_amount;// 总金额


    public String getLow_amount_limit() {
        return low_amount_limit;
    }

    public void setLow_amount_limit(String low_amount_limit) {
        this.low_amount_limit = low_amount_limit;
    }

    public String getHigh_amount_limit() {
        return high_amount_limit;
    }

    public void setHigh_amount_limit(String high_amount_limit) {
        this.high_amount_limit = high_amount_limit;
    }

    /**
     * Declared after its accessors; nothing here compares it with high_amount_limit, so any
     * ordering between the two is kept only by whoever sets them.
     */
    private String low_amount_limit;//统一标的起投金额与最小投资金额

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    private String protocol_name;  // 查看协议显示

    public String getDateline_limit() {
        return dateline_limit;
    }

    public void setDateline_limit(String dateline_limit) {
        this.dateline_limit = dateline_limit;
    }

    public String getRemind_seconds() {
        return remind_seconds;
    }

    public void setRemind_seconds(String remind_seconds) {
        this.remind_seconds = remind_seconds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemaining_amount() {
        return remaining_amount;
    }

    public void setRemaining_amount(String remaining_amount) {
        this.remaining_amount = remaining_amount;
    }

    public String getRemaining_amount_view() {
        return remaining_amount_view;
    }

    public void setRemaining_amount_view(String remaining_amount_view) {
        this.remaining_amount_view = remaining_amount_view;
    }

    /**
     * total_rate is stored as given and never computed from base_rate, addon_rate or year_rate
     * here.
     */
    private String base_rate;
    private String total_rate;// 预期收益
    private String default_amount;// 默认金额
    private String yield; // 预期总回款金额
    private String moneyInvest;// 快速投资-投多少钱进来

    public String getMoneyInvest() {
        return moneyInvest;
    }

    public void setMoneyInvest(String moneyInvest) {
        this.moneyInvest = moneyInvest;
    }

    public String getBase_rate() {
        return base_rate;
    }

    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    public String getTotal_rate() {
        return total_rate;
    }

    public void setTotal_rate(String total_rate) {
        this.total_rate = total_rate;
    }

    public String getZs_close_invest_code() {
        return zs_close_invest_code;
    }

    public void setZs_close_invest_code(String zs_close_invest_code) {
        this.zs_close_invest_code = zs_close_invest_code;
    }

    /**
     * Public like zs_close_creditor_sms, so it can be changed without the setter; this class only
     * stores the code and never reads it itself.
     */
    public String zs_close_invest_code;/*对应不同找上投资的code  ，为空时不在投资时做任何处理     1  找上投资需要二次确认短信 */

    public String getCgState() {
        return cgState;
    }

    public void setCgState(String cgState) {
        this.cgState = cgState;
    }

    private String cgState;// 存管账户绑卡状态   0 去绑卡  1 跳去签协议
    /**
     * Plain string; it is not parsed or checked as an address here.
     */
    private String depositoryUrl;// 存管地址

    public String getDepositoryUrl() {
        return depositoryUrl;
    }

    public void setDepositoryUrl(String depositoryUrl) {
        this.depositoryUrl = depositoryUrl;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }
}
