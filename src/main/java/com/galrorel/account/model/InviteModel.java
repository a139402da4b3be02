/*
 * Holds the invitation answer as one InviteData of plain strings: the QR code, the recommend code
 * and texts for sharing, one of them for SMS. Fields without setters are filled only by reflection
 * when the answer is read, while icon, content and title can also be replaced by callers.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * The user's invitation: code, share texts and QR code.
 */
public class InviteModel extends BaseModel {
    private InviteData data;

    public InviteData getData() {
        return data;
    }

    public void setData(InviteData data) {
        this.data = data;
    }

    public static class InviteData implements Serializable {
        private String qrcode;
        private String icon;
        private String content;
        /**
         * SMS wording, kept separate from content so a text message can differ from other share
         * texts.
         */
        private String content_sms;
        private String desc;
        private String recommend_code;
        private String title;
        /**
         * Name ur is used as it stands; the getter getUr matches it.
         */
        private String ur;

        public String getQrcode() {
            return qrcode;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_sms() {
            return content_sms;
        }

        public String getDesc() {
            return desc;
        }

        public String getRecommend_code() {
            return recommend_code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUr() {
            return ur;
        }
    }
}
