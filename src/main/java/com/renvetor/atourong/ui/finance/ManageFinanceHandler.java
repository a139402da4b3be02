package com.renvetor.atourong.ui.finance;

import android.os.Handler;
import android.os.Message;

/**
 * Messages to the product introduction page: 101-104 switch to that tab (introduction, safety,
 * questions, join list).
 */
public class ManageFinanceHandler extends Handler {

    private final ManageFinanceInfoActivity_1 page;

    public ManageFinanceHandler(ManageFinanceInfoActivity_1 page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what >= 101 && msg.what <= 104 && page.isAdded()) {
            page.showTab(msg.what, false);
        }
    }
}
