// Thin adapter under the shortened name the code uses for nineoldandroids' ViewHelper:
// a alpha, b pivot x, c pivot y, d scale x, e scale y.
package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class a_2 {

    public static void a(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    public static void b(View view, float pivotX) {
        ViewHelper.setPivotX(view, pivotX);
    }

    public static void c(View view, float pivotY) {
        ViewHelper.setPivotY(view, pivotY);
    }

    public static void d(View view, float scaleX) {
        ViewHelper.setScaleX(view, scaleX);
    }

    public static void e(View view, float scaleY) {
        ViewHelper.setScaleY(view, scaleY);
    }
}
