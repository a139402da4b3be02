/*
 * Response wrapper: BaseModel's common part plus the address payload in data, which stays null
 * when the response has no data key.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;
import java.io.Serializable;

public class AddressJsonModel extends BaseModel implements Serializable {
    private AddressData data;

    public AddressData getData() {
        return data;
    }

    public void setData(AddressData data) {
        this.data = data;
    }
}
