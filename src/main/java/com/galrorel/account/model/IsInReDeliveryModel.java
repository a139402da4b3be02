/*
 * Holds one DeliverySwitch; data() and getData() both return the same field, while the only way to
 * set it is setIsInReDeliveryData, since no setData exists.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;
import com.galrorel.finance.model.DeliverySwitch;

public class IsInReDeliveryModel extends BaseModel {

    private DeliverySwitch data;

    public DeliverySwitch data() {
        return data;
    }
    public DeliverySwitch getData() {
        return data;
    }
    public void setIsInReDeliveryData(DeliverySwitch data) {
        this.data = data;
    }
}
