/*
 * Holds one page of the user's plan orders: a list of ManageFinanceSmxxListInfoItem, the same item
 * type as in the detail data, with paging kept as strings and as a PageModel, and the plan totals
 * as an XJHInvestData. The paging fields have setters; xjh_invest_data has only a getter, so it is
 * filled only when the answer is read.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.PageModel;
import com.renvetor.atourong.model.account.XJHInvestData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's plan (smxx) orders with the plan totals.
 */
public class ManageFinanceSmxxListInfoItemData implements Serializable {
    /**
     * Page numbers and counts stay strings, so callers must parse them before comparing or doing
     * arithmetic.
     */
    private String current_page;
    private List<ManageFinanceSmxxListInfoItem> list;
    private PageModel page;
    private String total;
    private String total_page;
    /** plan totals shown above the list */
    private XJHInvestData xjh_invest_data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<ManageFinanceSmxxListInfoItem> getList() {
        return list;
    }

    public void setList(List<ManageFinanceSmxxListInfoItem> list) {
        this.list = list;
    }

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public XJHInvestData getXjh_invest_data() {
        return xjh_invest_data;
    }
}
