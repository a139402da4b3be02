/*
 * Starts the service-protocol screen, adding the product's id under "prj_id" only when the detail
 * has loaded; otherwise the screen starts without it.
 */
package com.renvetor.atourong.ui.finance;

import android.content.Intent;
import android.view.View;

/**
 * Opens the savings plan's service protocol.
 */
public class TabClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;

    public TabClickListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ManageFinanceXServiceProtocolActivity.class);
        if (activity.financeDetail != null) {
            intent.putExtra("prj_id", activity.financeDetail.getId());
        }
        activity.startActivity(intent);
    }
}
