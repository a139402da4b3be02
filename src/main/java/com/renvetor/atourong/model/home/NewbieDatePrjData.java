/*
 * Carries a two-level product grid. The JSON list must be an array of arrays, and each inner
 * element becomes a FinanceTabItemProductItem.
 */
package com.renvetor.atourong.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;
import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewbieDatePrjData extends BaseData{
    /**
     * Inner arrays may differ in length. An empty outer array gives a zero-length array, and a
     * missing key leaves list null, so callers should check for null before indexing.
     */
    private FinanceTabItemProductItem[][] list;

    public NewbieDatePrjData() {
    }

    public NewbieDatePrjData(String value) {
        super(value);
    }

    public FinanceTabItemProductItem[][] getList() {
        return list;
    }
    @JsonProperty("list")
    public void setList(FinanceTabItemProductItem[][] list) {
        this.list = list;
    }
}
