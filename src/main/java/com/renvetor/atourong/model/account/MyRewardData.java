/*
 * Holds one page of reward records parsed from JSON by Jackson. The "list" array fills data, and
 * hongbao_sum and total_page sit beside it. Unknown keys are skipped, and a missing total_page
 * leaves 0.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRewardData  {
	
	private List<MyRewardList> data;
	
	private String hongbao_sum;

	private int total_page;

	public List<MyRewardList> getData() {
        return data;
    }

	public String getHongbao_sum() {
        return hongbao_sum;
    }

    public int getTotal_page() {
        return total_page;
    }


    /**
     * The JSON key is "list", not "data", so a payload such as {"list":[...]} lands in this field.
     */
    @JsonProperty("list")
    public void setData(List<MyRewardList> data) {
        this.data = data;
    }

    @JsonProperty("hongbao_sum")
    public void setHongbao_sum(String hongbao_sum) {
        this.hongbao_sum = hongbao_sum;
    }

    @JsonProperty("total_page")
    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
