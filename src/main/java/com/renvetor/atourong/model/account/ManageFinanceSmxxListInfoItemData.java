/*
 * Holds the data object of the item list response: a page of ManageFinanceSmxxListInfoItem entries
 * with paging counters, plus an xjh_invest_data block. Jackson fills it through the annotated
 * setters and skips unknown keys. A missing key leaves its field null, so list and xjh_invest_data
 * should be null-checked before use.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.PageModel;

import java.util.List;

/**
 * @说明 我的账户-我的资产-数据--部分一部分详情页的数据
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListInfoItemData {
    /**
     * current_page, total and total_page are text; page 2 of 5 arrives as "2" and "5", so working
     * out whether more pages remain needs Integer.parseInt on both.
     */
    private String current_page;
    private List<ManageFinanceSmxxListInfoItem> list;
    private PageModel page;
    private String total;
    private String total_page;
    private XJHInvestData xjh_invest_data;//活期宝-资产管理-所需部分

    public ManageFinanceSmxxListInfoItemData() {
    }

    public String getCurrent_page() {
        return current_page;
    }

    public List<ManageFinanceSmxxListInfoItem> getList() {
        return list;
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

    public XJHInvestData getXjh_invest_data() {
        return xjh_invest_data;
    }

    @JsonProperty("current_page")
    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    @JsonProperty("list")
    public void setList(List<ManageFinanceSmxxListInfoItem> list) {
        this.list = list;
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

    @JsonProperty("xjh_invest_data")
    public void setXjh_invest_data(XJHInvestData xjh_invest_data) {
        this.xjh_invest_data = xjh_invest_data;
    }

}
