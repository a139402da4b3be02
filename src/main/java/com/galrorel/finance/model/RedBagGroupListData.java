/*
 * Holds one red-packet entry from bonus_list, with every value, including ids, amounts, rates and
 * times, kept as the text it was set with. Amount and rate each come with a separate _show string,
 * and nothing here links or derives one from the other. No method parses, converts or validates,
 * so arithmetic and date handling belong to callers, which must also expect null for any key the
 * entry lacks.
 */
package com.galrorel.finance.model;

public class RedBagGroupListData {


    /**
     * 非登录有效期
     */
    private String expire_days;

    /**
     * Returned as text; a caller that needs a day count must parse it and handle null or
     * non-numeric values.
     */
    public String getExpire_days() {
        return expire_days;
    }

    public void setExpire_days(String expire_days) {
        this.expire_days = expire_days;
    }

    /**
     * 红包id：
     */
    private String bonus_id;

    /**
     * 
     * 活动起始时间：
     */
    private String start_time;

    /**
     * 
     * 活动结束时间：
     */
    private String end_time;

    /**
     * 
     * 发放金额：
     */
    private String amount;

    /**
     * 
     * 0
     */
    private String amount_show;

    /**
     * 
     * 有效期截止时间：
     */
    private String expire_time;

    /**
     * 
     * 429
     */
    private String rate;

    /**
     * 文案显示：
     */
    private String rate_show;

    /**
     * 
     * 奖励描述：
     */
    private String reward_name;

    /**
     * 1.有效期：【非登录用户】：领取后3天；【登录用户】活动实效时间，领取不会重置；
	 *
	 * 2.使用说明：源渠道与项目适用或者通用 <div style="display: block; color:#000;">
	 * <div style="display: inline-block; width: calc(100% - 70px);float:
	 * left; text-align: left;">添金计划添金计划添金计划，小苹果小苹果小苹果</div>
	 * <div style="display: inline-block; width: 70px; float: right;">通用</div>
	 * </div> <br/> <div style="display: block; color:#000;"> <div
	 * style="display: inline-block; width: calc(100% - 70px);float:left;
	 * text-align: left;">众远智选，小苹果小苹果小苹果</div> <div
	 * style="display: inline-block; width: 70px;float: right;">仅限</div> </div>
	 * 3.投资类型：众远智选，添金计划，结构性存款
	 * 4.PC/移动端使用：开户后可以在；APP/(WAP)领取,PC/移动端使用；
     * 
     */
    private String use_tip;

    /**
     * 期限显示：
     */
    private String time_limit_tip;

    /**
     * 
     * 投资类型显示
     * :
     */
    private String prj_type_tip;

    /**
     * 
     * 源渠道
     * :
     */
    private String source_channel;

    /**
     * Null when the entry lacks bonus_id; otherwise the id string exactly as set, with no
     * trimming.
     */
    public String getBonus_id() {
        return bonus_id;
    }

    /**
     * Replaces the value with no checks; null is accepted, and every other setter here behaves the
     * same way.
     */
    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Raw amount string; a numeric parse such as new BigDecimal("10.00") is the caller's job and
     * throws on null or non-numeric text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Separate display string; it is not computed from amount, so the two can disagree if only one
     * is set.
     */
    public String getAmount_show() {
        return amount_show;
    }

    public void setAmount_show(String amount_show) {
        this.amount_show = amount_show;
    }

    /**
     * Time text as set; no time zone or format is applied, so comparing it with start_time and
     * end_time requires parsing all three the same way.
     */
    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Raw rate string; rate_show is stored independently and never recomputed from it.
     */
    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate_show() {
        return rate_show;
    }

    public void setRate_show(String rate_show) {
        this.rate_show = rate_show;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    /**
     * Returned exactly as set, without escaping or stripping, so a view decides how to render any
     * markup it holds.
     */
    public String getUse_tip() {
        return use_tip;
    }

    public void setUse_tip(String use_tip) {
        this.use_tip = use_tip;
    }

    public String getTime_limit_tip() {
        return time_limit_tip;
    }

    public void setTime_limit_tip(String time_limit_tip) {
        this.time_limit_tip = time_limit_tip;
    }

    public String getPrj_type_tip() {
        return prj_type_tip;
    }

    public void setPrj_type_tip(String prj_type_tip) {
        this.prj_type_tip = prj_type_tip;
    }

    /**
     * Text label with no fixed set of values enforced here.
     */
    public String getSource_channel() {
        return source_channel;
    }

    public void setSource_channel(String source_channel) {
        this.source_channel = source_channel;
    }
}
