package com.galrorel.common.utils;

import android.os.Bundle;

import com.galrorel.common.bean.UserInfoModel;

/**
 * App全局状态管理类
 *
 */
public class GlobalState {
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD;
    public boolean flagE = false;
    public boolean flagF = false;
    public boolean flagG = false;
    public boolean flagH = false;
    public boolean flagI = false;

    public int pageIndex = -1;
    public boolean flagK = true;

    public boolean flagL = false;
    public boolean flagM = false;

    public double amount = 0;

    public boolean flagO = false;
    public boolean flagP = false;
    public boolean flagS = false;

    public boolean flagT = false;
    public boolean flagU = false;

    public int versionCode = 0;

    public int flagW = 0;

    public int flagX = 0;

    public Bundle extras;

    /**
     * 重置GlobalState
     */
    public static void reset() {
        // versionCode and flagK survive a reset. Everything else, userInfo included, returns to
        // its defaults.
        int versionCode = current.versionCode;
        boolean flagK = current.flagK;
        // getInstance only creates when instance is null, so it must be cleared first.
        instance = null;
        current = getInstance();
        current.versionCode = versionCode;
        current.flagK = flagK;
    }

    /* 用户信息 */
    public UserInfoModel userInfo;

    /**
     * instance has no initializer, so the value set here is kept. Adding "= null" to it would run
     * afterwards and detach instance from current.
     */
    public static GlobalState current = getInstance();

    private static GlobalState instance;

    /**
     * 返回GlobalState实例
     *
     * @return GlobalState实例
     */
    private static synchronized GlobalState getInstance() {
        if (instance == null) {
            instance = new GlobalState();
        }
        return instance;
    }
}
