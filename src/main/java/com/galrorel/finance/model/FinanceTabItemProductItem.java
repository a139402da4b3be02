/*
 * Holds one product row for list screens: display text for rate, term, bid status, remaining
 * amount and progress, plus a list of tag beans. FinanceTabItemQFXModel,
 * FinanceTabItemSoldoutModel, FinanceTabItemTypeAllModel and FinanceTabItemTypeCategoryModel all
 * carry lists of this type, so changing a field here changes every one of those payloads.
 */
package com.galrorel.finance.model;

import java.io.Serializable;
import java.util.List;

/**
 * One product row of the home and product lists.
 */
public class FinanceTabItemProductItem implements Serializable {
    private String id;
    private String prj_name;
    private String prj_business_type_name;
    /**
     * year_rate and time_limit stay as the text that was delivered. Formatting and numeric
     * comparison are the caller's job, and parsing a null value throws.
     */
    private String year_rate;
    private String time_limit;
    private String time_limit_unit_view;
    private String bid_status;
    /**
     * start_bid_time_diff is kept as text. A caller that needs a countdown must parse it itself.
     */
    private String start_bid_time_diff;
    private String remaining_amount_view;
    private String schedule;
    private String is_xjh;
    /**
     * icons is null unless something fills it, so check for null before iterating.
     */
    private List<VBean> icons;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrj_name() {
        return prj_name;
    }

    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }

    public String getTime_limit_unit_view() {
        return time_limit_unit_view;
    }

    public String getBid_status() {
        return bid_status;
    }

    public void setBid_status(String bid_status) {
        this.bid_status = bid_status;
    }

    public String getStart_bid_time_diff() {
        return start_bid_time_diff;
    }

    public void setStart_bid_time_diff(String start_bid_time_diff) {
        this.start_bid_time_diff = start_bid_time_diff;
    }

    public String getRemaining_amount_view() {
        return remaining_amount_view;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getIs_xjh() {
        return is_xjh;
    }

    public List<VBean> getIcons() {
        return icons;
    }

    /**
     * A coloured tag shown on a product row.
     */
    public static class VBean implements Serializable {
        /**
         * VBean is a static nested class, so it can be created and deserialized without an outer
         * product instance. color is raw text, and any code that turns it into a display color
         * must cope with a malformed value.
         */
        private String title;
        private String color;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
