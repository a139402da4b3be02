/*
 * Holds the avatar urls of an account: the full picture plus the 100 px and 300 px versions. Each
 * url is bound to its own JSON key, and unknown keys are skipped. The settings answer and the
 * account figures both use this type.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Avatar picture of the account: full url and the 100 and 300 px versions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountSettingImg implements Serializable {

    /**
     * Any of the three urls stays null when the answer omits it.
     */
    private String url;
    private String url_s100;
    private String url_s300;

    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_s100() {
        return url_s100;
    }

    @JsonProperty("url_s100")
    public void setUrl_s100(String url_s100) {
        this.url_s100 = url_s100;
    }

    public String getUrl_s300() {
        return url_s300;
    }

    @JsonProperty("url_s300")
    public void setUrl_s300(String url_s300) {
        this.url_s300 = url_s300;
    }
}
