/*
 * Holds one news item for its detail view: data is a NewsDetailsInfoData with the item's text
 * fields plus a NewsPage naming the neighbouring items. A caller can use prev and next to ask for
 * the item before or after; per the NewsPage comment a value of "0" means there is none, so it
 * must be checked before loading.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;

/**
 * One news item with the ids of its neighbours.
 */
public class NewsDetailsInfoModel extends BaseModel {
    private NewsDetailsInfoData data;

    public NewsDetailsInfoData getData() {
        return data;
    }

    public void setData(NewsDetailsInfoData data) {
        this.data = data;
    }

    public static class NewsDetailsInfoData implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * Display-ready time text; it has no setter and is shown as given.
         */
        private String time_display;
        private NewsPage page;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getTime_display() {
            return time_display;
        }

        public NewsPage getPage() {
            return page;
        }

        public void setPage(NewsPage page) {
            this.page = page;
        }

        /**
         * Ids of the previous and the next item, "0" when there is none.
         */
        public static class NewsPage implements Serializable {
            /**
             * Ids are strings, so test for "0" with equals, not ==, which compares references.
             */
            private String prev;
            private String next;

            public String getPrev() {
                return prev;
            }

            public String getNext() {
                return next;
            }
        }
    }
}
