package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One security entry: either a single value v, or a key k with several values.
 */
public class FinaceItemSafeExtensionItem implements Serializable {
    private String k;
    private String v;
    @SerializedName("v_list")
    private List<String> vList;

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public List<String> getvList() {
        return vList;
    }
}
