/*
 * Holds the texts and links for sharing a red packet and for the landing-page notices, all as
 * package-private strings. It extends BaseModel, so it also carries whatever fields that base
 * defines, and declares Serializable itself. No method formats or checks any value.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

public class ShareBonusData extends BaseModel implements Serializable{

	public ShareBonusData() {}

	/**
	 * Creates an empty instance; the argument is not stored, so every field starts null.
	 */
	public ShareBonusData(String s) {}

	/**
	 * Flag as text; "1".equals(getIs_alert()) tests it and gives false when the field is null.
	 */
	public String getIs_alert() {
		return is_alert;
	}

	public void setIs_alert(String is_alert) {
		this.is_alert = is_alert;
	}

	public String getInvest_notice() {
		return invest_notice;
	}

	public void setInvest_notice(String invest_notice) {
		this.invest_notice = invest_notice;
	}

	public String getBonus_notice() {
		return bonus_notice;
	}

	public void setBonus_notice(String bonus_notice) {
		this.bonus_notice = bonus_notice;
	}

	public String getShare_notice() {
		return share_notice;
	}

	public void setShare_notice(String share_notice) {
		this.share_notice = share_notice;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getShare_title() {
		return share_title;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public String getShare_content() {
		return share_content;
	}

	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}

	/**
	 * Link text returned as set, with no encoding applied.
	 */
	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	/**
	 * 提示信息
	 */
	String is_alert;// 投资提醒项目,为1时，落地页提示弹窗提醒

	String invest_notice;// 投资提醒,落地页提示弹窗提醒

	String bonus_notice;// 非投资用户搜索关键字可输入专享。（输入专享页面进入专享立即领取页面，提示文案如下：）

	String share_notice;// 分享图片二维码提示文案

	String img_url;// 二维码图片展示

	String share_title;// 分享红包微信标题

	String share_content;// 分享红包微信正文

	String share_url;// 分享红包微信链接

}
