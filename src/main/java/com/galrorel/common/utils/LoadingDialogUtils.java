/*
 * Shows a full-screen loading dialog with an optional message and closes it later on the main
 * thread. showLoading builds and shows the dialog at once and returns it. The caller keeps the
 * dialog and passes it to dismissLoading, which waits 300 ms, or to dismissDelayed with its own
 * delay.
 */
package com.galrorel.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.AppFlags;
import com.galrorel.common.R;

/**
 * 显示等待框
 */
public class LoadingDialogUtils {

    /**
     * setCancelable is always true, so the cancelable argument only decides whether the back key
     * is consumed.
     */
    public static Dialog showLoading(final Context context, String desc, final boolean cancelable) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_custmor_loading, null);
        TextView tvMessage = (TextView) v.findViewById(com.galrorel.baseutilslibary.R.id.tvMessage);
        // A null or empty desc keeps the layout's own message text.
        if (!TextUtils.isEmpty(desc) ) {
            tvMessage.setText(desc);
        }

        // 创建自定义样式dialog
        final Dialog loadingDialog = new Dialog(context, R.style.style_loading_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));// 设置布局

        Window window = loadingDialog.getWindow();

        // Changes to lp take effect only through setAttributes further down.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.FILL_PARENT;
        lp.height = ViewGroup.LayoutParams.FILL_PARENT;
        // On release of the back key, returns true when not cancelable, which consumes the key so
        // the dialog is not cancelled; the key press itself is passed on. When not cancelable and
        // AppFlags.accountDisabled is set, the host's onBackPressed runs as well, so context must
        // then be an Activity.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!cancelable && AppFlags.accountDisabled){
                        ((Activity)context).onBackPressed();
                    }
                    return !cancelable;
                }
                return false;
            }
        });
        // 透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 设置窗口位置
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        loadingDialog.show();

        return loadingDialog;
    }

    public static void dismissLoading(Dialog loadingDialog) {
        dismissDelayed(loadingDialog, 300);
    }

    public static void dismissDelayed(final Dialog dialog, int delayed) {
        // Negative delays are clamped to 0.
        if (delayed<=0){
            delayed = 0;
        }
        // The showing check is made at call time, not when the task runs; a dialog that is null or
        // already hidden is left alone.
        if (dialog != null && dialog.isShowing()) {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // dismiss can throw IllegalArgumentException when the window is no longer
                        // attached, e.g. after its activity has gone; that case is ignored.
                        dialog.dismiss();

                    } catch (IllegalArgumentException e) {
                    }
                }
            }, delayed);
        }
    }

}
