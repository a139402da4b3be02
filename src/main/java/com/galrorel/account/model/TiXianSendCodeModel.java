/*
 * Holds the answer to sending the withdrawal SMS code; data carries only a taskId string, which
 * has no setter and so is filled only when the answer is read.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * Answer to sending the withdrawal SMS code.
 */
public class TiXianSendCodeModel extends BaseModel {
    private TiXianSendCodeData data;

    public TiXianSendCodeData getData() {
        return data;
    }

    public void setData(TiXianSendCodeData data) {
        this.data = data;
    }

    public static class TiXianSendCodeData implements Serializable {
        private String taskId;

        public String getTaskId() {
            return taskId;
        }
    }
}
