/*
 * Starts the application. When b_2.d.e(this) returns true, it registers the retry-dialog Rx
 * handlers, initializes the shared CommonView, listens for system-dialog-close and screen on/off
 * broadcasts, and fills the exemption lists used by the base class.
 */
package com.renvetor.atourong;

import android.content.Intent;
import android.content.IntentFilter;

import cn.droidlover.xdroidmvp.c.b_2;

import com.galrorel.common.AppConstants;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.utils.CommonView;
import com.galrorel.common.utils.RetryDialogManager;
import com.renvetor.atourong.receiver.AppBackgroundReceiver;

public class AtrApplication extends BaseAtrApplication {

    public static final String TAG2 = AtrApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        // Everything below runs only when this check is true; otherwise only the base class setup
        // happens.
        if(b_2.d.e(this)) {
            RetryDialogManager.registerRxHandlers();
            CommonView.getInstance().init(getApplicationContext());

            IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);

            AppBackgroundReceiver appBackgroundReceiver = new AppBackgroundReceiver();
            registerReceiver(appBackgroundReceiver, filter);

            initConfig();
        }
    }

    /**
     * Replaces the inherited gesture and login exemption lists with the ones defined in
     * AppConstants.
     */
    public void initConfig() {
        gestureExemptActivities = AppConstants.ExemptActivities.gestureExempt;
        loginExemptActivities = AppConstants.ExemptActivities.loginExempt;
    }
}
