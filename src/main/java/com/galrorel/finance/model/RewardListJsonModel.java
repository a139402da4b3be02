/*
 * Top-level reward-list response: BaseModel's fields plus data, a list that is null when absent
 * and empty for an empty array.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class RewardListJsonModel extends BaseModel {

	private List<RewardListItemData> data;

	public List<RewardListItemData> getData() {
		return data;
	}

	public void setData(List<RewardListItemData> data) {
		this.data = data;
	}

}
