package com.renvetor.atourong.utils;

import android.content.Context;

/**
 * The signed-in user's facts as the old screens hold them (AppConfig.Global.UserInfo).
 */
public class UserInfoHelper {

    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    public static UserInfoHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isLogin() {
        return AppConfig.state.isLogin;
    }

    /** The user's facts, or null while nobody is signed in. */
    public AppConfig.Global.UserInfo getUserInfo() {
        return AppConfig.state.UserInfo;
    }
}
