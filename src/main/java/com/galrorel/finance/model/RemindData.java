/*
 * Holds a reminder's id and availability flag as strings; both start null until their setters run.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class RemindData implements Serializable {

	private String is_available;
	private String remind_id;

	public RemindData() {}

	/**
	 * Creates an empty instance; the argument is not stored, so both fields remain null.
	 */
	public RemindData(String s) {}

	public String getIs_available() {
		return is_available;
	}

	public void setIs_available(String is_available) {
		this.is_available = is_available;
	}

	public String getRemind_id() {
		return remind_id;
	}

	public void setRemind_id(String remind_id) {
		this.remind_id = remind_id;
	}

}
