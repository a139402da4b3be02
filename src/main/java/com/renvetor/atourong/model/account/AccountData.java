/*
 * Holds the account figures that the old account screens show, all as strings, together with three
 * nested parts: avatar urls, badge counts and the lottery notice. It extends BaseData, so it also
 * carries that class's single value. Every field has a getter, and all but isbankck and
 * xpd_lottery_tip also have a setter.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseData;

/**
 * The user's account figures as the old account screens show them (formatted amounts), with the
 * badge counts, avatar, depository flag and lottery notice.
 */
public class AccountData extends com.renvetor.atourong.model.BaseData {

    /**
     * Money values stay the server's text, and the _view fields hold the display forms, so any sum
     * or comparison must parse them first; a null or empty value does not parse.
     */
    private String account_usable;
    private String amount_view;
    private String money_invest;
    private String money_debt;
    private String totalAccount;
    private String totalAccountView;
    private String total_profit;
    private String will_profit_view;
    private String profit_view;
    private String top_xhh_amount_view;
    private String top_zs_amount_view;
    /**
     * status_2, status_3, status_5, is_zs and isbankck are string flags. Compare them with the
     * literal first, such as "1".equals(status_2), so that a null value gives false rather than an
     * exception.
     */
    private String status_2;
    private String status_3;
    private String status_5;
    private String is_zs;
    private String isbankck;
    /**
     * Each nested part is its own object and stays null when the answer lacks that key. Check it
     * before reading, as in testing getTip_num() != null before calling getTip_xiaoxi().
     */
    private AccountSettingImg ava;
    private AccountTip_num tip_num;
    private XpdLotteryTip xpd_lottery_tip;

    public String getAccount_usable() {
        return account_usable;
    }

    public void setAccount_usable(String account_usable) {
        this.account_usable = account_usable;
    }

    public String getAmount_view() {
        return amount_view;
    }

    public void setAmount_view(String amount_view) {
        this.amount_view = amount_view;
    }

    public String getMoney_invest() {
        return money_invest;
    }

    public void setMoney_invest(String money_invest) {
        this.money_invest = money_invest;
    }

    public String getMoney_debt() {
        return money_debt;
    }

    public void setMoney_debt(String money_debt) {
        this.money_debt = money_debt;
    }

    public String getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }

    public String getTotalAccountView() {
        return totalAccountView;
    }

    public void setTotalAccountView(String totalAccountView) {
        this.totalAccountView = totalAccountView;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public String getWill_profit_view() {
        return will_profit_view;
    }

    public void setWill_profit_view(String will_profit_view) {
        this.will_profit_view = will_profit_view;
    }

    public String getProfit_view() {
        return profit_view;
    }

    public void setProfit_view(String profit_view) {
        this.profit_view = profit_view;
    }

    public String getTop_xhh_amount_view() {
        return top_xhh_amount_view;
    }

    public void setTop_xhh_amount_view(String top_xhh_amount_view) {
        this.top_xhh_amount_view = top_xhh_amount_view;
    }

    public String getTop_zs_amount_view() {
        return top_zs_amount_view;
    }

    public void setTop_zs_amount_view(String top_zs_amount_view) {
        this.top_zs_amount_view = top_zs_amount_view;
    }

    public String getStatus_2() {
        return status_2;
    }

    public void setStatus_2(String status_2) {
        this.status_2 = status_2;
    }

    public String getStatus_3() {
        return status_3;
    }

    public void setStatus_3(String status_3) {
        this.status_3 = status_3;
    }

    public String getStatus_5() {
        return status_5;
    }

    public void setStatus_5(String status_5) {
        this.status_5 = status_5;
    }

    public String getIs_zs() {
        return is_zs;
    }

    public void setIs_zs(String is_zs) {
        this.is_zs = is_zs;
    }

    public String getIsbankck() {
        return isbankck;
    }

    /**
     * The avatar reuses AccountSettingImg, the same type the settings answer holds, so both
     * answers expose the same url, url_s100 and url_s300.
     */
    public AccountSettingImg getAva() {
        return ava;
    }

    public void setAva(AccountSettingImg ava) {
        this.ava = ava;
    }

    public AccountTip_num getTip_num() {
        return tip_num;
    }

    public void setTip_num(AccountTip_num tip_num) {
        this.tip_num = tip_num;
    }

    /**
     * It has no setter, unlike the other two nested parts.
     */
    public XpdLotteryTip getXpd_lottery_tip() {
        return xpd_lottery_tip;
    }
}
