/*
 * Wraps an answer whose data object nests as data, then fadadaUrl, then viewpdf_url; each class's
 * field names must equal the JSON keys for parsing to fill them.
 */
package com.galrorel.common.model;

import java.io.Serializable;

/**
 * An agreement: its title and HTML content, or a PDF address (fadadaUrl.viewpdf_url) for sealed ones.
 */
public class AgreementJsonModel extends BaseModel {

    private AgreementData data;

    /**
     * Null when the answer has no data object.
     */
    public AgreementData getData() {
        return data;
    }

    public void setData(AgreementData data) {
        this.data = data;
    }

    public static class AgreementData implements Serializable {

        private String title;
        private String content;
        private ElectronicSealData fadadaUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Null when the answer has no fadadaUrl object, so check it before calling getViewpdf_url.
         */
        public ElectronicSealData getFadadaUrl() {
            return fadadaUrl;
        }

        /**
         * Static, so a parser can create it without an enclosing AgreementData instance.
         */
        public static class ElectronicSealData implements Serializable {

            private String viewpdf_url;
            private String download_url;

            public String getViewpdf_url() {
                return viewpdf_url;
            }

        }
    }
}
