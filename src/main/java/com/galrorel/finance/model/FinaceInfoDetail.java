/*
 * Gathers investment limits, transfer amounts, custody state and risk assessment for one finance
 * project, plus the project's own details in x_prj. It does not extend BaseModel, so it is used as
 * a payload inside another response. Each value is only stored and returned through a getter and
 * setter; nothing is checked or derived.
 */
package com.galrorel.finance.model;

/**
 * <p>Description: 理财详情包装类</p>
 */
public class FinaceInfoDetail
{
    private String amount;               //投资限额
    private String user_level_access;    //是否是vip项目
    private String amount_view;          //投资限额str
    private String protocol_name;        // 债权转让
    private String zs_amount;            // 资产转让
    private String zs_amount_view;       // 理财项目剩余额度
    /**
     * Unlike FinaceInfoList this field has no SerializedName, so Gson maps it from a JSON key
     * named riskAssessData, not risk_assess.
     */
    private RiskAssessData riskAssessData;// 风险评估内容
    /**
     * Kept as a string, so callers compare against the text values instead of a boolean.
     */
    private String cgState;             //存管交易状态 Y开通 N未开通
    private String depositoryUrl;       //存管重启url

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getUser_level_access() {
        return user_level_access;
    }

    public void setUser_level_access(String user_level_access) {
        this.user_level_access = user_level_access;
    }

    public String getZs_amount_view() {
        return zs_amount_view;
    }

    public void setZs_amount_view(String zs_amount_view) {
        this.zs_amount_view = zs_amount_view;
    }

    public RiskAssessData getRiskAssessData() {
        return riskAssessData;
    }

    public void setRiskAssessData(RiskAssessData riskAssessData) {
        this.riskAssessData = riskAssessData;
    }

    public String getAmount_view() {
        return amount_view;
    }

    public void setAmount_view(String amount_view) {
        this.amount_view = amount_view;
    }

    /**
     * Nested project details; null when the response omits x_prj.
     */
    private FinanceInfoDetailData x_prj;


    public FinanceInfoDetailData getX_prj() {
        return x_prj;
    }

    public void setX_prj(FinanceInfoDetailData x_prj) {
        this.x_prj = x_prj;
    }

    public String getProtocol_name() {
        return protocol_name;
    }

    public void setProtocol_name(String protocol_name) {
        this.protocol_name = protocol_name;
    }

    public String getZs_amount() {
        return zs_amount;
    }

    public void setZs_amount(String zs_amount) {
        this.zs_amount = zs_amount;
    }

    public String getCgState() {
        return cgState;
    }

    public void setCgState(String cgState) {
        this.cgState = cgState;
    }

    public String getDepositoryUrl() {
        return depositoryUrl;
    }

    public void setDepositoryUrl(String depositoryUrl) {
        this.depositoryUrl = depositoryUrl;
    }
}
