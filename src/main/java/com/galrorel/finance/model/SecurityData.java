/*
 * Holds the safeguard details of a project: flags and titles as strings, many sections as lists of
 * text lines, and a list of risk-reserve items. Each getter returns the list object itself, so
 * changes a caller makes to a returned list show up in this model. An absent key leaves a field
 * null while an empty array gives an empty list, so views must either treat null and empty alike
 * or tell them apart deliberately.
 */
package com.galrorel.finance.model;

import java.util.ArrayList;

/**
 * 保障措施
 */
public class SecurityData {
	
	private String prj_business_type;//属于新政点标识：
	
	private String tip_show;//新政点说明：
	
	/**
	 * Items of FinaceItemSafeExtensionItem, unlike the other sections, which are lists of plain
	 * strings.
	 */
	private ArrayList<FinaceItemSafeExtensionItem> risk_reserve_guarantee ;//风险准备金
	
	public String getPrj_business_type() {
		return prj_business_type;
	}

	public void setPrj_business_type(String prj_business_type) {
		this.prj_business_type = prj_business_type;
	}

	public String getTip_show() {
		return tip_show;
	}

	public void setTip_show(String tip_show) {
		this.tip_show = tip_show;
	}

	public ArrayList<FinaceItemSafeExtensionItem> getRisk_reserve_guarantee() {
		return risk_reserve_guarantee;
	}

	public void setRisk_reserve_guarantee(
			ArrayList<FinaceItemSafeExtensionItem> risk_reserve_guarantee) {
		this.risk_reserve_guarantee = risk_reserve_guarantee;
	}
	
	/**
	 * 是否是零担保 1-零担保 0-非零担保，‘’--老项目 部分字段不显示
	 */
	private String is_noguarantor;
	
	/**
	 * Returned as text with no default, so "1".equals(...) is false for "0", for an empty string
	 * and for null alike; code that must separate those cases tests each.
	 */
	public String getIs_noguarantor() {
		return is_noguarantor;
	}

	public void setIs_noguarantor(String is_noguarantor) {
		this.is_noguarantor = is_noguarantor;
	}

	/**
	 * 零担保显示的内容
	 */
	private ArrayList<String> is_noguarantordet;

	/**
	 * Lines of text, returned as the same list object this model holds.
	 */
	public ArrayList<String> getIs_noguarantordet() {
		return is_noguarantordet;
	}

	public void setIs_noguarantordet(ArrayList<String> is_noguarantordet) {
		this.is_noguarantordet = is_noguarantordet;
	}

	/**
	 * 风控审核
	 */
	private ArrayList<String> risk_audit;

	public ArrayList<String> getRisk_audit() {
		return risk_audit;
	}

	public void setRisk_audit(ArrayList<String> risk_audit) {
		this.risk_audit = risk_audit;
	}
		

	/**
	 * 限额控制 
	 */
	private ArrayList<String> quota_control;

	public ArrayList<String> getQuota_control() {
		return quota_control;
	}

	public void setQuota_control(ArrayList<String> quota_control) {
		this.quota_control = quota_control;
	}

	/**
	 * 交易资金控制
	 */
	private ArrayList<String> capital_control;

	public ArrayList<String> getCapital_control() {
		return capital_control;
	}

	public void setCapital_control(ArrayList<String> capital_control) {
		this.capital_control = capital_control;
	}

	/**
	 * 保障措施
	 */
	private ArrayList<String> guarantee_measure;

	public ArrayList<String> getGuarantee_measure() {
		return guarantee_measure;
	}

	public void setGuarantee_measure(ArrayList<String> guarantee_measure) {
		this.guarantee_measure = guarantee_measure;
	}

	/**
	 * 新增：客户经理编号：
	 */
    private String prj_manager_no;
	
	/**
	 * Kept as text, so any leading zeros in the number are preserved.
	 */
	public String getPrj_manager_no() {
		return prj_manager_no;
	}

	public void setPrj_manager_no(String prj_manager_no) {
		this.prj_manager_no = prj_manager_no;
	}

	private String guarantee_title;

	private ArrayList<String> risk_msg;

	
	public String getGuarantee_title() {
		return guarantee_title;
	}

	public void setGuarantee_title(String guarantee_title) {
		this.guarantee_title = guarantee_title;
	}

	public ArrayList<String> getRisk_msg() {
		return risk_msg;
	}

	public void setRisk_msg(ArrayList<String> risk_msg) {
		this.risk_msg = risk_msg;
	}
	/**
	 * Plain title text; nothing here ties it to diya_content, so each is set and read on its own.
	 */
	public String getDiya_title() {
		return diya_title;
	}

	public void setDiya_title(String diya_title) {
		this.diya_title = diya_title;
	}

	public ArrayList<String> getGuarantee_content() {
		return guarantee_content;
	}

	public void setGuarantee_content(ArrayList<String> guarantee_content) {
		this.guarantee_content = guarantee_content;
	}

	public ArrayList<String> getDiya_content() {
		return diya_content;
	}

	public void setDiya_content(ArrayList<String> diya_content) {
		this.diya_content = diya_content;
	}

	/**
	 * 抵押标题
	 */
	private String diya_title;
	/**
	 * 保证资料
	 */
	private ArrayList<String> guarantee_content;
	/**
	 * 抵押资料
	 */
	private ArrayList<String> diya_content;

	/**
	 * Returned by reference like the other lists; null when the payload has no such key.
	 */
	public ArrayList<String> getJjs_safe_desc() {
		return jjs_safe_desc;
	}

	public void setJjs_safe_desc(ArrayList<String> jjs_safe_desc) {
		this.jjs_safe_desc = jjs_safe_desc;
	}

	/**
	 * 在非担保、零担保的情况下的警示信息集合
	 */
	private ArrayList<String> jjs_safe_desc;
}
