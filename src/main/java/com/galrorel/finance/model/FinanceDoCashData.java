/*
 * Holds six strings about a project order, its names and a message; each getter returns exactly
 * what the matching setter stored, and every field is null by default.
 */
package com.galrorel.finance.model;

public class FinanceDoCashData{
	/**
	 * Kept as a string, so ids with leading zeros or beyond the range of long pass through
	 * unchanged.
	 */
	private String prj_order_id;
	private String prj_name;
	/**
	 * Nothing here checks that it is set, so callers displaying it should handle null.
	 */
	private String msg;
	private String prj_type_name;
	private String prj_business_type_name;
	private String sdt_prj_name;
    
	public String getPrj_order_id() {
		return prj_order_id;
	}
	public void setPrj_order_id(String prj_order_id) {
		this.prj_order_id = prj_order_id;
	}
	public String getPrj_name() {
		return prj_name;
	}
	public void setPrj_name(String prj_name) {
		this.prj_name = prj_name;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getPrj_type_name() {
		return prj_type_name;
	}
	public void setPrj_type_name(String prj_type_name) {
		this.prj_type_name = prj_type_name;
	}
	public String getPrj_business_type_name() {
		return prj_business_type_name;
	}
	public void setPrj_business_type_name(String prj_business_type_name) {
		this.prj_business_type_name = prj_business_type_name;
	}
	public String getSdt_prj_name() {
		return sdt_prj_name;
	}
	public void setSdt_prj_name(String sdt_prj_name) {
		this.sdt_prj_name = sdt_prj_name;
	}
}
