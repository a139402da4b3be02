/*
 * Starts the avatar screen by a class name string, so the target is resolved only at launch and a
 * rename is not caught at compile time; no extras are passed.
 */
package com.renvetor.atourong.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the avatar screen (take or pick a photo).
 */
public class AvatarClickListener implements View.OnClickListener {

    private final Activity activity;

    public AvatarClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent().setClassName(activity,
                "com.galrorel.account.activity.UserHeadPhotoActivity"));
    }
}
