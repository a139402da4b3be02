/*
 * Holds the parsed response for a paged list of finance records. The outer model carries one data
 * object, that object carries the item list plus paging values, and each item carries display
 * strings, flags, nested activity info and a protocol entry. The @SerializedName annotations give
 * the JSON keys for four fields whose Java names differ from the wire names. The accessors are
 * plain reads and writes with no checks or conversions. The protocol entry is the one type here
 * that implements Parcelable, and its writeToParcel and CREATOR must handle the same four strings
 * in the same order.
 */
package com.galrorel.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.PageModel;
import com.renvetor.atourong.model.finance.ProtocolKVItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper whose only own state is the data field. With no initializer, data starts as
 * null, so a response without that object leaves getData() returning null and callers must check
 * it before walking into the list.
 */
public class ManageFinanceListInfoItemModel extends BaseModel {

    private ManageFinanceListInfoItemData data;

    /**
     * Hands back the stored data object itself, not a copy, so changes made through the returned
     * object show in this model; setData replaces the reference the same way.
     */
    public ManageFinanceListInfoItemData getData() {
        return data;
    }

    public void setData(ManageFinanceListInfoItemData info) {
        this.data = info;
    }

    /**
     * Static, like the item and its protocol entry inside it, so the entry's CREATOR can be
     * static and an entry is built with no enclosing instance.
     */
    public static class ManageFinanceListInfoItemData{
        /**
         * One record in the list. Amounts, rates, day counts and flags are all kept as strings
         * exactly as received, so any arithmetic or comparison needs parsing by the caller. A key
         * missing from the response leaves its field null rather than zero or empty.
         */
        public static class ManageFinanceListInfoItem{

            /**
             * The JSON key is activity_ext_info, not ext, so renaming the Java field does not
             * change which value is read into it.
             */
            @SerializedName("activity_ext_info")
            private ManageFinanceListInfoItemExta ext;//活动信息

            /**
             * Returns the nested activity object as stored, or null when the response carried
             * none.
             */
            public ManageFinanceListInfoItemExta getExt() {
                return ext;
            }

            public void setExt(ManageFinanceListInfoItemExta ext) {
                this.ext = ext;
            }

            /**
             * prj_business_type_name and icon_activity are declared after their accessors; member
             * order has no effect in Java, and these accessors only read and write the field.
             */
            public String getPrj_business_type_name() {
                return prj_business_type_name;
            }

            public void setPrj_business_type_name(String prj_business_type_name) {
                this.prj_business_type_name = prj_business_type_name;
            }

            public String getIcon_activity() {
                return icon_activity;
            }

            public void setIcon_activity(String icon_activity) {
                this.icon_activity = icon_activity;
            }

            private String prj_business_type_name;
            private String icon_activity;

            /**
             * 是否可变现 0表示不可变现 1表示可变现
             */
            private String can_bianxian;

            /**
             * order_mtime stays a raw string; turning it into a time value is left to whoever
             * reads it.
             */
            public String getOrder_mtime() {
                return order_mtime;
            }

            public void setOrder_mtime(String order_mtime) {
                this.order_mtime = order_mtime;
            }

            private String order_mtime;
            /**
             * 项目id
             */
            private String prj_id;
            /**
             * 预期回款时间
             */
            private String expect_repay_time;
            /**
             * 项目名称
             */
            private String prj_name;
            /**
             * 可转让金额
             */
            private String can_money;
            /**
             * 是否可查看 1:可看 2：不可看
             */
            private String is_view;
            /**
             * Kept apart from real_cash_money; this class never derives one amount from the other
             * or checks that they agree.
             */
            private String plan_cash_money;
            /**
             * 赎回金额
             */
            private String real_cash_money;
            /**
             * 项目类型
             */
            private String type;
            /**
             * 三级弹窗中协议信息
             */
            private ManageFinanceListInfo protcol_url;
            /**
             * 第二次进入协议页面用此来区分协议
             */
            private String  prj_order_id;
            /**
             * 是否有回款计划
             */
            private String is_have_repayplan;
            /**
             * 预期收益
             */
            private String income;
            /**
             * 计划进度
             */
            private String schedule;
            /**
             * fid号(新手专区用到)
             */
            private String fid;
            /**
             * 新手专区用的收益
             */
            private String profit_show;
            /**
             * 状态显示
             */
            private String status_show;

            /**
             * repay_way_view and repay_way_display are separate fields, and neither getter falls
             * back to the other when its own value is null.
             */
            public String getRepay_way_view() {
                return repay_way_view;
            }

            public void setRepay_way_view(String repay_way_view) {
                this.repay_way_view = repay_way_view;
            }

            private String repay_way_view;

            /**
             * Left as a string even though it reads as a count, so a caller needs to parse it
             * before doing arithmetic with it.
             */
            public String getLeft_cash_times() {
                return left_cash_times;
            }

            public void setLeft_cash_times(String left_cash_times) {
                this.left_cash_times = left_cash_times;
            }

            private String left_cash_times;

            /**
             * buy_time_show and ctime_show are independent strings; nothing here keeps the two in
             * step.
             */
            public String getBuy_time_show() {
                return buy_time_show;
            }

            public void setBuy_time_show(String buy_time_show) {
                this.buy_time_show = buy_time_show;
            }

            private String buy_time_show;


            /**
             * Returns curr_time_limit as received; any day arithmetic on it needs parsing first.
             */
            public String getCurr_time_limit() {
                return curr_time_limit;
            }

            public void setCurr_time_limit(String curr_time_limit) {
                this.curr_time_limit = curr_time_limit;
            }

            /**
             * rate and rate_show are separate fields, so setting one leaves the other unchanged.
             */
            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            /**
             * 剩余天数
             */
            private String curr_time_limit;

            private String rate;

            /**
             * server_protocol is a plain string, unlike protcol_url, which holds a whole protocol
             * entry object with its own four fields.
             */
            public String getServer_protocol() {
                return server_protocol;
            }

            public void setServer_protocol(String server_protocol) {
                this.server_protocol = server_protocol;
            }

            /**
             * 点击进行协议是传的 就是 id
             */
            private String server_protocol;

            /**
             * 利率
             */
            private String rate_show;
            /**
             * 状态
             */
            private String status;
            /**
             * 前缀协议
             */
            private String pre_protocol;
            /**
             * 有效期
             */
            private String time_limit_show;
            /**
             * 协议id
             */
            private String protocol_id;
            /**
             * 期次id
             */
            private String id;
            /**
             * 起息时间
             */
            private String start_bid_time;

            /**
             * 订单id
             */
            private String oid;
            /**
             * 金额
             */
            private String money_show;
            /**
             * 截止
             */
            private String last_repay_date;
            /**
             * 投资时间
             */
            private String ctime_show;
            /**
             * 订单号
             */
            private String order_id;
            /**
             * 查询专区开始日期
             */
            private String date_deal;
            /**
             * 查询专区结束日期
             */
            private String date_next_repayment;
            /**
             * 项目编号
             */
            private String prj_no;
            /**
             * 项目号
             */
            private String prj_number;
            /**
             * Declared int, so an absent key leaves it at 0, unlike the String flags around it,
             * which stay null.
             */
            private int status_cancel;
            /**
             * 状态显示
             */
            private String status_str;

            /**
             * 项目类型
             */
            private String prj_type_display;
            /**
             * 回款方式
             */
            private String repay_way_display;
            /**
             * 金额
             */
            private String money;
            /**
             * 预期收益
             */
            private String incoming;
            /**
             * 前缀信息
             */
            private String bid_status;
            /**
             * 状态
             */
            private String bid_status_display;
            /**
             * 进度
             */
            private String repay_percent;


            /**
             *  回款进度
             */
            private String zt_status;
            /**
             * 回款金额
             */
            private String rest_income_view;
            /**
             * 利息
             */
            private String lixi;
            /**
             * 本金
             */
            private String cash_money;
            /**
             * 起息天数
             */
            private String qixi_day;
            /**
             * 剩余利息
             */
            private String income_biding;
            /**
             * 是否是自动复投
             */
            private String is_zs;
            /**
             * 是否是即投即赎 2-是即投即赎
             */
            private String is_jjs;

            //查询即投即赎专区列表接口的协议权重
            @SerializedName("jjs_list")
            private ArrayList<ProtocolKVItem> jjs_filelist;

            /**
             * The getter is named getJJSFilelist, the field jjs_filelist and the JSON key
             * jjs_list. It returns the stored list itself, so adding or removing entries through
             * it changes this item.
             */
            public ArrayList<ProtocolKVItem> getJJSFilelist() {
                return jjs_filelist;
            }

            /**
             * Stores the given list by reference, so later changes to the caller's list show here;
             * passing null clears it.
             */
            public void setJJSFilelist(ArrayList<ProtocolKVItem> value) {
                this.jjs_filelist = value;
            }

            // 是否可转让
            private String is_transfer_active;
            // 起投金额
            private String icon_limit_amount;
            // 转让图标
            private String icon_transfer;
            // 可转让图标
            private String icon_can_transfer;
            // new图标
            private String icon_new;
            // 是否有合同
            private String is_have_contract;
            // 是否可变现
            private String icon_bianxian;

            //  即投即赎传transfer——id查询协议
            private String transfer_id;

            //有效截止时间
            private String expire_time_limit;

            // 只针对移动端设备
            private String icon_only_iphone;
            // 是否是预售标
            private String is_pre_sale;

            // 奖励
            private String rewardMoney;

            //项目类型
            private String prj_type;

            /**
             * prj_type, type and prj_type_display are three independent fields; nothing in this
             * class keeps them consistent.
             */
            public String getPrj_type() {
                return prj_type;
            }
            public void setPrj_type(String prj_type) {
                this.prj_type = prj_type;
            }

            /**
             * benxi has no comment of its own; its accessors are getBenxi and setBenxi further
             * down.
             */
            private String benxi;
            /**
             * 活动加息标签，字段为“1、2、3…”时，显示为“1加”，2加、3加；字段为“-1”时，显示为“试”；
             活动加息标签显示最高加息
             */
            private String reward_type;
            /**
             * reward_type_tips is separate from reward_type, and the tag mapping described on
             * reward_type is not applied by this class; getReward_type returns the raw string.
             */
            private String reward_type_tips;
            /**
             * Another raw string with plain accessors and no conversion.
             */
            private String hongbao;
            /**
             * Read from the JSON key NovEleventhActivity, so the name canInvest used by the getter
             * and setter never appears in the response.
             */
            @SerializedName("NovEleventhActivity")
            private String canInvest;

            /**
             * status, status_show, status_str and bid_status_display are four separate status
             * strings; each getter returns only its own field.
             */
            public String getStatus_str() {
                return status_str;
            }
            public void setStatus_str(String status_str) {
                this.status_str = status_str;
            }
            /**
             *手续费
             */
            private String fee_money;

            /**
             * fee_money is a string amount; a caller that sums it with other amounts must parse it
             * first.
             */
            public String getFee_money() {
                return fee_money;
            }
            public void setFee_money(String fee_money) {
                this.fee_money = fee_money;
            }
            public String getPrj_number() {
                return prj_number;
            }
            public void setPrj_number(String prj_number) {
                this.prj_number = prj_number;
            }
            /**
             * Returns the int directly, 0 when the response had no status_cancel.
             */
            public int getStatus_cancel() {
                return status_cancel;
            }

            public void setStatus_cancel(int status_cancel) {
                this.status_cancel = status_cancel;
            }

            /**
             * An int like status_cancel, so it too reads as 0 when absent rather than null.
             */
            private int status_fail;

            public int getStatus_fail() {
                return status_fail;
            }

            public void setStatus_fail(int status_fail) {
                this.status_fail = status_fail;
            }

            /**
             * zt_status is a raw string with no mapping applied here.
             */
            public String getZt_status() {
                return zt_status;
            }

            public void setZt_status(String zt_status) {
                this.zt_status = zt_status;
            }

            public String getIncome_biding() {
                return income_biding;
            }

            public void setIncome_biding(String income_biding) {
                this.income_biding = income_biding;
            }

            public String getRest_income_view() {
                return rest_income_view;
            }

            public void setRest_income_view(String rest_income_view) {
                this.rest_income_view = rest_income_view;
            }

            /**
             * lixi and cash_money are separate strings; this class never adds them together or
             * checks them against any total.
             */
            public String getLixi() {
                return lixi;
            }

            public void setLixi(String lixi) {
                this.lixi = lixi;
            }

            public String getCash_money() {
                return cash_money;
            }

            public void setCash_money(String cash_money) {
                this.cash_money = cash_money;
            }
            public String getQixi_day() {
                return qixi_day;
            }
            public void setQixi_day(String qixi_day) {
                this.qixi_day = qixi_day;
            }
            public String getIs_zs() {
                return is_zs;
            }
            public void setIs_zs(String is_zs) {
                this.is_zs = is_zs;
            }
            /**
             * Returns the raw string, which may be null. A check written as
             * "2".equals(item.getIs_jjs()) gives false for null instead of throwing, while == on
             * two strings compares identity, not text.
             */
            public String getIs_jjs() {
                return is_jjs;
            }
            public void setIs_jjs(String is_jjs) {
                this.is_jjs = is_jjs;
            }
            public String getIs_transfer_active() {
                return is_transfer_active;
            }
            public void setIs_transfer_active(String is_transfer_active) {
                this.is_transfer_active = is_transfer_active;
            }
            public String getIcon_limit_amount() {
                return icon_limit_amount;
            }
            public void setIcon_limit_amount(String icon_limit_amount) {
                this.icon_limit_amount = icon_limit_amount;
            }
            public String getIcon_transfer() {
                return icon_transfer;
            }
            public void setIcon_transfer(String icon_transfer) {
                this.icon_transfer = icon_transfer;
            }
            public String getIcon_can_transfer() {
                return icon_can_transfer;
            }
            public void setIcon_can_transfer(String icon_can_transfer) {
                this.icon_can_transfer = icon_can_transfer;
            }
            public String getIcon_new() {
                return icon_new;
            }
            public void setIcon_new(String icon_new) {
                this.icon_new = icon_new;
            }
            public String getIs_have_contract() {
                return is_have_contract;
            }
            public void setIs_have_contract(String is_have_contract) {
                this.is_have_contract = is_have_contract;
            }
            public String getIcon_bianxian() {
                return icon_bianxian;
            }
            public void setIcon_bianxian(String icon_bianxian) {
                this.icon_bianxian = icon_bianxian;
            }
            /**
             * transfer_id is stored as received with no link to the other id fields.
             */
            public String getTransfer_id() {
                return transfer_id;
            }
            public void setTransfer_id(String transfer_id) {
                this.transfer_id = transfer_id;
            }
            public String getExpire_time_limit() {
                return expire_time_limit;
            }
            public void setExpire_time_limit(String expire_time_limit) {
                this.expire_time_limit = expire_time_limit;
            }
            public String getIcon_only_iphone() {
                return icon_only_iphone;
            }
            public void setIcon_only_iphone(String icon_only_iphone) {
                this.icon_only_iphone = icon_only_iphone;
            }
            public String getIs_pre_sale() {
                return is_pre_sale;
            }
            public void setIs_pre_sale(String is_pre_sale) {
                this.is_pre_sale = is_pre_sale;
            }
            /**
             * Returns benxi as stored, with no parsing.
             */
            public String getBenxi() {
                return benxi;
            }
            public void setBenxi(String benxi) {
                this.benxi = benxi;
            }
            public String getRewardMoney() {
                return rewardMoney;
            }
            public void setRewardMoney(String rewardMoney) {
                this.rewardMoney = rewardMoney;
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
            public String getHongbao() {
                return hongbao;
            }
            public void setHongbao(String hongbao) {
                this.hongbao = hongbao;
            }
            public String getCanInvest() {
                return canInvest;
            }
            public void setCanInvest(String canInvest) {
                this.canInvest = canInvest;
            }
            /**
             * The same string-flag pattern applies: "1".equals(getCan_bianxian()) is true only for
             * the exact text 1, while null, "0" or " 1" all give false.
             */
            public String getCan_bianxian() {
                return can_bianxian;
            }
            public void setCan_bianxian(String can_bianxian) {
                this.can_bianxian = can_bianxian;
            }
            public String getPrj_id() {
                return prj_id;
            }
            public void setPrj_id(String prj_id) {
                this.prj_id = prj_id;
            }
            public String getExpect_repay_time() {
                return expect_repay_time;
            }
            public void setExpect_repay_time(String expect_repay_time) {
                this.expect_repay_time = expect_repay_time;
            }
            public String getPrj_name() {
                return prj_name;
            }
            public void setPrj_name(String prj_name) {
                this.prj_name = prj_name;
            }
            public String getCan_money() {
                return can_money;
            }
            public void setCan_money(String can_money) {
                this.can_money = can_money;
            }
            /**
             * is_view uses 1 and 2 rather than the 0 and 1 of can_bianxian, so a test written for
             * one flag cannot be reused on the other unchanged.
             */
            public String getIs_view() {
                return is_view;
            }
            public void setIs_view(String is_view) {
                this.is_view = is_view;
            }
            public String getPlan_cash_money() {
                return plan_cash_money;
            }
            public void setPlan_cash_money(String plan_cash_money) {
                this.plan_cash_money = plan_cash_money;
            }
            public String getReal_cash_money() {
                return real_cash_money;
            }
            public void setReal_cash_money(String real_cash_money) {
                this.real_cash_money = real_cash_money;
            }
            public String getType() {
                return type;
            }
            public void setType(String type) {
                this.type = type;
            }
            /**
             * Despite the name, this returns a ManageFinanceListInfo object with fun, name, type
             * and id, not a URL string; it is null when absent.
             */
            public ManageFinanceListInfo getProtcol_url() {
                return protcol_url;
            }
            public void setProtcol_url(ManageFinanceListInfo protcol_url) {
                this.protcol_url = protcol_url;
            }
            /**
             * prj_order_id, oid and order_id are three separate identifiers; each getter returns
             * only its own field, with no fallback between them.
             */
            public String getPrj_order_id() {
                return prj_order_id;
            }
            public void setPrj_order_id(String prj_order_id) {
                this.prj_order_id = prj_order_id;
            }
            public String getIs_have_repayplan() {
                return is_have_repayplan;
            }
            public void setIs_have_repayplan(String is_have_repayplan) {
                this.is_have_repayplan = is_have_repayplan;
            }
            public String getIncome() {
                return income;
            }
            public void setIncome(String income) {
                this.income = income;
            }
            public String getSchedule() {
                return schedule;
            }
            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }
            public String getFid() {
                return fid;
            }
            public void setFid(String fid) {
                this.fid = fid;
            }
            public String getProfit_show() {
                return profit_show;
            }
            public void setProfit_show(String profit_show) {
                this.profit_show = profit_show;
            }
            public String getStatus_show() {
                return status_show;
            }
            public void setStatus_show(String status_show) {
                this.status_show = status_show;
            }
            public String getRate_show() {
                return rate_show;
            }
            public void setRate_show(String rate_show) {
                this.rate_show = rate_show;
            }
            public String getStatus() {
                return status;
            }
            public void setStatus(String status) {
                this.status = status;
            }
            public String getPre_protocol() {
                return pre_protocol;
            }
            public void setPre_protocol(String pre_protocol) {
                this.pre_protocol = pre_protocol;
            }
            public String getTime_limit_show() {
                return time_limit_show;
            }
            public void setTime_limit_show(String time_limit_show) {
                this.time_limit_show = time_limit_show;
            }
            public String getProtocol_id() {
                return protocol_id;
            }
            public void setProtocol_id(String protocol_id) {
                this.protocol_id = protocol_id;
            }
            /**
             * This id belongs to the item; the protocol entry nested in protcol_url has its own
             * id, which this getter does not touch.
             */
            public String getId() {
                return id;
            }
            public void setId(String id) {
                this.id = id;
            }
            public String getStart_bid_time() {
                return start_bid_time;
            }
            public void setStart_bid_time(String start_bid_time) {
                this.start_bid_time = start_bid_time;
            }
            public String getOid() {
                return oid;
            }
            public void setOid(String oid) {
                this.oid = oid;
            }
            public String getMoney_show() {
                return money_show;
            }
            public void setMoney_show(String money_show) {
                this.money_show = money_show;
            }
            public String getLast_repay_date() {
                return last_repay_date;
            }
            public void setLast_repay_date(String last_repay_date) {
                this.last_repay_date = last_repay_date;
            }
            public String getCtime_show() {
                return ctime_show;
            }
            public void setCtime_show(String ctime_show) {
                this.ctime_show = ctime_show;
            }
            public String getOrder_id() {
                return order_id;
            }
            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }
            /**
             * date_deal and date_next_repayment are raw strings; any date ordering between them is
             * not checked here.
             */
            public String getDate_deal() {
                return date_deal;
            }
            public void setDate_deal(String date_deal) {
                this.date_deal = date_deal;
            }
            public String getDate_next_repayment() {
                return date_next_repayment;
            }
            public void setDate_next_repayment(String date_next_repayment) {
                this.date_next_repayment = date_next_repayment;
            }
            /**
             * prj_no and prj_number are separate fields, and setting one does not fill the other.
             */
            public String getPrj_no() {
                return prj_no;
            }
            public void setPrj_no(String prj_no) {
                this.prj_no = prj_no;
            }
            public String getPrj_type_display() {
                return prj_type_display;
            }
            public void setPrj_type_display(String prj_type_display) {
                this.prj_type_display = prj_type_display;
            }
            public String getRepay_way_display() {
                return repay_way_display;
            }
            public void setRepay_way_display(String repay_way_display) {
                this.repay_way_display = repay_way_display;
            }
            public String getMoney() {
                return money;
            }
            public void setMoney(String money) {
                this.money = money;
            }
            public String getIncoming() {
                return incoming;
            }
            public void setIncoming(String incoming) {
                this.incoming = incoming;
            }
            public String getBid_status() {
                return bid_status;
            }
            public void setBid_status(String bid_status) {
                this.bid_status = bid_status;
            }
            public String getBid_status_display() {
                return bid_status_display;
            }
            public void setBid_status_display(String bid_status_display) {
                this.bid_status_display = bid_status_display;
            }
            /**
             * repay_percent stays a string; drawing a progress value from it needs parsing by the
             * caller.
             */
            public String getRepay_percent() {
                return repay_percent;
            }
            public void setRepay_percent(String repay_percent) {
                this.repay_percent = repay_percent;
            }
            /**
             * Declared without static, unlike its siblings, so every instance belongs to an
             * enclosing item, and building one in Java code needs item.new
             * ManageFinanceListInfoItemExta().
             */
            public class ManageFinanceListInfoItemExta{

                /**
                 * Read from the JSON key big_icon; the field name icon is only what the getter and
                 * setter use.
                 */
                @SerializedName("big_icon")//活动的图标url
                private String icon;
                //底部弹出框,icon后的文字内容
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Protocol entry that can be written to a Parcel and read back through its static
             * CREATOR.
             */
            public static class ManageFinanceListInfo implements Parcelable{
                /**
                 * fun, name, type and id are all that writeToParcel sends, so a field added here
                 * without matching Parcel code is lost when the entry passes through a Parcel.
                 */
                private String fun;
                private String name;
                /**
                 * Inside this class, plain type and id mean these fields, not the item's own.
                 */
                private String type;
                private String id;

                public String getFun() {
                    return fun;
                }
                public void setFun(String fun) {
                    this.fun = fun;
                }

                public String getName() {
                    return name;
                }
                public void setName(String name) {
                    this.name = name;
                }
                public String getType() {
                    return type;
                }
                public void setType(String type) {
                    this.type = type;
                }
                public String getId() {
                    return id;
                }
                public void setId(String id) {
                    this.id = id;
                }
                /**
                 * Returning 0 declares that the written data holds no file descriptors; only
                 * strings are written.
                 */
                @Override
                public int describeContents()
                {
                    return 0;
                }
                /**
                 * Writes the four strings in a fixed order with no names or count, so the Parcel
                 * carries position only. A new field must be written here and read in
                 * createFromParcel at the same position. A null field is written as null and comes
                 * back null. flags is ignored.
                 */
                @Override
                public void writeToParcel(Parcel parcel, int flags)
                {
                    parcel.writeString(fun);
                    parcel.writeString(name);
                    parcel.writeString(type);
                    parcel.writeString(id);
                }

                /**
                 * Android looks this up by the name CREATOR when rebuilding an entry from a
                 * Parcel, so it has to stay public static final under that exact name.
                 */
                public static final Parcelable.Creator<ManageFinanceListInfo> CREATOR
                        = new Parcelable.Creator<ManageFinanceListInfo>()
                {
                    @Override
                    public ManageFinanceListInfo[] newArray(int size)
                    {
                        // Returns an array of the requested size with every slot null.
                        return new ManageFinanceListInfo[size];
                    }

                    // Builds an empty entry through the implicit no-arg constructor and assigns
                    // the private fields directly, which the nested CREATOR can do because it sits
                    // inside the class.
                    @Override
                    public ManageFinanceListInfo createFromParcel(Parcel parcel)
                    {
                        // read in the same order as writeToParcel
                        ManageFinanceListInfo ManageFinanceListInfo = new ManageFinanceListInfo();

                        // If two reads were swapped, for example name before fun, the written name
                        // would land in fun and the written fun in name, with no error raised.
                        ManageFinanceListInfo.fun = parcel.readString();
                        ManageFinanceListInfo.name = parcel.readString();
                        ManageFinanceListInfo.type = parcel.readString();
                        ManageFinanceListInfo.id = parcel.readString();

                        return ManageFinanceListInfo;
                    }
                };
            }
        }

        /**
         * 项目轨迹列表
         */
        private List<ManageFinanceListInfoItem> list;
        /**
         * 当前页
         */
        private String current_page;
        /**
         * 总页数
         */
        private String total_page;
        /**
         * 总条数
         */
        private String total;
        /**
         * 分页显示信息
         */
        private PageModel page;
        /**
         * 轨迹数量总和
         */
        private String count_liubiao;
        /**
         * Returns the stored list itself, or null when the response had no list; changes made
         * through it affect this data object.
         */
        public List<ManageFinanceListInfoItem> getList() {
            return list;
        }
        public void setList(List<ManageFinanceListInfoItem> list) {
            this.list = list;
        }
        /**
         * Paging data can arrive both as this PageModel and as the string counters current_page,
         * total_page and total; this class fills neither from the other.
         */
        public PageModel getPage() {
            return page;
        }
        public void setPage(PageModel page) {
            this.page = page;
        }
        /**
         * current_page and total_page are strings, so a last-page test needs parsing. With "3" and
         * "3", Integer.parseInt on each gives 3 == 3, while == on the two String objects compares
         * identity.
         */
        public String getCurrent_page() {
            return current_page;
        }
        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }
        public String getTotal() {
            return total;
        }
        public void setTotal(String total) {
            this.total = total;
        }
        public String getTotal_page() {
            return total_page;
        }
        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }



        /**
         * A string like the other counters. Nothing ties it to the size of list, so it can differ
         * from getList().size().
         */
        public String getCount_liubiao() {
            return count_liubiao;
        }
        public void setCount_liubiao(String count_liubiao) {
            this.count_liubiao = count_liubiao;
        }
    }
}
