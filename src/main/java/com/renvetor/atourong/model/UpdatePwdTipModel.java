package com.renvetor.atourong.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

/**
 * Whether the login password should be changed: status 1 shows the tip with its title (content)
 * and its button text (replace).
 */
public class UpdatePwdTipModel extends BaseModel {

    @SerializedName("data")
    private UpdatePwdTipData data;

    public UpdatePwdTipData getData() {
        return data;
    }

    public static class UpdatePwdTipData {
        private String content;
        private String replace;
        private int status;

        public String getContent() {
            return content;
        }

        public String getReplace() {
            return replace;
        }

        public int getStatus() {
            return status;
        }
    }
}
