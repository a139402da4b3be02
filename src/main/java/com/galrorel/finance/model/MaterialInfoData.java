/*
 * Holds one material entry's name and two image strings. Code reads the name and the big image
 * through accessors.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

/**
 * One material image of a project.
 */
public class MaterialInfoData implements Serializable {
    private String name;
    private String small;
    private String big;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBig() {
        return big;
    }
}
