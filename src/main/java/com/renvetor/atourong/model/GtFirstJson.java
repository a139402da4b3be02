package com.renvetor.atourong.model;

/**
 * Answer of the captcha's first step (Mobile2/Auth/startCaptchaServlet): whether the slide
 * captcha is on (isopen 1), whether its server is up (success 1), and its gt id and challenge.
 */
public class GtFirstJson extends BaseJson {

    private int success;
    private int isopen;
    private String gt;
    private String challenge;

    public int getSuccess() {
        return success;
    }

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
