package com.renvetor.atourong.utils;

import android.content.Context;

/**
 * dp and px conversions of the old version screens.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
