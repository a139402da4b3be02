/*
 * Keeps one Toast and reuses it, so a later message replaces the text of the same toast instead of
 * creating another one.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * <p> Toast 封装 </p>
 */
@SuppressLint("ShowToast")
public class SingleToast {
    private Context appContext;
    private Toast toast;

    public SingleToast(Context context) {
        // The application context is kept, so the toast does not hold the caller's context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns the toast without showing it; show2 adds the show call.
     */
    public Toast makeToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        return toast;
    }

    public void show2(String msg) {
        makeToast(msg).show();
    }
}
