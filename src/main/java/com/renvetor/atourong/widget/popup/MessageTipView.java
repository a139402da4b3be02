package com.renvetor.atourong.widget.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * A tip over a screen's view. With a target set (a screen's class name and the kind "pwd"), the
 * tip offers to set the pay password first and then goes on to the target.
 */
public class MessageTipView {

    private final Activity activity;
    private final View anchor;
    private String targetClass;
    private String targetType;
    private AlertDialog dialog;

    public MessageTipView(Activity activity, View anchor, Object owner) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public void setTarget(String targetClass, String type) {
        this.targetClass = targetClass;
        this.targetType = type;
    }

    /** Shows message; type "0" is a plain notice. */
    public void show(String message, String type) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if ("pwd".equals(targetType) && !TextUtils.isEmpty(targetClass)) {
            builder.setNegativeButton("取消", null).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    Intent intent = new Intent().setClassName(activity,
                            "com.galrorel.account.activity.UserPayPwdSetNewActivity");
                    intent.putExtra("goClass", targetClass);
                    activity.startActivity(intent);
                }
            });
        } else {
            builder.setPositiveButton("我知道了", null);
        }
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
