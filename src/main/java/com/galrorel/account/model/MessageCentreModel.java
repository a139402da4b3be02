/*
 * Maps a paged message list response. The top data key holds an object whose page key becomes a
 * Page and whose own data key becomes a list of MessageCentreInfo. Both nested types are inner
 * classes of MessageCentreData, which is itself inner to the model, and @SerializedName ties the
 * Java names to the JSON keys. Paging values mix types: total_page arrives as an int, while
 * pageSize, current_page and totalRows stay Strings.
 */
package com.galrorel.account.model;

import com.google.gson.annotations.SerializedName;
import com.galrorel.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MessageCentreModel extends BaseModel {
    private MessageCentreData data;

    public MessageCentreData getData() {
        return data;
    }

    public void setData(MessageCentreData data) {
        this.data = data;
    }

    public class MessageCentreData {
        @SerializedName("page")
        private Page pagedata;
        /**
         * The rows sit at data.data in the response, because this field takes the inner data key
         * under the outer one.
         */
        @SerializedName("data")
        private List<MessageCentreInfo> infodata;

        public Page getPagedata() {
            return pagedata;
        }

        public void setPagedata(Page pagedata) {
            this.pagedata = pagedata;
        }

        public List<MessageCentreInfo> getInfodata() {
            return infodata;
        }

        public void setInfodata(List<MessageCentreInfo> infodata) {
            this.infodata = infodata;
        }

        public class Page {
            /**
             * Has no annotation, so Gson fills it from a key named page; as an int it stays 0 when
             * that key is absent.
             */
            private int page;
            @SerializedName("pageSize")
            private String pageSize;
            @SerializedName("current_page")
            private String currentPage;
            /**
             * An int, unlike currentPage, so a has-more check must parse one side, e.g.
             * Integer.parseInt(currentPage) < totalPages. With total_page missing this is 0, and
             * that check is false for every non-negative page.
             */
            @SerializedName("total_page")
            private int totalPages ;
            @SerializedName("totalRows")
            private String totalRows;

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(String currentPage) {
                this.currentPage = currentPage;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public String getTotalRows() {
                return totalRows;
            }

            public void setTotalRows(String totalRows) {
                this.totalRows = totalRows;
            }
        }

        /**
         * One message row. Every field, including prj_id and show_time, is text straight from the
         * response; remind_type, prj_type and prj_id are carried with no interpretation in this
         * class.
         */
        public class MessageCentreInfo implements Serializable {

            private String id;
            private String remind_title;
            private String remind_message;
            private String show_time;
            private String remind_type;
            private String prj_type;
            private String prj_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRemind_title() {
                return remind_title;
            }

            public void setRemind_title(String remind_title) {
                this.remind_title = remind_title;
            }

            public String getRemind_message() {
                return remind_message;
            }

            public void setRemind_message(String remind_message) {
                this.remind_message = remind_message;
            }

            public String getShow_time() {
                return show_time;
            }

            public void setShow_time(String show_time) {
                this.show_time = show_time;
            }

            public String getRemind_type() {
                return remind_type;
            }

            public void setRemind_type(String remind_type) {
                this.remind_type = remind_type;
            }

            public String getPrj_type() {
                return prj_type;
            }

            public void setPrj_type(String prj_type) {
                this.prj_type = prj_type;
            }

            public String getPrj_id() {
                return prj_id;
            }

            public void setPrj_id(String prj_id) {
                this.prj_id = prj_id;
            }
        }

    }
}
