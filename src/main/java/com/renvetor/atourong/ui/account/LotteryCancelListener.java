/*
 * Only dismisses the partner lottery notice; no page opens and nothing on the account screen
 * changes.
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;

/**
 * "知道了" of the partner lottery notice.
 */
public class LotteryCancelListener implements DialogInterface.OnClickListener {

    public LotteryCancelListener(AccountNewActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
