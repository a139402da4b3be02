/*
 * Holds the common status fields of a server reply as plain strings and answers the inherited
 * status checks from them: success and login state each depend on a field being exactly "1", while
 * the null, auth-error and biz-error checks always report false.
 */
package com.galrorel.common.model;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.e.b_2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 数据返回的基类
 */

public class BaseModel implements b_2,Serializable{
    protected String code;
    protected String message;
    /**
     * boolen: "1" 表示成功
     */
    protected String boolen;
    @SerializedName("logined")
    protected String logined;

    protected String dataCopy;


    public String getDataCopy() {
        return dataCopy;
    }

    public void setDataCopy(String dataCopy) {
        this.dataCopy = dataCopy;
    }

    public String getBoolen() {
        return boolen;
    }

    public void setBoolen(String boolen) {
        this.boolen = boolen;
    }
    public void setLogined(String logined){
        this.logined = logined;
    }
    //  1已登录
    public boolean isLogined(){
        // A null or empty value counts as not logged in; only the exact string "1" counts, so
        // values such as " 1" or "true" do not.
        return !TextUtils.isEmpty(logined) && logined.equals("1");
    }
    public String getLogined(){
        return logined;
    }

    @Override
    public boolean isSuccess() {
        // Same rule as isLogined, applied to boolen.
        return !TextUtils.isEmpty(boolen) && boolen.equals("1");
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
