package com.galrorel.common.bean;

import com.galrorel.common.model.BaseModel;

/**
 * Answer of Mobile2/Auth/startCaptchaServlet: whether the slide captcha is on (isopen 1) and its first-step values.
 */
public class GtFirstModel extends BaseModel {

    private int isopen;
    private String gt;
    private String challenge;
    private String new_captcha;

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getNew_captcha() {
        return new_captcha;
    }

    public void setNew_captcha(String new_captcha) {
        this.new_captcha = new_captcha;
    }

}
