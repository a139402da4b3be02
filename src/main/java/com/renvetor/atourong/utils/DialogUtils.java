package com.renvetor.atourong.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tip dialogs of the old screens, one helper per screen.
 */
public class DialogUtils {

    private static final Map<Context, DialogUtils> INSTANCES = new WeakHashMap<Context, DialogUtils>();

    private final WeakReference<Context> context;

    private DialogUtils(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    public static synchronized DialogUtils getInstance(Context context) {
        DialogUtils utils = INSTANCES.get(context);
        if (utils == null) {
            utils = new DialogUtils(context);
            INSTANCES.put(context, utils);
        }
        return utils;
    }

    /** A titled message with one "确定" button. */
    public void showTip(String title, String message) {
        showTipDialog(title, message, context.get());
    }

    public static void showTipDialog(String title, String message, Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", null).show();
    }

    /** A drawable resource as a bitmap (for icons set with setImageBitmap). */
    public android.graphics.Bitmap readBitmap(Context context, int resId) {
        return android.graphics.BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
