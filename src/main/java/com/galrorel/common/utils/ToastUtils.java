/*
 * Shows short text toasts built from a white-text TextView on the common_tv_bg_three background,
 * either below the screen centre or near the top. Work is posted with runOnUiThread, so callers
 * may be on any thread, and a null Activity shows nothing.
 */
package com.galrorel.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.R;

public class ToastUtils {



    public static void showToast(final Activity activity, final String toast) {
        if (activity != null) {
            // Measured on the calling thread before posting; the offset is a quarter of it below
            // the centre, 480 px for a 1920 px screen.
            final int screenHeight = ScreenUtils.getScreenHeight(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView txView = new TextView(activity);
                    txView.setBackgroundResource(R.drawable.common_tv_bg_three);
                    Toast tToast = new Toast(activity);
                    tToast.setView(txView);
                    txView.setText(toast);
                    txView.setTextColor(activity.getResources()
                            .getColor(R.color.white));
                    tToast.setGravity(Gravity.CENTER, 0, screenHeight / 4);
                    // BadTokenException can be thrown when the activity's window is no longer
                    // valid; the toast is then dropped without error.
                    try {
                        tToast.show();
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            });
        }
    }

    /**
     * 在顶部显示toast
     *
     * @param activity
     * @param toast
     */
    public static void showToastTop(final Activity activity, final String toast) {
        if (activity != null) {
            final int screenHeight = ScreenUtils.getScreenHeight(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    TextView txView = new TextView(activity);
                    txView.setBackgroundResource(R.drawable.common_tv_bg_three);
                    Toast tToast = new Toast(activity);
                    tToast.setView(txView);
                    txView.setText(toast);
                    txView.setTextColor(activity.getResources()
                            .getColor(R.color.white));
                    // Offset a tenth of the height from the top: 192 px on a 1920 px screen.
                    tToast.setGravity(Gravity.TOP, 0, (screenHeight / 10));
                    try {
                        tToast.show();
                    } catch (WindowManager.BadTokenException e) {
                    }
                }
            });
        }
    }

    /** Shows toast over activity (an Activity context), else as a plain toast. */
    public static void show(android.content.Context context, String toast) {
        // Only an Activity gets the styled toast; any other non-null context with non-null text
        // gets a plain LENGTH_SHORT toast, and anything else shows nothing.
        if (context instanceof Activity) {
            showToast((Activity) context, toast);
        } else if (context != null && toast != null) {
            android.widget.Toast.makeText(context, toast, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void showWarning(android.content.Context context, String toast) {
        // Same toast as show, with no separate warning styling.
        show(context, toast);
    }
}
