package com.renvetor.atourong.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.renvetor.atourong.ui.base.BaseActivity2;

/**
 * A "数据加载中" dialog of a screen (owner); it is not shown once the owner is finishing.
 */
public class LoadingDialog {

    private final Activity owner;
    private final Dialog dialog;

    public LoadingDialog(Context context, Activity owner) {
        this.owner = owner;
        this.dialog = BaseActivity2.createLoadingDialog(context, "数据加载中", true);
    }

    public void show() {
        if (!owner.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
