/*
 * Reacts to system broadcasts that mean the app is leaving view, namely system dialogs closed by
 * the home key or lock and the screen turning off or on. For a logged-in user it either starts the
 * lock service or marks a gesture login as pending in the shared
 * AtrApplication.pendingLoginOption. The choice depends on whether gesture login is enabled and on
 * what is already pending. handleCloseReason holds the gesture-flag logic and is reused on
 * screen-off.
 */
package com.renvetor.atourong.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.c.b_2;

import com.galrorel.baseutilslibary.AppFlags;
import com.galrorel.common.utils.AppUtils;
import com.renvetor.atourong.AtrApplication;

import java.util.Arrays;

public class AppBackgroundReceiver extends BroadcastReceiver {

    /**
     * Only these reason extras of ACTION_CLOSE_SYSTEM_DIALOGS are acted on; any other reason falls
     * through with no effect.
     */
    private String[] dialogCloseReasons = new String[]{"homekey", "lock"};
    /**
     * Order matters: index 0 must remain ACTION_SCREEN_OFF, because onReceive tests
     * screenActions[0] to react only when the screen goes off.
     */
    private String[] screenActions = new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON};

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early when this check fails, so no flag is changed and no service is started.
        if (!b_2.d.e(context))
            return;
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra("reason");
            if (Arrays.asList(dialogCloseReasons).contains(reason)) {
                handleCloseReason(context, reason);
            }
        } else if (Arrays.asList(screenActions).contains(action)) {
            // Screen-on passes the list check above but does nothing here; only screen-off for a
            // logged-in user continues.
            if (AppUtils.isUserLoggedIn() && action.equals(screenActions[0])) {
                // Passing a null reason below means only the gesture-flag branch of
                // handleCloseReason can act, since its lock-service branch needs the homekey
                // reason.
                if (!AppUtils.isGestureOpen() && AtrApplication.pendingLoginOption != AppFlags.LoginOption.OPTION_TO_LOGIN) { /*判断当前状态，锁屏需要启动LockService,使得LockService在屏幕打开的时候进行锁屏*/
                    AppUtils.startLockService();
                } else {
                    handleCloseReason(context, null);
                }
            }
            boolean isLocked = isKeyguardLocked(context);
            if (isLocked) {

            }
        }
    }

    private static void handleCloseReason(Context context, String reason) {
        if (AppUtils.isUserLoggedIn()) {
            // Skips the assignment when gesture login is already pending, so repeated broadcasts
            // leave the flag as it is.
            if (AppUtils.isGestureOpen() && AtrApplication.pendingLoginOption != AppFlags.LoginOption.OPTION_TO_GESTURE_LOGIN) {/*标记需要手势登录*/
                cn.droidlover.xdroidmvp.d.b_2.a("20170429", "gesture is open, flag gesture login", new Object[0]);
                AtrApplication.pendingLoginOption = AppFlags.LoginOption.OPTION_TO_GESTURE_LOGIN;
            } else {
                // Starts the lock service only for the homekey reason; a lock reason or the null
                // reason passed on screen-off does nothing in this branch.
                if (!AppUtils.isGestureOpen() && AtrApplication.pendingLoginOption != AppFlags.LoginOption.OPTION_TO_LOGIN && !TextUtils.isEmpty(reason) && reason.equals("homekey")) {/*启动锁屏界面*/
                    cn.droidlover.xdroidmvp.d.b_2.a("20170429", "gesture is close, start service", new Object[0]);
                    AppUtils.startLockService();
                }
            }
        }
    }

    /**
     * 判断键盘锁是否锁住,
     * 若锁住返回true
     */
    public static boolean isKeyguardLocked(Context context) {
        // inKeyguardRestrictedInputMode returns true while the keyguard is showing or restricting
        // input.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.inKeyguardRestrictedInputMode();
    }
}
