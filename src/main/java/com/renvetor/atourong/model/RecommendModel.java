/*
 * Home recommendation response. Its "data" object holds a guide flag, banners, a grid of icons,
 * two activity slots, a news ticker, a video card and an alert popup. No field is annotated, so
 * Gson matches each one by its exact name, including the snake_case show_cg_guide. Visibility
 * flags come in two kinds, and they behave differently when their key is missing. The int flags
 * show_cg_guide and isAlert read as 0, while the String flags isShowNews and isShowVideo read as
 * null. Callers must therefore test each flag in its own way.
 */
package com.renvetor.atourong.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class RecommendModel extends BaseModel {

    /**
     * Null when the response has no "data" key, so check it before reading any section.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an absent key and an explicit 0 cannot be told apart.
         */
        private int show_cg_guide;
        private ActivityBean activity;
        private NewsDataBean newsData;
        private VideoBean video;

        private List<BannerListBean> bannerList;
        /**
         * id :
         * name : 债权转让
         * wap_url : /ua/ZeroTransfer/transfer
         * corner : Hot
         * corner_type : left
         */

        private List<AccountModel.DataBean.AccountGridItemData> iconList;
        private AlertBean alert;

        public int getShow_cg_guide() {
            return show_cg_guide;
        }

        public void setShow_cg_guide(int show_cg_guide) {
            this.show_cg_guide = show_cg_guide;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public NewsDataBean getNewsData() {
            return newsData;
        }

        public void setNewsData(NewsDataBean newsData) {
            this.newsData = newsData;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<AccountModel.DataBean.AccountGridItemData> getIconList() {
            return iconList;
        }

        public void setIconList(List<AccountModel.DataBean.AccountGridItemData> iconList) {
            this.iconList = iconList;
        }

        public AlertBean getAlert() {
            return alert;
        }

        public void setAlert(AlertBean alert) {
            this.alert = alert;
        }

        /**
         * Popup description: an image URL, the URL to open, and an int switch.
         */
        public static class AlertBean {
            private String alertImgUrl;
            private String alertGoUrl;
            /**
             * Defaults to 0 when the key is missing.
             */
            private int isAlert;

            public String getAlertImgUrl() {
                return alertImgUrl;
            }

            public void setAlertImgUrl(String alertImgUrl) {
                this.alertImgUrl = alertImgUrl;
            }

            public String getAlertGoUrl() {
                return alertGoUrl;
            }

            public void setAlertGoUrl(String alertGoUrl) {
                this.alertGoUrl = alertGoUrl;
            }

            public int getIsAlert() {
                return isAlert;
            }

            public void setIsAlert(int isAlert) {
                this.isAlert = isAlert;
            }
        }

        /**
         * Two fixed slots, A and B, each with an image URL and a link. The slots are separate
         * fields, not a list, so adding a third slot means adding new fields.
         */
        public static class ActivityBean {
            /**
             * activityAHref :
             * activityAImageUrl :
             * activityBHref :
             * activityBImageUrl :
             */

            private String activityAHref;
            private String activityAImageUrl;
            private String activityBHref;
            private String activityBImageUrl;

            public String getActivityAHref() {
                return activityAHref;
            }

            public void setActivityAHref(String activityAHref) {
                this.activityAHref = activityAHref;
            }

            public String getActivityAImageUrl() {
                return activityAImageUrl;
            }

            public void setActivityAImageUrl(String activityAImageUrl) {
                this.activityAImageUrl = activityAImageUrl;
            }

            public String getActivityBHref() {
                return activityBHref;
            }

            public void setActivityBHref(String activityBHref) {
                this.activityBHref = activityBHref;
            }

            public String getActivityBImageUrl() {
                return activityBImageUrl;
            }

            public void setActivityBImageUrl(String activityBImageUrl) {
                this.activityBImageUrl = activityBImageUrl;
            }
        }

        /**
         * News ticker data: a show flag kept as text, plus a list of title and URL pairs.
         */
        public static class NewsDataBean {
            /**
             * isShowNews : 0
             * newsList : []
             */

            private String isShowNews;
            /**
             * The sample's [] gives an empty list, while a missing key gives null.
             */
            private List<NewsListBean> newsList;

            public String getIsShowNews() {
                return isShowNews;
            }

            public void setIsShowNews(String isShowNews) {
                this.isShowNews = isShowNews;
            }

            public List<NewsListBean> getNewsList() {
                return newsList;
            }

            public void setNewsList(List<NewsListBean> newsList) {
                this.newsList = newsList;
            }

            public static class NewsListBean {

                private String title;
                private String url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Video card data: a show flag kept as text, a link and a cover image URL.
         */
        public static class VideoBean {
            /**
             * isShowVideo : 0
             * videoHref :
             * videoImageUrl :
             */

            private String isShowVideo;
            private String videoHref;
            private String videoImageUrl;

            public String getIsShowVideo() {
                return isShowVideo;
            }

            public void setIsShowVideo(String isShowVideo) {
                this.isShowVideo = isShowVideo;
            }

            public String getVideoHref() {
                return videoHref;
            }

            public void setVideoHref(String videoHref) {
                this.videoHref = videoHref;
            }

            public String getVideoImageUrl() {
                return videoImageUrl;
            }

            public void setVideoImageUrl(String videoImageUrl) {
                this.videoImageUrl = videoImageUrl;
            }
        }

        /**
         * One banner entry. Its image is a nested object rather than a single string, so reading
         * it takes one more step through getBannerImgUrl().
         */
        public static class BannerListBean {

            private String url;
            private String title;
            private String bannerHref;
            private String bannerId;
            /**
             * Its key "bannerImgUrl" holds an object, so it must be parsed as BannerImgUrlBean,
             * not as a String.
             */
            private BannerImgUrlBean bannerImgUrl;

            public String getBannerHref() {
                return bannerHref;
            }

            public void setBannerHref(String bannerHref) {
                this.bannerHref = bannerHref;
            }

            public String getBannerId() {
                return bannerId;
            }

            public void setBannerId(String bannerId) {
                this.bannerId = bannerId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public BannerImgUrlBean getBannerImgUrl() {
                return bannerImgUrl;
            }

            public void setBannerImgUrl(BannerImgUrlBean bannerImgUrl) {
                this.bannerImgUrl = bannerImgUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Three image URL strings told apart by the suffixes s100, s300 and s700. Each is null
             * if its key is missing, so a caller that prefers one should fall back to another.
             */
            public static class BannerImgUrlBean {

                private String bannerImgUrl_s100;
                private String bannerImgUrl_s300;
                private String bannerImgUrl_s700;

                public String getBannerImgUrl_s100() {
                    return bannerImgUrl_s100;
                }

                public void setBannerImgUrl_s100(String bannerImgUrl_s100) {
                    this.bannerImgUrl_s100 = bannerImgUrl_s100;
                }

                public String getBannerImgUrl_s300() {
                    return bannerImgUrl_s300;
                }

                public void setBannerImgUrl_s300(String bannerImgUrl_s300) {
                    this.bannerImgUrl_s300 = bannerImgUrl_s300;
                }

                public String getBannerImgUrl_s700() {
                    return bannerImgUrl_s700;
                }

                public void setBannerImgUrl_s700(String bannerImgUrl_s700) {
                    this.bannerImgUrl_s700 = bannerImgUrl_s700;
                }
            }
        }

    }
}
