/*
 * Holds the user's asset summary as strings: account balance, total loan, total assets, total
 * investment and a percent value. Each value has a plain getter and setter pair, and the class
 * implements Serializable so instances can be written with Java serialization.
 */
package com.galrorel.common.bean;

import java.io.Serializable;

// 【资产】我的资产信息
public class AssetDetailsBean implements Serializable {
    private String accountMoney; //账户余额
    private String loan; //借贷总额
    private String myAsset; //我的资产
    private String myInvestment; //我的投资
    /**
     * Kept as a string like the other amounts; nothing here parses or checks its format.
     */
    private String percent;

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getMyAsset() {
        return myAsset;
    }

    public void setMyAsset(String myAsset) {
        this.myAsset = myAsset;
    }

    public String getMyInvestment() {
        return myInvestment;
    }

    public void setMyInvestment(String myInvestment) {
        this.myInvestment = myInvestment;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
