/*
 * Response wrapper for one page of the activity area. data holds that page's ListBean entries and
 * a PageBean with the current page number and the total page count. Comparing those two numbers
 * tells whether this is the last page.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the activity area.
 */
public class ActivityAreaModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; getList returns the stored list itself, so changes to it change this
         * model.
         */
        private List<ListBean> list;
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
         * One activity.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String summary;
            /** picture URL without its scheme */
            private String pic_android_url;
            private String url_wap;
            /** 0 not started, 1 running, 2 ended */
            private int act_status;
            private String start_time_display;
            private String end_time_display;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSummary() {
                return summary;
            }

            public String getPic_android_url() {
                return pic_android_url;
            }

            public int getAct_status() {
                return act_status;
            }

            public String getStart_time_display() {
                return start_time_display;
            }

            public String getEnd_time_display() {
                return end_time_display;
            }
        }

        public static class PageBean implements Serializable {
            /**
             * Both default to 0 when unset. For example, current_page 2 with total_page 3 leaves
             * one more page, while 3 of 3 is the last.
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
