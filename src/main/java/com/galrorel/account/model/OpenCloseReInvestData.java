/*
 * Holds the one reinvest_flag string a response carries under data; nothing else is mapped.
 */
package com.galrorel.account.model;

public class OpenCloseReInvestData {
    private String reinvest_flag;

    public String getReinvest_flag() {
        return reinvest_flag;
    }

    public void setReinvest_flag(String reinvest_flag) {
        this.reinvest_flag = reinvest_flag;
    }

}
