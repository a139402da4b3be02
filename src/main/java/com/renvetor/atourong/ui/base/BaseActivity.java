package com.renvetor.atourong.ui.base;

import android.widget.Toast;

import com.renvetor.atourong.utils.UpdateManager;

/**
 * Base of the old version's main-tab screens (home, account, products): BaseActivity2 plus the
 * press-back-twice-to-leave rule, the automatic update check and the pull-to-refresh hook.
 */
public class BaseActivity extends BaseActivity2 {

    private static final long EXIT_INTERVAL = 2000;

    private long lastBackTime;

    /**
     * The first back press only says how to leave; a second one within two seconds closes the
     * app's screens.
     */
    public void handleBackKey() {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getParent() != null) {
            getParent().finish();
        }
        finish();
    }

    /** Asks the server for a newer version without being asked by the user. */
    public void checkAppUpdate() {
        UpdateManager.getInstance(this).checkUpdate(this, 0);
    }

    /** Called when a pull-to-refresh of the screen is over. */
    public void onRefreshEnd() {
    }
}
