package com.galrorel.common.model;

/**
 * Answer of Mobile2/Device/addDevice: data.tipsWindow 1 asks for the device tip picture.
 */
public class DeviceAddModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {

        private int tipsWindow;

        public int getTipsWindow() {
            return tipsWindow;
        }
    }
}
