// Stand-in for a size helper the code names com.a.a.a.a.a.b_2 (its callers use it for dp/px
// and px/sp conversions): a(context, dp) -> whole px; b(context, px) -> whole sp.
package com.a.a.a.a.a;

import android.content.Context;

public class b_2 {

    /** dp to whole px, rounded. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** px to whole sp, rounded. */
    public static int b(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
