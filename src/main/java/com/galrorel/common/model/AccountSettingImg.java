/*
 * Two head picture addresses as strings; url_s700 has no setter, so only field-level parsing fills
 * it.
 */
package com.galrorel.common.model;

import java.io.Serializable;

/**
 * The user's head picture in two sizes.
 */
public class AccountSettingImg implements Serializable {

    private String url_s300;
    private String url_s700;

    public String getUrl_s300() {
        return url_s300;
    }

    public void setUrl_s300(String url_s300) {
        this.url_s300 = url_s300;
    }

    public String getUrl_s700() {
        return url_s700;
    }

}
