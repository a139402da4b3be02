/*
 * Carries the result of a risk-assessment check before investing: status codes and switches as
 * strings, the addresses of assessment pages, and a message. Every code is text, so checks need
 * string comparison, for example "1".equals(getIsCompel()), which returns false rather than
 * throwing when the field is null. A null value means the key was absent or never set.
 */
package com.galrorel.finance.model;

import java.io.Serializable;

public class RiskAssessData implements Serializable {
	/**
	 * 10：数据库中查询认证成功 20：手机号是否符合投资人所认证的手机号30：当前客户认证昨日失败
	 */
	private String isShowRisk;

	public String getIsShowRisk() {
		return isShowRisk;
	}

	/**
	 * 1-跳转风险测评界面否则直接投资
	 */
	private String alertType;

	/**
	 * Returned as text; testing it against "1" follows the same string comparison as the other
	 * codes.
	 */
	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	/**
	 * 风险测评url
	 */
	private String riskUrl;

	/**
	 * Kept apart from assessUrl; the class holds both and never chooses between them.
	 */
	public String getRiskUrl() {
		return riskUrl;
	}

	public void setRiskUrl(String riskUrl) {
		this.riskUrl = riskUrl;
	}

	/**
	 * 0:执行1:不执行
	 */
	private String risk_protocol_compel;

	/**
	 * Text flag; its values are not validated, so an unexpected string passes through unchanged.
	 */
	public String getRisk_protocol_compel() {
		return risk_protocol_compel;
	}

	public void setRisk_protocol_compel(String risk_protocol_compel) {
		this.risk_protocol_compel = risk_protocol_compel;
	}

	/**
	 * 0:执行1:不执行
	 */
	private String assess_switch_compel;

	public String getAssess_switch_compel() {
		return assess_switch_compel;
	}

	public void setAssess_switch_compel(String assess_switch_compel) {
		this.assess_switch_compel = assess_switch_compel;
	}

	/**
	 * Writes only isShowRisk; placement among the other accessors has no effect on behaviour.
	 */
	public void setIsShowRisk(String isShowRisk) {
		this.isShowRisk = isShowRisk;
	}

	/**
	 * 1-强制，0-非强制
	 */
	private String isCompel;

	public String getIsCompel() {
		return isCompel;
	}

	public void setIsCompel(String isCompel) {
		this.isCompel = isCompel;
	}

	/**
	 * 风险测评信息预留信息
	 */
	private String riskMsg;

	public String getRiskMsg() {
		return riskMsg;
	}

	public void setRiskMsg(String riskMsg) {
		this.riskMsg = riskMsg;
	}

	/**
	 * Status text stored as set, with no fixed value set enforced here.
	 */
	private String assess_status;

	public String getAssess_status() {
		return assess_status;
	}

	public void setAssess_status(String assess_status) {
		this.assess_status = assess_status;
	}

	private String assess_result;

	public String getAssess_result() {
		return assess_result;
	}

	public void setAssess_result(String assess_result) {
		this.assess_result = assess_result;
	}

	private String assessUrl;

	public String getAssessUrl() {
		return assessUrl;
	}

	public void setAssessUrl(String assessUrl) {
		this.assessUrl = assessUrl;
	}

}
