package com.renvetor.atourong.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Base of the old version's "data" parts. Keeps the one value a subclass may be built with
 * (an amount or text shown before the server answers).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseData implements Serializable {

    private String value;

    public BaseData() {
    }

    public BaseData(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
