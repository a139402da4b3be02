/*
 * The group's k holds its title and v its rows, and each VBean is another pair of strings; only
 * the values have setters, so keys stay as parsed.
 */
package com.galrorel.finance.model;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of key/value rows on the project detail page.
 */
public class FinaceItemBaseInfoExtensionItem implements Serializable {
    private String k;
    private List<VBean> v;

    public String getK() {
        return k;
    }

    public List<VBean> getV() {
        return v;
    }

    public void setV(List<VBean> v) {
        this.v = v;
    }

    /**
     * A single row; its k and v are independent of the group's.
     */
    public static class VBean implements Serializable {
        private String k;
        private String v;

        public String getK() {
            return k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }
}
