/*
 * Holds the parsed answer of the update check: data is one UpdateManagerData whose fields are
 * read-only strings kept exactly as received.
 */
package com.galrorel.common.model;

import java.io.Serializable;

/**
 * Answer of Mobile2/MobileVersion/checkUpdate: the newest version and where to get it.
 */
public class UpdateModel extends BaseModel {

    private UpdateManagerData data;

    public UpdateManagerData getData() {
        return data;
    }

    public void setData(UpdateManagerData data) {
        this.data = data;
    }

    public static class UpdateManagerData implements Serializable {

        /**
         * No field is parsed or checked here. A caller comparing versions or reading the size must
         * convert the strings itself and handle null, because the getters return whatever was
         * filled in.
         */
        private String version;
        private String update;
        private String size;
        private String product_trash;
        private String download;
        private String crc;
        private String android_remark;

        public String getAndroid_remark() {
            return android_remark;
        }

        public String getVersion() {
            return version;
        }

        public String getUpdate() {
            return update;
        }

        public String getSize() {
            return size;
        }

        public String getProduct_trash() {
            return product_trash;
        }

        public String getDownload() {
            return download;
        }

        public String getCrc() {
            return crc;
        }

    }
}
