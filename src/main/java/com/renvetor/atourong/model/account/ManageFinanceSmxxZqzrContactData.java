/*
 * Holds the data object of the Zqzr contact response, with paging counters and two collections of
 * the same item type: list as a List and order_undertake as an array. Jackson fills them through
 * the annotated setters, ignores unknown keys, and leaves absent ones null.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.PageModel;

import java.util.List;

/**
 * @说明 我的供求-资产管理-债权转让-债权转让-当中的data数据获取【债权转让协议的内容】
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxZqzrContactData {
    private String current_page;
    private List<ManageFinanceSmxxZqzrContactItem> list;
    /**
     * Declared as an array rather than a List, so callers read its length field and index it
     * directly; a missing key or JSON null gives null, and an empty JSON array gives length 0.
     */
    private ManageFinanceSmxxZqzrContactItem[] order_undertake;
    private PageModel page;
    /**
     * The counters stay as text, so a total of "12" is not compared numerically until parsed.
     */
    private String total;
    private String total_page;

    public ManageFinanceSmxxZqzrContactData() {
    }

    public String getCurrent_page() {
        return current_page;
    }

    public List<ManageFinanceSmxxZqzrContactItem> getList() {
        return list;
    }

    public ManageFinanceSmxxZqzrContactItem[] getOrder_undertake() {
        return order_undertake;
    }

    public PageModel getPage() {
        return page;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_page() {
        return total_page;
    }

    @JsonProperty("current_page")
    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    @JsonProperty("list")
    public void setList(List<ManageFinanceSmxxZqzrContactItem> list) {
        this.list = list;
    }

    @JsonProperty("order_undertake")
    public void setOrder_undertake(ManageFinanceSmxxZqzrContactItem[] order_undertake) {
        this.order_undertake = order_undertake;
    }

    @JsonProperty("page")
    public void setPage(PageModel page) {
        this.page = page;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
    }

    @JsonProperty("total_page")
    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

}
