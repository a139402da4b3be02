/*
 * Opens the bank card list by a class name string resolved at launch against this context's
 * package, and passes nothing about the user or card.
 */
package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the user's bank cards.
 */
public class BankClickListener implements View.OnClickListener {

    private final Activity activity;

    public BankClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.account.activity.AccountBankListActivity"));
    }
}
