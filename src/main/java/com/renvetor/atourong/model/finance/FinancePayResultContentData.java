/*
 * Holds a two-dimensional array of FinanceTabItemProductItem read from the JSON key content, on
 * top of what BaseData carries.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FinancePayResultContentData extends BaseData {

    private FinanceTabItemProductItem[][] list;

    public FinancePayResultContentData() {
    }

    /**
     * Passes the string on to the BaseData constructor; list stays null.
     */
    public FinancePayResultContentData(String money) {
        super(money);
    }

    public FinanceTabItemProductItem[][] getList() {
        return list;
    }

    /**
     * Filled from the key content, not list; each element is itself an array of items, and a
     * missing key leaves the field null.
     */
    @JsonProperty("content")
    public void setList(FinanceTabItemProductItem[][] list) {
        this.list = list;
    }
}
