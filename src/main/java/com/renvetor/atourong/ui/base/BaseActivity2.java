package com.renvetor.atourong.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorel.common.base.BaseAtrApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.renvetor.atourong.R;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.utils.AppConfig;

/**
 * Base screen of the old version: loading, message and tip dialogs, toasts, and the tip popup
 * (dialogPopupWindow) the screens share.
 */
public class BaseActivity2 extends FragmentActivity {

    /** Set by screens in onCreate when they keep their state across a return from the background. */
    public boolean flag;

    /** One-button tip dialog shared by the screen's flows. */
    public DialogPopupWindow dialogPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogPopupWindow = new DialogPopupWindow(this);
        AppConfig.refreshLoginState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.refreshLoginState();
    }

    private static AsyncHttpClient httpClient;

    /**
     * Posts params to path of the old API (e.g. "Mobile2/Special/listDetail") with the session
     * cookies; the handler hears the answer on the main thread.
     */
    public void post(String path, RequestParams params, ResponseHandlerInterface handler) {
        synchronized (BaseActivity2.class) {
            if (httpClient == null) {
                httpClient = new AsyncHttpClient();
            }
        }
        StringBuilder cookies = new StringBuilder();
        if (BaseAtrApplication.getSessionStore() != null) {
            for (String cookie : BaseAtrApplication.getSessionStore().getCookies()) {
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                cookies.append(cookie);
            }
        }
        httpClient.removeHeader("Cookie");
        if (cookies.length() > 0) {
            httpClient.addHeader("Cookie", cookies.toString());
        }
        String url = cn.droidlover.xdroidmvp.e.g.b(OldRequest.BASE_URL + path);
        httpClient.post(this, url, params, handler);
    }

    /** A "loading" dialog with the message; cancelable decides whether back closes it. */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        View v = LayoutInflater.from(context).inflate(R.layout.loaddialog, null);
        TextView textView = (TextView) v.findViewById(R.id.loadTextView);
        textView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(v);
        loadingDialog.setCancelable(cancelable);
        return loadingDialog;
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** A message dialog with one "确定" button that closes it. */
    public Dialog createDialog(String message) {
        return new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("确定", null).create();
    }

    /** A message dialog whose "确定" button closes it and then finishes the given screen. */
    public Dialog createDialog(String message, final android.app.Activity finishOnConfirm) {
        return new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finishOnConfirm != null) {
                            finishOnConfirm.finish();
                        }
                    }
                }).create();
    }

    /**
     * A dialog with a title and one to five lines of figures (empty lines are left out), closed
     * by its button: the account's summaries (net assets, expected income).
     */
    public Dialog createDialog(String title, String line1, String line2, String line3,
                               String line4, String line5) {
        StringBuilder sb = new StringBuilder();
        for (String line : new String[]{line1, line2, line3, line4, line5}) {
            if (line != null && line.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        }
        return new AlertDialog.Builder(this).setTitle(title).setMessage(sb.toString())
                .setPositiveButton("知道了", null).create();
    }

    /** A dialog with the message and two buttons, each with its own listener. */
    public Dialog createDialog(String message, String confirm, String cancel,
                               DialogInterface.OnClickListener onConfirm,
                               DialogInterface.OnClickListener onCancel) {
        return new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(confirm, onConfirm)
                .setNegativeButton(cancel, onCancel).create();
    }

    /** A small dialog with an icon and the message that closes itself after two seconds. */
    public Dialog createDialogDismissAuto(String message, int iconRes) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(this);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setContentView(layout);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing() && !isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }, 2000);
            }
        });
        return dialog;
    }

    /**
     * The first-start tip of the savings plan: a full-width dialog whose picture sits between
     * the top and bottom y positions (px in the window); a tap closes it.
     */
    public Dialog createSmxxTipDialog(int top, int bottom) {
        final Dialog dialog = new Dialog(this, R.style.loading_dialog);
        ImageView tip = new ImageView(this);
        tip.setImageResource(R.drawable.smxx_first_tip);
        tip.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.setContentView(tip);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences("config_setting", MODE_PRIVATE).edit()
                        .putInt("first_start_smxx_pop", 1).apply();
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.y = top;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = Math.max(bottom - top, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setAttributes(lp);
        }
        return dialog;
    }

    /** Closes the screen when the swipe-back gesture completes; screens may hold it back. */
    public void doFinish() {
        finish();
    }

    /** Called when a swipe gesture on the screen ends without closing it. */
    protected void doGestureEnd() {
    }

    /** The app's broadcast: its action, and the extra that carries the reason. */
    public static final String ACTION = "com.renvetor.atourong.action.MyAction";
    public static final String REASON = "com.renvetor.atourong.action.MyReson";

    /** Sends the app's broadcast with the reason (such as "HOME_HOOK_HOME_LOGIN"). */
    public void sendBroadcast(String reason) {
        sendBroadcast(new android.content.Intent(ACTION).putExtra(REASON, reason));
    }

    private android.content.BroadcastReceiver appReceiver;

    /** Hears the app's broadcasts while the screen exists. */
    protected void doReceive(Context context, android.content.Intent intent) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (appReceiver == null) {
            appReceiver = new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(Context context, android.content.Intent intent) {
                    doReceive(context, intent);
                }
            };
            registerReceiver(appReceiver, new android.content.IntentFilter(ACTION));
        }
    }

    @Override
    protected void onDestroy() {
        if (appReceiver != null) {
            unregisterReceiver(appReceiver);
            appReceiver = null;
        }
        super.onDestroy();
    }

    /** A dialog without a title: a headline, the message and one button with its listener. */
    public Dialog createDialogOneBtNoTitle(String headline, String message, String button,
                                           DialogInterface.OnClickListener onButton) {
        return new AlertDialog.Builder(this).setMessage(headline + "\n" + (message == null ? "" : message))
                .setCancelable(false).setPositiveButton(button, onButton).create();
    }

    /**
     * An offer to invest an amount in a product: its name, term, yearly rate, yield per 10,000
     * and amount range, with confirm and cancel listeners.
     */
    public Dialog createDialogTwoButton(String amount, String name, CharSequence term, String yearRate,
                                        String profit, String amountRange,
                                        DialogInterface.OnClickListener onConfirm,
                                        DialogInterface.OnClickListener onCancel) {
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder();
        sb.append("金额：").append(amount == null ? "" : amount);
        sb.append("\n产品：").append(name == null ? "" : name);
        sb.append("\n期限：").append(term == null ? "" : term);
        sb.append("\n年化收益：").append(yearRate == null ? "" : yearRate).append("%");
        sb.append("\n万元收益：").append(profit == null ? "" : profit).append("元");
        sb.append("\n起投金额：").append(amountRange == null ? "" : amountRange);
        return new AlertDialog.Builder(this).setMessage(sb)
                .setPositiveButton("确定", onConfirm).setNegativeButton("取消", onCancel).create();
    }
}
