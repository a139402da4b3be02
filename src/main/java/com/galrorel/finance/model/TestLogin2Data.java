/*
 * Holds one bank-card flag as a string; the one-argument constructor does not store its argument,
 * so isbankck starts null either way.
 */
package com.galrorel.finance.model;

public class TestLogin2Data {
    /**
     * 1 - 填写了银行卡  0  -- 未填写银行卡
     */
    private String isbankck;

    public TestLogin2Data() {}

    public TestLogin2Data(String s) {}

    public String getIsbankck() {
        return isbankck;
    }

    public void setIsbankck(String isbankck) {
        this.isbankck = isbankck;
    }
}
