/*
 * Top-level safeguard response: BaseModel's fields plus data, a SecurityData that is null when the
 * response carries none.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

/**
 * 保障措施
 */
public class SecurityInfoDataModel extends BaseModel {

	private SecurityData data;

	public SecurityData getData() {
		return data;
	}

	public void setData(SecurityData data) {
		this.data = data;
	}

}
