/*
 * Holds four strings describing content to share: a URL, a title, a message and an image URL. No
 * key names are annotated, so Jackson binds each by its bean name, such as "shareUrl", and
 * undeclared keys are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;

/**
 * 分享数据
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareInfoData extends BaseData implements Serializable{

	/**
	 * Sets the Java serialization version id explicitly instead of letting the runtime compute one
	 * from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String shareUrl;
	private String title;
	private String shareMessage;
	private String imgUrl;
	
	public ShareInfoData() {
		super();
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public String getTitle() {
		return title;
	}
	public String getShareMessage() {
		return shareMessage;
	}
	public String getImgUrl() {
		return imgUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareMessage(String shareMessage) {
		this.shareMessage = shareMessage;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
}
