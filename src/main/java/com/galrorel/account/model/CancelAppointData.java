/*
 * Holds the result of cancelling an appointment: an xoid, display and reinvest flags, a quit date
 * and a nested QuitContentData. All are exposed through plain accessors with no checks.
 */
package com.galrorel.account.model;

public class CancelAppointData {

    /**
     * These flags are strings. is_display_reinvest_button and is_display_reinvest are separate
     * keys, and nothing here ties them together or to reinvest_flag.
     */
    private String is_display_reinvest_button;
    private String xoid;
    private String is_display_reinvest;
    private String reinvest_flag;

    public String getReinvest_flag() {
        return reinvest_flag;
    }

    public void setReinvest_flag(String reinvest_flag) {
        this.reinvest_flag = reinvest_flag;
    }

    public String getIs_display_reinvest_button() {
        return is_display_reinvest_button;
    }

    public void setIs_display_reinvest_button(String is_display_reinvest_button) {
        this.is_display_reinvest_button = is_display_reinvest_button;
    }

    public String getXoid() {
        return xoid;
    }

    public void setXoid(String xoid) {
        this.xoid = xoid;
    }

    public String getIs_display_reinvest() {
        return is_display_reinvest;
    }

    public void setIs_display_reinvest(String is_display_reinvest) {
        this.is_display_reinvest = is_display_reinvest;
    }

    public QuitContentData getQuit_content() {
        return quit_content;
    }

    public void setQuit_content(QuitContentData quit_content) {
        this.quit_content = quit_content;
    }

    public String getQuit_date() {
        return quit_date;
    }

    public void setQuit_date(String quit_date) {
        this.quit_date = quit_date;
    }

    /**
     * Null when the response omits quit_content, so check it before reading the nested fields.
     */
    private QuitContentData quit_content;

    /**
     * quit_date stays a string; no date parsing or format check happens here.
     */
    private String quit_date;
}
