/*
 * Dispatches one key or button of the savings-plan screen by the code it was built with: digits
 * and the point go to the detail fragment's input, 111 clears it, and the other codes open screens
 * or dialogs.
 */
package com.renvetor.atourong.ui.finance;

import android.view.View;

import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.widget.dialog.PayDialog;

/**
 * Keys and panels of the savings-plan detail: 0-9 type a digit, 10 the decimal point, 111 clears
 * the amount; 11 opens the balance (top-up) screen, 12 the calculator and 13 the reward choice.
 */
public class PresetClickListener implements View.OnClickListener {

    private final ManageFinanceInfoActivity_2 activity;
    private final int code;

    public PresetClickListener(ManageFinanceInfoActivity_2 activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code >= 0 && code <= 9) {
            activity.detailFragment.typeKey(String.valueOf(code));
        } else if (code == 10) {
            activity.detailFragment.typeKey(".");
        } else if (code == 111) {
            activity.detailFragment.clearInput();
        } else if (code == 11) {
            Router.build("skip://AccountBalanceActivity").go(activity);
        } else if (code == 12) {
            // Passes the calculator button itself, so the activity's own click handler runs
            // whatever it already does for that view.
            activity.onClick(activity.calculatorButton);
        } else if (code == 13) {
            if (activity.financeDetail == null) {
                return;
            }
            // The dialog is created once and kept on the activity, so later presses reuse it and
            // show it with the current detail and amount.
            if (activity.payDialog == null) {
                activity.payDialog = new PayDialog(activity, activity);
            }
            activity.payDialog.show(activity.financeDetail,
                    activity.detailFragment.getInvestMoney());
        }
    }
}
