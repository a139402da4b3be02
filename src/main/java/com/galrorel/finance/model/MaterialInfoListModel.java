/*
 * Wraps a response whose data value is a JSON array, read into a list of MaterialInfoData.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

import java.util.List;

public class MaterialInfoListModel extends BaseModel {
    /**
     * The Java name is list, but Gson reads and writes the key data, so renaming the field leaves
     * the JSON key unchanged.
     */
    @SerializedName(value = "data")
    private List<MaterialInfoData> list;

    public List<MaterialInfoData> getList() {
        return list;
    }

    public void setList(List<MaterialInfoData> list) {
        this.list = list;
    }
}
