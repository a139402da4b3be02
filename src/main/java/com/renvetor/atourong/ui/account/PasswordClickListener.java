/*
 * Opens password management by a class name string on any given activity; the target is resolved
 * only at launch and no extras go with it.
 */
package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens password management (login, pay and gesture passwords).
 */
public class PasswordClickListener implements View.OnClickListener {

    private final Activity activity;

    public PasswordClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.account.activity.PasswordManageActivity"));
    }
}
