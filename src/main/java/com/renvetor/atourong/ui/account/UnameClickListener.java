package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * The user-name row: a name not yet set opens its form; a set name can not be changed.
 */
public class UnameClickListener implements View.OnClickListener {

    private final AccountInfoActivity activity;

    public UnameClickListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!"1".equals(activity.unameSet)) {
            activity.startActivity(new Intent(activity, AccountChangeUnameActivity.class));
        }
    }
}
