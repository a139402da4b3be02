/*
 * Wraps a bare list of product rows in a BaseModel response. Unlike the paged list models, it
 * carries no page numbers.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;
import java.util.List;

public class FinanceTabItemSoldoutModel extends BaseModel implements Serializable {
    private List<FinanceTabItemProductItem> data;

    public List<FinanceTabItemProductItem> getData() {
        return data;
    }

    public void setData(List<FinanceTabItemProductItem> data) {
        this.data = data;
    }
}
