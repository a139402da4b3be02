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

    public String getGt() {
        return gt;
    }

    public String getChallenge() {
        return challenge;
    }

}
