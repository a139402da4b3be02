/*
 * Holds the user's push switch: data is one UserPushStatusData whose status string can be read and
 * set.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * The user's push switch.
 */
public class UserPushStatusModel extends BaseModel {
    private UserPushStatusData data;

    public UserPushStatusData getData() {
        return data;
    }

    public void setData(UserPushStatusData data) {
        this.data = data;
    }

    public static class UserPushStatusData implements Serializable {
        /** 1: push on */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
