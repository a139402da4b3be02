/*
 * Wraps a picture response whose data holds a picture URL and a showPicCode string. Both are
 * public fields that also have getters and setters.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

//图片验证码
public class AccountBankCheckModel extends BaseModel {
    private AccountBankCheckData data;

    public AccountBankCheckData getData() {
        return data;
    }

    public void setData(AccountBankCheckData data) {
        this.data = data;
    }

    /**
     * A non-static inner class with public fields, so callers can read or write them directly and
     * bypass the accessors.
     */
    public class AccountBankCheckData {
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String picUrl;

        public String getShowPicCode() {
            return showPicCode;
        }

        public void setShowPicCode(String showPicCode) {
            this.showPicCode = showPicCode;
        }

        public String showPicCode;
    }
}
