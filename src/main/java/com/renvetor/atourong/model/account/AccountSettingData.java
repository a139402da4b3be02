/*
 * Holds the account settings answer: the user's names, mobile and email, a safety level label, the
 * avatar, and a set of verification flags kept as strings in which "1" marks a step done. Unknown
 * keys are skipped. Only uname, mobile and ava have annotated setters; the other fields are read
 * through their getters alone.
 */
package com.renvetor.atourong.model.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.account.AccountSettingImg;
import java.io.Serializable;

/**
 * Account settings and verification flags ("1" done) as the server sends them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountSettingData implements Serializable {

    private String uname;
    private String mobile;
    private String real_name;
    private String email;
    /**
     * This is a label for the safety level as the server words it, not a number to compute with.
     */
    private String safe_level_label;
    /**
     * Each is_ flag is a string, so test it with "1".equals(flag), which also gives false when the
     * flag is null.
     */
    private String is_id_auth;
    private String is_email_auth;
    private String is_mobile_auth;
    private String is_paypwd_mobile_set;
    private String is_binding_bank;
    private String is_set_sqa;
    private String is_set_uname;
    private AccountSettingImg ava;

    public String getUname() {
        return uname;
    }

    @JsonProperty("uname")
    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getMobile() {
        return mobile;
    }

    @JsonProperty("mobile")
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getEmail() {
        return email;
    }

    public String getSafe_level_label() {
        return safe_level_label;
    }

    public String getIs_id_auth() {
        return is_id_auth;
    }

    public String getIs_email_auth() {
        return is_email_auth;
    }

    public String getIs_mobile_auth() {
        return is_mobile_auth;
    }

    public String getIs_paypwd_mobile_set() {
        return is_paypwd_mobile_set;
    }

    public String getIs_binding_bank() {
        return is_binding_bank;
    }

    public String getIs_set_sqa() {
        return is_set_sqa;
    }

    public String getIs_set_uname() {
        return is_set_uname;
    }

    public AccountSettingImg getAva() {
        return ava;
    }

    @JsonProperty("ava")
    public void setAva(AccountSettingImg ava) {
        this.ava = ava;
    }
}
