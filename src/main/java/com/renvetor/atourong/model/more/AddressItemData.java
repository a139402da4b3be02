/*
 * Carries one address entry as parsed by Jackson, plus a boolean selection flag that defaults to
 * false. Values arrive as strings exactly as sent, and keys not declared here are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressItemData extends BaseData implements Serializable {

	private String address;
	private String id;
	/**
	 * Kept as the raw string from the JSON rather than parsed into a boolean.
	 */
	private String isDefault;
	private String name;
	private String phone;
	/**
	 * Stays false when the parsed JSON carries no matching value.
	 */
	private boolean isSelected = false;
	
	public AddressItemData() {
	}
	public AddressItemData(String s) {
	}
	
	public String getAddress() {
		return address;
	}
	public String getId() {
		return id;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	
	@JsonProperty("address")
	public void setAddress(String address) {
		this.address = address;
	}
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}
	@JsonProperty("isDefault")
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * The phone number comes from the JSON key "mobile", so getPhone returns that value.
	 */
	@JsonProperty("mobile")
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	

}
