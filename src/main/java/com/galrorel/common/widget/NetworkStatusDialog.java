/*
 * Builds a white box in code with a centred message and a retry button, and shows it as a dialog
 * that a touch outside cannot close. show always puts the network message back, while
 * showServerError swaps in the server message, so one dialog serves both cases.
 */
package com.galrorel.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.R;

/**
 * The "network is unavailable" dialog with a retry button (handled by the caller's listener).
 * showServerError shows it with the server-trouble message instead; dismissServerError closes it.
 */
public class NetworkStatusDialog extends Dialog {

    private static final String NET_MESSAGE = "网络连接失败，请检查网络后重试";
    private static final String SERVER_MESSAGE = "服务器开小差了，请稍后重试";

    private final TextView messageView;

    public NetworkStatusDialog(Activity activity, View.OnClickListener retryListener) {
        super(activity);
        // Density turns dp into pixels: the 20 dp padding is 40 px at density 2.
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (20 * d);
        box.setPadding(pad, pad, pad, pad);
        messageView = new TextView(activity);
        messageView.setId(R.id.tvContent);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(NET_MESSAGE);
        box.addView(messageView);
        Button retry = new Button(activity);
        retry.setId(R.id.tvConfirm);
        retry.setText("重新加载");
        retry.setOnClickListener(retryListener);
        box.addView(retry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(box);
        // A transparent window background leaves only the white box visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // The text is reset here because showServerError may have left the server message in
        // place.
        messageView.setText(NET_MESSAGE);
        super.show();
    }

    public void showServerError() {
        if (!isShowing()) {
            // super.show is used so the overridden show cannot reset the text first; the server
            // message is set afterwards, whether or not the dialog was already up.
            super.show();
        }
        messageView.setText(SERVER_MESSAGE);
    }

    public void dismissServerError() {
        if (isShowing()) {
            dismiss();
        }
    }
}
