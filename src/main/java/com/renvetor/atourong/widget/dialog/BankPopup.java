package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.view.View;

/**
 * The withdrawal screen's tip popup: widget.popup.BankPopup, taking the screen's card listener.
 */
public class BankPopup extends com.renvetor.atourong.widget.popup.BankPopup {

    public BankPopup(Activity activity, View anchor, CardSelectListener listener) {
        super(activity, anchor, listener);
    }
}
