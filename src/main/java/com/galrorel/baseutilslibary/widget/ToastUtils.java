package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;

/**
 * 自定义Toast样式
 *
 */
public class ToastUtils {
    private static Toast toast;
    private static Handler handler;

    public static void show(Context context, String str) {
        show(context, str, Gravity.CENTER);
    }

    public static void show(Context context, String str, int gravity) {
        showInternal(context, Toast.LENGTH_LONG, str, gravity);
    }

    private static boolean showInternal(Context context, int length, final String message,
            int gravity) {

        // Returns false without showing when the context is null, NetworkUtils reports the network
        // unavailable, or the message is empty.
        if (null == context || NetworkUtils.isUnavailable(context)) {
            return false;
        }

        if (TextUtils.isEmpty(message)) {
            return false;
        }

        // One Toast is shared across all calls. It is created with the first context passed and
        // reused afterwards.
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(gravity, 0, 0);
        if (handler == null) {
            // new Handler() binds to the looper of the thread making the first call, and every
            // later toast is posted there.
            handler = new Handler();
        }

        final RelativeLayout layout = (RelativeLayout) LayoutInflater
                .from(context).inflate(R.layout.layout_for_toast, null);

        final TextView message_txt = (TextView) layout
                .findViewById(R.id.tv_message);

        // The view is attached and shown 50 ms later. A true return means only that the show was
        // scheduled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                message_txt.setText(message);
                toast.setView(layout);
                // Fades from opaque to transparent over 2000 ms. setFillBefore applies the opaque
                // start value before the animation begins.
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(2000);
                animation.setFillBefore(true);
                layout.startAnimation(animation);
                toast.show();
            }
        }, 50);
        return true;
    }

}
