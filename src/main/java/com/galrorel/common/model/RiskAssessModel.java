/*
 * Carries the settings of a risk assessment prompt as plain strings with getters and setters: an
 * isShowRisk flag, the prompt message, whether the choice is forced, the assessment status and
 * result, and the URL that opens the assessment.
 */
package com.galrorel.common.model;

/**
 * Unlike BaseModel it implements no interface and is not Serializable, so it carries no success or
 * login checks.
 */
public class RiskAssessModel  {

    private String isShowRisk;
    private String riskMsg;     // 风险测评提示信息
    private String isCompel;    // 是否强制选择
    private String assess_status;    // 风险测评状态
    private String assess_result;    // 风险测评结果
    private String assessUrl;   //  跳转测评的url
    public String getIsShowRisk() {
        return isShowRisk;
    }

    public void setIsShowRisk(String isShowRisk) {
        this.isShowRisk = isShowRisk;
    }

    public String getIsCompel() {
        return isCompel;
    }

    public void setIsCompel(String isCompel) {
        this.isCompel = isCompel;
    }

    public String getRiskMsg() {
        return riskMsg;
    }

    public void setRiskMsg(String riskMsg) {
        this.riskMsg = riskMsg;
    }

    public String getAssess_status() {
        return assess_status;
    }

    public void setAssess_status(String assess_status) {
        this.assess_status = assess_status;
    }

    public String getAssess_result() {
        return assess_result;
    }

    public void setAssess_result(String assess_result) {
        this.assess_result = assess_result;
    }

    public String getAssessUrl() {
        return assessUrl;
    }

    public void setAssessUrl(String assessUrl) {
        this.assessUrl = assessUrl;
    }
}
