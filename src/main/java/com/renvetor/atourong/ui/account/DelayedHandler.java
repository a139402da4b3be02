package com.renvetor.atourong.ui.account;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the investment records screen's starting page once its tabs are in place (message 100).
 */
public class DelayedHandler extends Handler {

    private final ManageFinanceListInfoActivity activity;

    public DelayedHandler(ManageFinanceListInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100 && activity.viewPager != null) {
            activity.viewPager.setCurrentItem(activity.currentPage);
        }
    }
}
