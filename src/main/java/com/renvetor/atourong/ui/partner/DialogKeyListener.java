package com.renvetor.atourong.ui.partner;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The partner box can not be cancelled: back closes it together with the partner home.
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {

    private final PartnerActivity activity;

    public DialogKeyListener(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            activity.finish();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
