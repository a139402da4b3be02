package com.renvetor.atourong.ui.account;

import android.view.View;
import android.widget.AdapterView;

/**
 * The account menu before the welfare state is known (no welfare row): row p is entry p+1.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private final AccountNewActivity activity;

    public MenuItemClickListener(AccountNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.handleMenuAction(position + 1);
    }
}
