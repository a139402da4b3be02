package com.galrorel.common.model;

import java.io.Serializable;

/**
 * Paging part of a list answer; the numbers are the strings the server sends.
 */
public class Page implements Serializable {

    private String page;
    private String current_page;
    private String total_page;
    private String total;
    private String all_loaded;
    private String next;
    private String prev;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAll_loaded() {
        return all_loaded;
    }

    public String getNext() {
        return next;
    }

    public String getPrev() {
        return prev;
    }

    /** current_page as a number, 0 when it is not one. */
    public int getCurrentPage() {
        return toInt(current_page);
    }

    /** total_page as a number, 0 when it is not one. */
    public int getTotalPages() {
        return toInt(total_page);
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
