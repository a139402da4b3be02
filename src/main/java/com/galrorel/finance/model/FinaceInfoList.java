/*
 * Wraps a finance project list: x_list holds the project entries and select_data holds a single
 * chosen entry. Investment limits, protocol name and risk assessment sit alongside them. Gson
 * fills the object from JSON field names, so the camel-case accessor names such as getXList do not
 * affect mapping.
 */
package com.galrorel.finance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 理财详情话列表model wrapp的对象
 */
public class FinaceInfoList {

    /**
     * 那个期限成功的
     */
    private FinanceInfoDetailData select_data;

    private String amount;               //投资限额
    private String amount_view;          //投资限额str
    private String protocol_name;
    /**
     * Maps the JSON key risk_assess onto riskAssessData; FinaceInfoDetail maps the same type
     * without this annotation.
     */
    @SerializedName("risk_assess")
    private RiskAssessData riskAssessData;// 风险评估内容

    /**
     * Gson reads the JSON key x_list; renaming this field breaks mapping, while renaming getXList
     * would not.
     */
    private List<FinanceInfoDetailData> x_list;

    public FinaceInfoList() {}

    /**
     * The argument is ignored; every field stays null.
     */
    public FinaceInfoList(String s) {}

    public List<FinanceInfoDetailData> getXList() {
        return x_list;
    }

    public void setXList(List<FinanceInfoDetailData> x_list) {
        this.x_list = x_list;
    }

    public FinanceInfoDetailData getSelect_data() {
        return select_data;
    }

    public void setSelect_data(FinanceInfoDetailData select_data) {
        this.select_data = select_data;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_view() {
        return amount_view;
    }

    public void setAmount_view(String amount_view) {
        this.amount_view = amount_view;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    public RiskAssessData getRiskAssessData() {
        return riskAssessData;
    }

    public void setRiskAssessData(RiskAssessData riskAssessData) {
        this.riskAssessData = riskAssessData;
    }
}
