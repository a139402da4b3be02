// Stand-in for a window helper the code names com.a.a.a.a.a.c, called as c.a(activity).a() by a
// password input view when it builds its cells. a() lets the window pan so the focused input stays
// visible above the soft keyboard.
package com.a.a.a.a.a;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class c {

    private final Activity activity;

    private c(Activity activity) {
        this.activity = activity;
    }

    public static c a(Activity activity) {
        return new c(activity);
    }

    public void a() {
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
