/*
 * Holds the parsed response for a recommendation screen: a BaseModel subclass whose single data
 * payload, a DataBean, groups link strings, integer flags, a news block of title/URL entries, a
 * hint-mission popup description and a list of project summaries. Every type here is a plain
 * mutable holder filled through setters and read through getters. No method validates, converts or
 * derives anything, so any field stays null, zero or false when it was never set.
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class RecommendModel1 extends BaseModel {

    /**
     * Null until setData is called; getData returns exactly the reference last stored.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a RecommendModel1 instance; it carries no logic
     * beyond get/set pairs.
     */
    public static class DataBean {

        private String newbieurl;
        /**
         * Kept as a raw int rather than a boolean, so callers decide which numbers count as
         * switched on; unset it reads as 0.
         */
        private int switch_wap;
        private String credit_url;
        /**
         * Same raw-int convention as switch_wap: 0 when unset, any other value passed through
         * unchanged.
         */
        private int is_newbie;
        private NewsListData news_list;
        private String bbs_hot_icon;
        private String bbs_url;
        private String noviceurl;
        private HintMissionBean hint_mission;
        /**
         * Held by reference: setPrjList stores the caller's list and getPrjList hands that same
         * list back, so changes made on either side are shared.
         */
        private List<PrjListBean> prjList;

        public int getSwitch_wap() {
            return switch_wap;
        }

        public void setSwitch_wap(int switch_wap) {
            this.switch_wap = switch_wap;
        }

        public String getNoviceurl() {
            return noviceurl;
        }

        public void setNoviceurl(String noviceurl) {
            this.noviceurl = noviceurl;
        }

        public int getIs_newbie() {
            return is_newbie;
        }

        public void setIs_newbie(int is_newbie) {
            this.is_newbie = is_newbie;
        }

        public String getNewbieurl() {
            return newbieurl;
        }

        public void setNewbieurl(String newbieurl) {
            this.newbieurl = newbieurl;
        }

        public String getCredit_url() {
            return credit_url;
        }

        public void setCredit_url(String credit_url) {
            this.credit_url = credit_url;
        }

        public NewsListData getNews_list() {
            return news_list;
        }

        public void setNews_list(NewsListData news_list) {
            this.news_list = news_list;
        }

        public HintMissionBean getHint_mission() {
            return hint_mission;
        }

        public void setHint_mission(HintMissionBean hint_mission) {
            this.hint_mission = hint_mission;
        }

        public List<PrjListBean> getPrjList() {
            return prjList;
        }

        public void setPrjList(List<PrjListBean> prjList) {
            this.prjList = prjList;
        }

        public String getBbs_url() {
            return bbs_url;
        }

        public void setBbs_url(String bbs_url) {
            this.bbs_url = bbs_url;
        }

        public String getBbs_hot_icon() {
            return bbs_hot_icon;
        }

        public void setBbs_hot_icon(String bbs_hot_icon) {
            this.bbs_hot_icon = bbs_hot_icon;
        }

        /**
         * Non-static inner class of DataBean, so constructing one with new needs an enclosing
         * DataBean instance (dataBean.new NewsListData()).
         */
        public class NewsListData {

            private String alertNews;
            /**
             * Stored as raw text; nothing here parses or checks its format.
             */
            private String date;
            private List<NewsListAdvertiseData> data;

            public NewsListData() {}

            /**
             * The String argument is not stored; like the no-argument constructor, this leaves
             * alertNews, date and data null.
             */
            public NewsListData(String s) {}

            public String getAlertNews() {
                return alertNews;
            }

            public void setAlertNews(String alertNews) {
                this.alertNews = alertNews;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<NewsListAdvertiseData> getData() {
                return data;
            }

            public void setData(List<NewsListAdvertiseData> data) {
                this.data = data;
            }

            /**
             * Inner class of NewsListData, so each instance needs an enclosing NewsListData, which
             * in turn needs a DataBean.
             */
            public class NewsListAdvertiseData {

                private String url;
                private String title;

                public NewsListAdvertiseData() {}

                public NewsListAdvertiseData(String s) {}

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Static, unlike NewsListData, so it can be created on its own.
         */
        public static class HintMissionBean {

            /**
             * Kept as a String rather than a flag; callers compare the raw text themselves.
             */
            private String show;
            private String title;
            private String content;
            private String red_words;
            private String wap_url;
            private String pic_url;

            public HintMissionBean() {}

            public HintMissionBean(String s) {}

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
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

            public String getRed_words() {
                return red_words;
            }

            public void setRed_words(String red_words) {
                this.red_words = red_words;
            }

            public String getWap_url() {
                return wap_url;
            }

            public void setWap_url(String wap_url) {
                this.wap_url = wap_url;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }

        /**
         * One project summary inside prjList; the three int fields follow the raw-int flag
         * convention and read 0 when unset.
         */
        public static class PrjListBean {

            private String id;
            /**
             * The term and the yearly rate are kept as strings, so they must be parsed before any
             * arithmetic; the unit text is held separately in time_limit_unit_view.
             */
            private String time_limit;
            private int is_hot;
            private String year_rate;
            private String time_limit_unit_view;
            private int is_xprj;
            private int is_xlb;
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTime_limit() {
                return time_limit;
            }

            public void setTime_limit(String time_limit) {
                this.time_limit = time_limit;
            }

            public String getTime_limit_unit_view() {
                return time_limit_unit_view;
            }

            public void setTime_limit_unit_view(String time_limit_unit_view) {
                this.time_limit_unit_view = time_limit_unit_view;
            }

            public String getYear_rate() {
                return year_rate;
            }

            public void setYear_rate(String year_rate) {
                this.year_rate = year_rate;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(int is_hot) {
                this.is_hot = is_hot;
            }

            public int getIs_xprj() {
                return is_xprj;
            }

            public void setIs_xprj(int is_xprj) {
                this.is_xprj = is_xprj;
            }

            public int getIs_xlb() {
                return is_xlb;
            }

            public void setIs_xlb(int is_xlb) {
                this.is_xlb = is_xlb;
            }
        }

    }
}
