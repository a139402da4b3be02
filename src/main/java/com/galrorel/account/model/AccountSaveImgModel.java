package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

/**
 * Answer to an image upload: the stored image's URL.
 */
public class AccountSaveImgModel extends BaseModel {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
