package com.renvetor.atourong.ui.partner;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * The partner box's button (enabled unless its status is 0): opens the application, whose
 * result (55) has the home ask again; the box closes.
 */
public class DialogButtonClickListener implements View.OnClickListener {

    private final PartnerActivity activity;
    private final int status;
    private final Dialog dialog;

    public DialogButtonClickListener(PartnerActivity activity, int status, Dialog dialog) {
        this.activity = activity;
        this.status = status;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (status != 0) {
            activity.startActivityForResult(new Intent(activity, PartnerNoApplyActivity.class), 1);
        }
    }
}
