/*
 * Response whose "data" key is a JSON array of loading entries, read into the list field. Each
 * entry nests img, then attach, then url. The image address is therefore reached through
 * getImg().getAttach().getUrl(), and each step can be null when its key is missing. The title, url
 * and pay keys shown in the sample have no matching field in LoadingData, so Gson skips them.
 */
package com.renvetor.atourong.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

import java.util.List;

public class LoadModel extends BaseModel {

    /**
     * data : [{"img":{"attach":{"url":""}},"title":"","url":"","pay":""}]
     * status : 1
     * errno :
     * msg :
     */

    @SerializedName("data")
    private List<LoadingData> list;

    public List<LoadingData> getList() {
        return list;
    }

    public void setList(List<LoadingData> list) {
        this.list = list;
    }

    /**
     * Only img is mapped, so the extra keys in each array element are dropped during parsing.
     */
    public static class LoadingData{
        /**
         * img : {"attach":{"url":""}}
         * title :
         * url :
         * pay :
         */

        @SerializedName("img")
        private LoadingImg img;


        public LoadingData() {
        }

        /**
         * Builds the same empty entry as the no-arg constructor, since str is not stored anywhere.
         */
        public LoadingData(String str) {
        }



        public LoadingImg getImg() {
            return img;
        }

        public void setImg(LoadingImg img) {
            this.img = img;
        }

        /**
         * Matched by field name: its attach field reads the "attach" object inside "img".
         */
        public static class LoadingImg {

            public LoadingImg() {
            }

            public LoadingImg(String str) {
            }

            /**
             * attach : {"url":""}
             */

            private LoadingAttach attach;



            public LoadingAttach getAttach() {
                return attach;
            }

            public void setAttach(LoadingAttach attach) {
                this.attach = attach;
            }

            /**
             * Innermost level. Its url field holds the value at img.attach.url.
             */
            public static class LoadingAttach {

                public LoadingAttach() {
                }

                public LoadingAttach(String str) {
                }

                /**
                 * url :
                 */

                private String url;



                /**
                 * Returns "" for the sample JSON and null when the key is absent, so callers
                 * should check both before loading an image.
                 */
                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
