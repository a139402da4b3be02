/*
 * Models a project's procedure as a tree. Each node has time, title and header text and up to four
 * child lists of further nodes. Nothing here creates those lists, so a walker must recurse into
 * each one and treat a null list as having no children.
 */
package com.galrorel.finance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Recursive shape: ready, begin, stream and end each hold entries of this same type.
 */
public class FinancePrjProcedureData implements Serializable {
    private String time;
    private String title;
    private String header;
    /**
     * The list setters keep the caller's list by reference, so later changes to that list show
     * through the matching getter.
     */
    private List<FinancePrjProcedureData> ready;
    private List<FinancePrjProcedureData> begin;
    private List<FinancePrjProcedureData> stream;
    private List<FinancePrjProcedureData> end;
    /**
     * show_remark and tip_show have getters only, so they get values only through reflective
     * filling such as deserialization.
     */
    private String show_remark;
    private String tip_show;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<FinancePrjProcedureData> getReady() {
        return ready;
    }

    public void setReady(List<FinancePrjProcedureData> ready) {
        this.ready = ready;
    }

    public List<FinancePrjProcedureData> getBegin() {
        return begin;
    }

    public void setBegin(List<FinancePrjProcedureData> begin) {
        this.begin = begin;
    }

    public List<FinancePrjProcedureData> getStream() {
        return stream;
    }

    public List<FinancePrjProcedureData> getEnd() {
        return end;
    }

    public void setEnd(List<FinancePrjProcedureData> end) {
        this.end = end;
    }

    public String getShow_remark() {
        return show_remark;
    }

    public String getTip_show() {
        return tip_show;
    }
}
