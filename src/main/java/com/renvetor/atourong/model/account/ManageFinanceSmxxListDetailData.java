/*
 * Holds the data object of the list detail response: a page of ManageFinanceSmxxListInfoItem
 * entries with paging counters, plus the xjh_begin and xjh_result blocks, each bound to its own
 * class. Jackson fills it through the annotated setters and skips keys it has no setter for. A key
 * absent from the JSON leaves its field null, so list and both blocks need a null check before
 * use.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.PageModel;

import java.util.List;

/**
 * @说明 我的账户-资产管理-项目列表-详情页-返回的data。
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageFinanceSmxxListDetailData {
    /**
     * The paging counters stay as the text received; callers parse them before doing any
     * arithmetic.
     */
    private String current_page;
    /**
     * Elements use the same item class as the list in ManageFinanceSmxxListInfoItemData, so both
     * responses share its fields and defaults.
     */
    private List<ManageFinanceSmxxListInfoItem> list;
    private PageModel page;
    private String total;
    private String total_page;
    private ManageFinanceSmxxListDetailXjhResult xjh_result;
    private ManageFinanceSmxxListDetailXjhBegin xjh_begin;

    public ManageFinanceSmxxListDetailData() {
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

    public ManageFinanceSmxxListDetailXjhResult getXjh() {
        return xjh_result;
    }

    public ManageFinanceSmxxListDetailXjhBegin getXjh_begin() {
        return xjh_begin;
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

    /**
     * Binds the JSON key xjh_result even though the accessor pair is named getXjh/setXjh, so code
     * reading this block must call getXjh.
     */
    @JsonProperty("xjh_result")
    public void setXjh(ManageFinanceSmxxListDetailXjhResult xjh_result) {
        this.xjh_result = xjh_result;
    }

    @JsonProperty("xjh_begin")
    public void setXjh_begin(ManageFinanceSmxxListDetailXjhBegin xjh_begin) {
        this.xjh_begin = xjh_begin;
    }

}
