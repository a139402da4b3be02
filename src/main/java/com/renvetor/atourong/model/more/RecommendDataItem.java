/*
 * Holds one recommended entry parsed by Jackson: href, id, title, an image path and a
 * RecommendImgData object under "img". Undeclared keys are ignored.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendDataItem extends BaseData {

	/**
	 * Fields are public, so they can be set directly as well as through the setters.
	 */
	public String href;
	public String id;
	public RecommendImgData img;
	public String img_path;
	public String title;
	
	public RecommendDataItem() {
	}
	public RecommendDataItem(String s) {
	}
	
	public String getHref() {
		return href;
	}
	public String getId() {
		return id;
	}
	public RecommendImgData getImg() {
		return img;
	}
	public String getImg_path() {
		return img_path;
	}
	public String getTitle() {
		return title;
	}
	
	@JsonProperty("href")
	public void setHref(String href) {
		this.href = href;
	}
	
	@JsonProperty("id")
	public void setId(String id) {
		this.id = id;
	}
	
	@JsonProperty("img")
	public void setImg(RecommendImgData img) {
		this.img = img;
	}
	
	/**
	 * Without an annotation this setter still binds the key "img_path", as Jackson derives the
	 * name from the method.
	 */
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}
	
	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}
	

}
