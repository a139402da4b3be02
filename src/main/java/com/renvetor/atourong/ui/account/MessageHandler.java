package com.renvetor.atourong.ui.account;

import android.os.Handler;
import android.os.Message;

import java.util.Locale;

/**
 * Shows the account tab's figures at a step of their count-up (message 1, step in arg1 of ten):
 * net assets, investment, total profit, platform and depository balances.
 */
public class MessageHandler extends Handler {

    private final AccountNewActivity activity;

    public MessageHandler(AccountNewActivity activity) {
        this.activity = activity;
    }

    private static String money(Double value, int step) {
        double v = value == null ? 0 : value * step / RefreshTimerTask.STEPS;
        return String.format(Locale.CHINA, "%,.2f", v);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        int step = msg.arg1;
        activity.amountView.setText(money(activity.amountValue, step));
        activity.investView.setText(money(activity.investValue, step));
        activity.profitTotalView.setText(money(activity.totalProfitValue, step));
        activity.debtView.setText(money(activity.xhhAmountValue, step));
        activity.zsTipView.setText(money(activity.zsAmountValue, step));
    }
}
