/*
 * Handles the call dialog's confirm button by closing the dialog and opening the phone dialer with
 * the service number from the app's string resources.
 */
package com.renvetor.atourong.ui.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.renvetor.atourong.R;

/**
 * "拨打" in the call dialog: opens the dialer with the service number.
 */
public class CallConfirmListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public CallConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String phone = activity.getResources().getString(R.string.call_phone);
        // ACTION_DIAL only fills in the number in the dialer and leaves placing the call to the
        // user, so the CALL_PHONE permission is not needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
