/*
 * Dialog button handler that dismisses the dialog and opens the dialer with the service number.
 */
package com.renvetor.atourong.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvetor.atourong.R;

/**
 * Dials the service phone (the dialer opens with the number filled in).
 */
public class PhoneCallListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public PhoneCallListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Every non-digit is stripped, so separators such as dashes or spaces in the resource
        // string are removed.
        String phone = activity.getResources().getString(R.string.service_phone).replaceAll("[^0-9]", "");
        try {
            // ACTION_DIAL only fills in the number and needs no call permission. A failure to
            // start the dialer is caught and logged.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
