package com.renvetor.atourong.bean;

/**
 * One home banner: where a tap leads, its title and id, and its picture.
 */
public class BannerBean {

    private String url;
    private String title;
    private String id;
    private String imgUrl;

    public BannerBean(String url, String title, String id, String imgUrl) {
        this.url = url;
        this.title = title;
        this.id = id;
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
