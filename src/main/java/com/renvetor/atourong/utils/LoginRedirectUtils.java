package com.renvetor.atourong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.login.activity.LoginActivity;

/**
 * Sign-in helpers of the old screens: open the login screen, and forget the signed-in user the
 * way the new version's logout does (login state, stored user, session cookies).
 */
public class LoginRedirectUtils {

    /** Opens the login screen. */
    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void redirect(Activity activity) {
        toLogin(activity);
    }

    /** Forgets the signed-in user. */
    public static void clearLoginState(Context context) {
        GlobalState.current.loginState = 0;
        AppUtils.clearUserInfo();
        GlobalState.reset();
        if (BaseAtrApplication.getSessionStore() != null) {
            BaseAtrApplication.getSessionStore().clear();
        }
        AppConfig.clearLoginState();
    }

    /** Makes the old screens' login flags follow the app's sign-in after a logout. */
    public static void refreshLoginState(Context context) {
        if (AppUtils.isLoggedIn() && !AppConfig.state.isLogout) {
            AppConfig.refreshLoginState();
        } else {
            clearLoginState(context);
        }
    }
}
