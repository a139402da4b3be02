/*
 * Converts dp and sp sizes to whole pixels using the display metrics of the given context's
 * resources. Each unit has one real conversion, and the other methods with that unit only delegate
 * to it.
 */
package com.common.utils.display.metrics.density;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp / sp to pixel conversion with the context's display metrics, rounded to whole pixels.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel. For
        // example, 10 dp at density 1.5 gives 15.0 + 0.5 → 15, and 3 dp gives 4.5 + 0.5 → 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }
}
