package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One material image of a project: big is the full-size image url.
 */
public class FinaceItemBaseInfoCailiaoItem implements Serializable {
    private String small;
    private String big;
    private String name;

    public String getBig() {
        return big;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
