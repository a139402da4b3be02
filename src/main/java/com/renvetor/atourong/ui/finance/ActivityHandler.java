/*
 * Carries messages to the savings-plan detail screen on the looper the handler was built on.
 */
package com.renvetor.atourong.ui.finance;

import android.os.Handler;
import android.os.Message;

/**
 * Messages to the savings-plan detail screen: 1 reloads the detail, 2 shows the first-start tip.
 */
public class ActivityHandler extends Handler {

    private final ManageFinanceInfoActivity_2 activity;

    public ActivityHandler(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message that arrives once the screen is finishing is dropped, so neither the refresh
        // nor the tip touches a closing screen.
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1:
                activity.detailFragment.refresh();
                break;
            case 2:
                activity.showFirstStartTip();
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
