/*
 * Gson reads the JSON key "list" into dataList, and getData and setData expose it under a
 * different name.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户地址列表
 */
public class AddressData implements Serializable {
    /**
     * Without this annotation Gson would look for a JSON key named dataList.
     */
    @SerializedName("list")
    private List<AddressItemData> dataList;

    public List<AddressItemData> getData() {
        return dataList;
    }

    public void setData(List<AddressItemData> data) {
        this.dataList = data;
    }

}
