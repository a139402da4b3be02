/*
 * Wraps the bonus_list array of a response; Gson maps that key to list, which stays null when the
 * key is absent and is empty for an empty array.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedBagGroupData {

	@SerializedName("bonus_list")
	List<RedBagGroupListData> list;

	public List<RedBagGroupListData> getList() {
		return list;
	}

	public void setList(List<RedBagGroupListData> list) {
		this.list = list;
	}

}
