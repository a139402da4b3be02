/*
 * Holds one page of investment records with the current page number and the page count. Both are
 * ints that read 0 when absent, and setList keeps the caller's list by reference.
 */
package com.galrorel.finance.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's investments.
 */
public class ManageFinanceListInfoItemData implements Serializable {
    private List<ManageFinanceListInfoItem> list;
    private int total_page;
    private int page;

    public List<ManageFinanceListInfoItem> getList() {
        return list;
    }

    public void setList(List<ManageFinanceListInfoItem> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
