package com.galrorel.account.bean;

import java.io.Serializable;

/**
 * A label and its value, one row of a detail list.
 */
public class KeyValueBean implements Serializable {
    private String key;
    private String value;

    public KeyValueBean() {
    }

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
