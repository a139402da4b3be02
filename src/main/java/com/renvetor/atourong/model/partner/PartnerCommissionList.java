/*
 * One page of commission records: the paging counters and the list of PartnerCommissionListEntity
 * rows, each filled by Jackson through the annotated setters, with undeclared keys dropped.
 */
package com.renvetor.atourong.model.partner;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerCommissionList extends BaseData {

    /**
     * Bound only from the key spelled "current_Page" with a capital P; a response spelling it
     * another way is ignored as unknown, and this stays 0.
     */
    private int current_Page;
    /**
     * Null when "data" is absent, and an empty list for an empty JSON array, so callers must guard
     * against null.
     */
    private List<PartnerCommissionListEntity> data;
    private int total;
    private int total_page;

    /**
     * Declared explicitly because adding the String constructor removes Java's implicit default
     * constructor, which Jackson needs in order to build the bean.
     */
    public PartnerCommissionList() {}

    /**
     * Ignores its argument and yields the same empty object as the no-arg constructor.
     */
    public PartnerCommissionList(String s) {}

    public int getCurrent_Page() {
        return current_Page;
    }

    public List<PartnerCommissionListEntity> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }

    @JsonProperty("current_Page")
    public void setCurrent_Page(int current_Page) {
        this.current_Page = current_Page;
    }

    @JsonProperty("data")
    public void setData(List<PartnerCommissionListEntity> data) {
        this.data = data;
    }

    @JsonProperty("total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JsonProperty("total_page")
    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }


}
