/*
 * Carries two link strings, download_url and viewpdf_url, which Jackson fills through the
 * annotated setters while skipping any other keys.
 */
package com.renvetor.atourong.model.finance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Fadada_urlData extends BaseData implements Serializable {
    /**
     * Either field stays null when its key is missing, and a key spelled differently in the JSON
     * is ignored rather than raising an error.
     */
    String download_url;
    String viewpdf_url;

    public String getDownload_url() {
        return this.download_url;
    }

    public String getViewpdf_url() {
        return this.viewpdf_url;
    }

    @JsonProperty("download_url")
    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    @JsonProperty("viewpdf_url")
    public void setViewpdf_url(String viewpdf_url) {
        this.viewpdf_url = viewpdf_url;
    }
}
