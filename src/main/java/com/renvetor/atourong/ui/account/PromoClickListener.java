package com.renvetor.atourong.ui.account;

import android.view.View;
import android.widget.AdapterView;

/**
 * The account menu with the welfare row on top: row p is entry p.
 */
public class PromoClickListener implements AdapterView.OnItemClickListener {

    private final AccountNewActivity activity;

    public PromoClickListener(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handleMenuAction(position + 0);
    }
}
