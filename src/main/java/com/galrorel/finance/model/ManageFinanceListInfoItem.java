/*
 * Holds one investment record of the user: order and project identity, type and status labels,
 * amounts, interest and reward figures, key dates, feature flags, an ext object with an icon, and
 * a list of protocol file entries. Gson fills fields by name, and jjsFilelist is mapped from a
 * differently named key. Every value except ext and the file list is a string, including the
 * flags.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import com.renvetor.atourong.model.finance.ProtocolKVItem;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One of the user's investments in the record list.
 */
public class ManageFinanceListInfoItem implements Serializable {
    private String order_id;
    private String prj_id;
    private String prj_name;
    private String prj_type;
    private String prj_type_display;
    private String prj_business_type_name;
    private String zt_status;
    private String bid_status_display;
    /**
     * money, cash_money, lixi, income_biding and rewardMoney are text. Parse each one only after a
     * null check.
     */
    private String money;
    private String cash_money;
    private String lixi;
    private String income_biding;
    private String rewardMoney;
    private String rest_income_view;
    private String date_deal;
    private String date_next_repayment;
    private String qixi_day;
    private String repay_way_display;
    /**
     * is_have_repayplan, is_have_contract, is_jjs and is_zs are strings, not booleans. Callers
     * compare their text, and each one is null when its key is absent.
     */
    private String is_have_repayplan;
    private String is_have_contract;
    private String is_jjs;
    private String is_zs;
    /**
     * canInvest and rewardMoney come from camelCase keys, while most fields use snake_case. Gson
     * matches each field name exactly, so renaming any field changes the key it reads.
     */
    private String canInvest;
    private String reward_type;
    private String reward_type_tips;
    private String icon_activity;
    /**
     * ext is null when absent, so check getExt before calling getIcon.
     */
    private ExtBean ext;
    /**
     * The annotation maps the key jjs_filelist to this field. Its declared type is ArrayList, so
     * Java serialization of the record succeeds only if each ProtocolKVItem in it is serializable.
     */
    @SerializedName("jjs_filelist")
    private ArrayList<ProtocolKVItem> jjsFilelist;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getPrj_type() {
        return prj_type;
    }

    public void setPrj_type(String prj_type) {
        this.prj_type = prj_type;
    }

    public String getPrj_type_display() {
        return prj_type_display;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getZt_status() {
        return zt_status;
    }

    public String getBid_status_display() {
        return bid_status_display;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCash_money() {
        return cash_money;
    }

    public String getLixi() {
        return lixi;
    }

    public String getIncome_biding() {
        return income_biding;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public String getRest_income_view() {
        return rest_income_view;
    }

    public String getDate_deal() {
        return date_deal;
    }

    public String getDate_next_repayment() {
        return date_next_repayment;
    }

    public String getQixi_day() {
        return qixi_day;
    }

    public String getRepay_way_display() {
        return repay_way_display;
    }

    public String getIs_have_repayplan() {
        return is_have_repayplan;
    }

    public String getIs_have_contract() {
        return is_have_contract;
    }

    public String getIs_jjs() {
        return is_jjs;
    }

    public String getIs_zs() {
        return is_zs;
    }

    public void setIs_zs(String is_zs) {
        this.is_zs = is_zs;
    }

    public String getCanInvest() {
        return canInvest;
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

    public String getIcon_activity() {
        return icon_activity;
    }

    public ExtBean getExt() {
        return ext;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this record.
     */
    public ArrayList<ProtocolKVItem> getJJSFilelist() {
        return jjsFilelist;
    }

    /**
     * ExtBean is static, so it can be built or deserialized without an outer record instance.
     */
    public static class ExtBean implements Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
