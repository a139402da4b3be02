package com.renvetor.atourong.request.finance;

import android.app.Activity;

/**
 * Data requests of the savings-plan confirmation screen as it holds them; its figures come from
 * RateXCalculatorRequest and its payment from the pay dialog (widget.dialog.ConfirmDialog).
 */
public class DataPresenter {

    private final Activity activity;
    private final Object host;

    public DataPresenter(Activity activity, Object host) {
        this.activity = activity;
        this.host = host;
    }
}
