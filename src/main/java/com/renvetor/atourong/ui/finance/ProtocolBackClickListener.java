package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * Back arrow of the service protocol page: goes back in the page, or closes the screen.
 */
public class ProtocolBackClickListener implements View.OnClickListener {

    private final ManageFinanceXServiceProtocolActivity activity;

    public ProtocolBackClickListener(ManageFinanceXServiceProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
