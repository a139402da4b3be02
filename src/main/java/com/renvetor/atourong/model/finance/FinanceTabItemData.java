/*
 * Carries one page of the product list as Jackson reads it, ignoring unknown keys. The int fields
 * page, total_page, all_loaded and is_newbie read 0 when their key is absent, while list and the
 * url strings read null.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.finance.FinanceTabItemProductItem;
import java.util.List;
import java.io.Serializable;

/**
 * One page of the product list: the products (key list), paging, and the newbie area's links.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinanceTabItemData implements Serializable {

    private List<FinanceTabItemProductItem> list;
    private int page;
    private int total_page;
    /**
     * all_loaded is an int flag, not a boolean, so callers compare it with a number.
     */
    private int all_loaded;
    private String newbieurl;
    private int is_newbie;
    private String noviceurl;

    public List<FinanceTabItemProductItem> getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(List<FinanceTabItemProductItem> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    @JsonProperty("page")
    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal_page() {
        return total_page;
    }

    @JsonProperty("total_page")
    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getAll_loaded() {
        return all_loaded;
    }

    public String getNewbieurl() {
        return newbieurl;
    }

    public int getIs_newbie() {
        return is_newbie;
    }

    public String getNoviceurl() {
        return noviceurl;
    }

    /** The products of this page (the "list" key). */
    public List<FinanceTabItemProductItem> getPrjList() {
        // This returns the same list object as getList, so a change made through either getter is
        // seen by both.
        return list;
    }
}
