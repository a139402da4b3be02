/*
 * Draws AccountActivity's five amounts at one step of the count-up, scaling each by step over ten,
 * and then reports the step to the screen.
 */
package com.renvetor.atourong.ui.account;

import android.os.Handler;
import android.os.Message;

import java.util.Locale;

/**
 * Shows the account figures at a step of their count-up (message 1, step in arg1 of ten).
 */
public class UiHandler extends Handler {

    private final AccountActivity activity;

    public UiHandler(AccountActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, 1234.5 at step 4 gives 493.8, shown as "493.80"; at step 10 it is "1,234.50". A
     * null amount shows "0.00".
     */
    private static String money(Double value, int step) {
        double v = value == null ? 0 : value * step / RefreshTask.STEPS;
        return String.format(Locale.CHINA, "%,.2f", v);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        int step = msg.arg1;
        activity.netAssetAmountView.setText(money(activity.netAssetAmount, step));
        activity.investAmountView.setText(money(activity.investedAmount, step));
        activity.debtAmountView.setText(money(activity.debtAmount, step));
        activity.usableAmountView.setText(money(activity.totalAccountAmount, step));
        activity.profitAmountView.setText(money(activity.totalProfitAmount, step));
        // Called after all five views are set, so the screen gets the step with its figures
        // already drawn.
        activity.onProgress(step);
    }
}
