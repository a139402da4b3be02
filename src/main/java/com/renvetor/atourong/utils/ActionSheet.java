package com.renvetor.atourong.utils;

import android.app.Activity;
import android.content.Intent;

import com.galrorel.login.activity.LoginActivity;

/**
 * Opens the screen a caller put in its intent's "goClass" (with the extras left in
 * AppConfig.state.pendingBundle) when the user is signed in, and the sign-in screen first
 * otherwise; the sign-in screen goes on to goClass.
 */
public class ActionSheet {

    private final Activity activity;

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity from) {
        AppConfig.refreshLoginState();
        String goClass = from.getIntent().getStringExtra("goClass");
        if (AppConfig.state.isLogin && goClass != null) {
            Intent intent = new Intent();
            intent.setClassName(from, goClass);
            if (AppConfig.state.pendingBundle != null) {
                intent.putExtras(AppConfig.state.pendingBundle);
                AppConfig.state.pendingBundle = null;
            }
            from.startActivity(intent);
        } else if (!AppConfig.state.isLogin) {
            Intent intent = new Intent(from, LoginActivity.class);
            if (goClass != null) {
                intent.putExtra("goClass", goClass);
            }
            from.startActivity(intent);
        }
    }
}
