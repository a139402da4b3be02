package com.renvetor.atourong.request.finance;

import android.app.Activity;

/**
 * Payment of a savings-plan order as the confirmation screen holds it; the payment itself is made
 * by the screen's pay dialog (widget.dialog.ConfirmDialog), which tells the screen the result.
 */
public class PayPresenter {

    private final Activity activity;
    private final Object host;

    public PayPresenter(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }
}
