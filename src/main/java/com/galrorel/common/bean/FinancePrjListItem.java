package com.galrorel.common.bean;

import java.io.Serializable;

/**
 * One option of a project filter or preference: key k, text v.
 */
public class FinancePrjListItem implements Serializable {

    private int k;
    private String v;

    public int getK() {
        return k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

}
