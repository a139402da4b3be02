package com.galrorel.common.model;

/**
 * Answer of Mobile2/Device/addDevice: data is the device tip type (0 none).
 */
public class DeviceAddModel extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
