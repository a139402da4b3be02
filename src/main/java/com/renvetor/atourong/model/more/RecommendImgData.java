/*
 * Carries a recommendation picture as Jackson reads it, with the addresses inside the nested
 * "attach" object and unknown keys skipped at both levels.
 */
package com.renvetor.atourong.model.more;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvetor.atourong.model.BaseData;

/**
 * Image of a recommendation: img.attach holds the full url and the 300 and 700 px versions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendImgData extends BaseData {

    private Attach attach;

    public Attach getAttach() {
        return attach;
    }

    /**
     * This class is static so Jackson can create it without an outer RecommendImgData instance. It
     * carries its own ignore-unknown rule because the outer class's annotation does not apply to
     * nested classes.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attach extends BaseData {
        private String url;
        private String url_s300;
        private String url_s700;

        public String getUrl() {
            return url;
        }

        @JsonProperty("url")
        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl_s300() {
            return url_s300;
        }

        @JsonProperty("url_s300")
        public void setUrl_s300(String url_s300) {
            this.url_s300 = url_s300;
        }

        public String getUrl_s700() {
            return url_s700;
        }
    }
}
