/*
 * Holds one security question the user can choose, all as strings; only id has a setter, so the
 * code fields and the rest are filled only when the answer is read by reflection.
 */
package com.galrorel.account.model;

import java.io.Serializable;

/**
 * One security question the user can choose.
 */
public class SafeQuestionSelectData implements Serializable {
    private String id;
    private String code_key;
    private String code_no;
    private String code_name;
    private String lang_type;
    /**
     * Kept as a string, so sorting by it is lexical unless parsed: "10" sorts before "9".
     */
    private String order;
    private String is_public;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode_key() {
        return code_key;
    }

    public String getCode_no() {
        return code_no;
    }

    public String getCode_name() {
        return code_name;
    }

    public String getLang_type() {
        return lang_type;
    }

    public String getOrder() {
        return order;
    }

    public String getIs_public() {
        return is_public;
    }
}
