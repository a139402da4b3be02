/*
 * Holds one page of the news or notice list: data carries a list of ListBean items and a PageBean
 * with the page position. Items keep their values as strings, while the page numbers are ints, so
 * a caller can compare current_page with total_page to tell whether a further page exists without
 * parsing.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news or notices.
 */
public class NewsModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Null when the answer has no page block; check it before reading the numbers.
         */
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * One news item of the list.
         */
        public static class ListBean implements Serializable {
            /**
             * Ids stay strings as given in the answer.
             */
            private String id;
            private String title;
            private String time_display;
            private String url;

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

            public String getTime_display() {
                return time_display;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class PageBean implements Serializable {
            /**
             * Left out of the answer these stay 0, so a check of current_page < total_page sees no
             * further page; with current_page 2 and total_page 5, three more pages remain.
             */
            private int total_page;
            private int current_page;

            public int getTotal_page() {
                return total_page;
            }

            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }
        }
    }
}
