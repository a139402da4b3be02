/*
 * Holds the paging part of a list answer as parsed from JSON, with unknown keys skipped. Every
 * value stays the server's string, so callers must parse numbers before comparing them: as
 * strings, a current_page of "10" sorts before a total_page of "9".
 */
package com.renvetor.atourong.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Paging part of a list answer; the numbers stay the strings the server sends.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Page implements Serializable {

    private String page;
    private String current_page;
    private String total_page;
    private String total;
    /**
     * Unlike the fields above, all_loaded, next and prev have no annotated setter and are read
     * only through their getters.
     */
    private String all_loaded;
    private String next;
    private String prev;

    public String getPage() {
        return page;
    }

    @JsonProperty("page")
    public void setPage(String page) {
        this.page = page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    @JsonProperty("current_page")
    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getTotal_page() {
        return total_page;
    }

    @JsonProperty("total_page")
    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }

    public String getTotal() {
        return total;
    }

    @JsonProperty("total")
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
}
