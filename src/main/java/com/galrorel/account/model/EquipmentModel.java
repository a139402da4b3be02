/*
 * Wraps the user's devices in two layers: the model's data holds a DataBean whose list has one
 * ListBean per device. Each ListBean keeps its values as strings from the answer; only id has a
 * setter, so the rest are filled only by reflection when the answer is read.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The user's devices.
 */
public class EquipmentModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String deviceName;
            private String deviceType;
            /**
             * Kept as the raw string from the answer; nothing here parses it as a date.
             */
            private String lastLoginTime;
            /** when it was set as a usual device */
            private String cTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            /**
             * Read-only from outside; cTime gets its value only when the answer is read into the
             * field directly.
             */
            public String getCTime() {
                return cTime;
            }
        }
    }
}
