/*
 * Wraps a list of AddressItemData entries parsed by Jackson; keys it does not declare are ignored
 * rather than failing the parse.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressData extends BaseData implements Serializable {

	private List<AddressItemData> dataList;

	public List<AddressItemData> getData() {
		return dataList;
	}

	/**
	 * Binds the JSON key "list", not "data", to this field.
	 */
	@JsonProperty("list")
	public void setData(List<AddressItemData> data) {
		this.dataList = data;
	}

	
}
