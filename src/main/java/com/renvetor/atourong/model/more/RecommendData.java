/*
 * Holds a recommended entry parsed by Jackson: a title, an image path and an Img whose Attach
 * holds one plain URL and three size-suffixed URLs. Img and Attach are inner classes, so each
 * instance is tied to an enclosing object of the class around it.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendData extends BaseData {

	public Img img;
	public String img_path;
	public String title;
	
	public RecommendData() {
	}

	public RecommendData(String s) {
	}

	public Img getImg() {
		return img;
	}

	public String getImg_path() {
		return img_path;
	}

	public String getTitle() {
		return title;
	}

	@JsonProperty("img")
	public void setImg(Img img) {
		this.img = img;
	}

	/**
	 * Has no annotation, so Jackson takes the key name from the setter itself, which here gives
	 * "img_path".
	 */
	public void setImg_path(String img_path) {
		this.img_path = img_path;
	}

	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}
	
	public class Img extends BaseData {
		
		/**
		 * Package-private, like the Attach fields, so code outside the package reads them only
		 * through getters.
		 */
		Attach attach;

		public Img() {
		}

		public Img(String s) {
		}

		public Attach getAttach() {
			return attach;
		}

		@JsonProperty("attach")
		public void setAttach(Attach attach) {
			this.attach = attach;
		}

		public class Attach extends BaseData {
			
			/**
			 * Each URL field is filled from the JSON key spelled like it, for example "url_s300"
			 * into url_s300.
			 */
			String url;
			String url_s100;
			String url_s300;
			String url_s700;

			public Attach() {
			}

			public Attach(String s) {
			}

			public String getUrl() {
				return url;
			}

			public String getUrl_s100() {
				return url_s100;
			}

			public String getUrl_s300() {
				return url_s300;
			}

			public String getUrl_s700() {
				return url_s700;
			}

			@JsonProperty("url")
			public void setUrl(String url) {
				this.url = url;
			}
			@JsonProperty("url_s100")
			public void setUrl_s100(String url_s100) {
				this.url_s100 = url_s100;
			}
			@JsonProperty("url_s300")
			public void setUrl_s300(String url_s300) {
				this.url_s300 = url_s300;
			}
			@JsonProperty("url_s700")
			public void setUrl_s700(String url_s700) {
				this.url_s700 = url_s700;
			}
		}
	}

}
