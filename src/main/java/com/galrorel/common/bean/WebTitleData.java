/*
 * Carries title-bar settings for a web page: title, subtitle with its small icon, back-button
 * flags, a close-button flag and two Gson JsonObject payloads. Each value has a getter and setter
 * and no other logic.
 */
package com.galrorel.common.bean;

import com.google.gson.JsonObject;

public class WebTitleData {

    //标题
    private String title;
    //副标题
    private String subTitle;
    //副标题的小图标
    private String subPic;

    /**
     * Free-form Gson object; its content is not checked here and stays null until set.
     */
    private JsonObject extra;

    /**
     * The only field that defaults to true; every other flag starts false.
     */
    private boolean isAppControlBack = true;

    private boolean hideBack; //是否隐藏返回键


    /**
     * Defaults to false, like hideBack.
     */
    private boolean showClose;

    /**
     * Second free-form JSON object, null until setCloseExtra is called.
     */
    private JsonObject closeExtra;

    public String getSubPic() {
        return subPic;
    }

    public void setSubPic(String subPic) {
        this.subPic = subPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public JsonObject getExtra() {
        return extra;
    }

    public void setExtra(JsonObject extra) {
        this.extra = extra;
    }

    public boolean isAppControlBack() {
        return isAppControlBack;
    }

    public void setAppControlBack(boolean appControlBack) {
        isAppControlBack = appControlBack;
    }

    public boolean isHideBack() {
        return hideBack;
    }

    public void setHideBack(boolean hideBack) {
        this.hideBack = hideBack;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public JsonObject getCloseExtra() {
        return closeExtra;
    }

    public void setCloseExtra(JsonObject closeExtra) {
        this.closeExtra = closeExtra;
    }

}
