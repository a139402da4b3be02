/*
 * Carries the data of a purchase answer as Jackson reads it, ignoring unknown keys. Each field is
 * bound through its annotated setter, except title1 and message1-3, which have getters only. Any
 * key missing from the answer leaves its field null, so a result page must check for null before
 * reading content or the lists.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import java.io.Serializable;

/**
 * Result of a purchase: the order, the rows of figures (content) and, for a savings-plan order, the lines of its result page (title1, message1-3).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinancePayResultData implements Serializable {

    private String order_id;
    /**
     * This is a two-level array as the server sends it, where each inner array is one row of
     * figures. Rows may differ in length, so read each row's own length.
     */
    private String[][] content;
    private String prj_name;
    private String prj_business_type_name;
    /**
     * This value is kept as text, so compare it as a string.
     */
    private String show_security_icon;
    private List<String> title1;
    private List<String> message1;
    private List<String> message2;
    private List<String> message3;

    public String getOrder_id() {
        return order_id;
    }

    @JsonProperty("order_id")
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String[][] getContent() {
        return content;
    }

    @JsonProperty("content")
    public void setContent(String[][] content) {
        this.content = content;
    }

    public String getPrj_name() {
        return prj_name;
    }

    @JsonProperty("prj_name")
    public void setPrj_name(String prj_name) {
        this.prj_name = prj_name;
    }

    public String getPrj_business_type_name() {
        return prj_business_type_name;
    }

    @JsonProperty("prj_business_type_name")
    public void setPrj_business_type_name(String prj_business_type_name) {
        this.prj_business_type_name = prj_business_type_name;
    }

    public String getShow_security_icon() {
        return show_security_icon;
    }

    @JsonProperty("show_security_icon")
    public void setShow_security_icon(String show_security_icon) {
        this.show_security_icon = show_security_icon;
    }

    public List<String> getTitle1() {
        return title1;
    }

    public List<String> getMessage1() {
        return message1;
    }

    public List<String> getMessage2() {
        return message2;
    }

    public List<String> getMessage3() {
        return message3;
    }
}
