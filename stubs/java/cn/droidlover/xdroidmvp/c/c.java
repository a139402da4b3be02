// Stand-in for the XDroidMvp library: the ButterKnife helper (KnifeKit-like).
package cn.droidlover.xdroidmvp.c;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class c {

    /** Binds an activity, view or dialog to its own views. */
    public static Unbinder a(Object target) {
        if (target instanceof Activity) {
            return ButterKnife.bind((Activity) target);
        }
        if (target instanceof View) {
            return ButterKnife.bind((View) target);
        }
        if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog) target);
        }
        return Unbinder.EMPTY;
    }

    /** Binds target's fields and listeners to the views under source. */
    public static Unbinder a(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static void a(Unbinder unbinder) {
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
