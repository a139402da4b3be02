package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One key/value row of the project's base information.
 */
public class FinaceItemBaseInfoExtensionVInItem implements Serializable {
    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
