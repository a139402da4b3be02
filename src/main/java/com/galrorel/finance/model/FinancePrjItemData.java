package com.galrorel.finance.model;

import com.galrorel.common.bean.FinancePrjListItem;
import java.io.Serializable;
import java.util.List;

/**
 * One filter group of the product list: its title and its options.
 */
public class FinancePrjItemData implements Serializable {
    private String name;
    private List<FinancePrjListItem> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FinancePrjListItem> getList() {
        return list;
    }

    public void setList(List<FinancePrjListItem> list) {
        this.list = list;
    }
}
