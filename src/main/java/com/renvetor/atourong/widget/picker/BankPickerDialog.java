package com.renvetor.atourong.widget.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Lets the user pick one of the bank names, with the current one checked; the choice goes to the
 * listener.
 */
public class BankPickerDialog {

    private final Context context;
    private final String[] bankNames;
    private OnBankSelectListener listener;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public BankPickerDialog(Context context, String[] bankNames) {
        this.context = context;
        this.bankNames = bankNames;
    }

    public void setOnBankSelectedListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    /** Prepares the picker; call once after the listener is set. */
    public void init() {
        builder = new AlertDialog.Builder(context).setTitle("选择银行").setNegativeButton("取消", null);
    }

    public void show(View anchor, int selected) {
        if (builder == null) {
            init();
        }
        dismiss();
        dialog = builder.setSingleChoiceItems(bankNames, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (listener != null) {
                    listener.onBankSelected(which);
                }
            }
        }).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
