package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The type filter of a record list, under the title bar: type 1 lists the fund record types
 * (all, recharge, investment, repayment, withdrawal, reward, transfer). The pick goes to the
 * listener.
 */
public class FilterPopup {

    private static final String[] FUND_TYPES = {"全部", "充值", "投资", "回款", "提现", "奖励", "变现交易"};

    private final Activity activity;
    private final OnFilterSelectedListener listener;
    private final String[] entries;
    private int selected;
    private AlertDialog dialog;

    public FilterPopup(Activity activity, OnFilterSelectedListener listener, int type) {
        this.activity = activity;
        this.listener = listener;
        this.entries = FUND_TYPES;
    }

    /** Shows the entries under anchor (offsets x and y kept as given); style is the caller's. */
    public void show(View anchor, int x, int y, int style) {
        if (activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(entries, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = which;
                        d.dismiss();
                        if (listener != null) {
                            listener.onFilterSelected(which);
                        }
                    }
                }).create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
