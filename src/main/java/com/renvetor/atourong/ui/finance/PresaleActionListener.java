package com.renvetor.atourong.ui.finance;

import android.view.View;

/**
 * The detail's "预售投资" bar: like the buy bar, for a pre-sale purchase.
 */
public class PresaleActionListener implements View.OnClickListener {

    private final ManageFinanceInfoNewActivity activity;

    public PresaleActionListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnPreSale");
        BuyActionListener.invest(activity, true);
    }
}
