/*
 * Wraps a response whose data object is a DeliverySwitch, and data() and getData() return the same
 * field.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class IsInReDeliveryJsonMode extends BaseModel {
	private DeliverySwitch data;

	public DeliverySwitch data() {
		return data;
	}

	public DeliverySwitch getData() {
		return data;
	}

	/**
	 * The setter is named setIsInReDeliveryData rather than setData, so tools that pair accessors
	 * by name find no setter for data.
	 */
	public void setIsInReDeliveryData(DeliverySwitch data) {
		this.data = data;
	}
}
