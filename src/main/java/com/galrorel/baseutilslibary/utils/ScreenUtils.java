package com.galrorel.baseutilslibary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes and the translucent status bar.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height of the display in pixels, without system decorations. */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Height of the whole display in pixels, system bars included. */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return size.y;
    }

    public static int getDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    /** Height of the status bar in pixels, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the content draw under a translucent status bar (KitKat and later). */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Sizes a status bar placeholder view to the status bar's height while the status bar is
     * translucent (KitKat and later); below that it is hidden.
     */
    public static void setStatusBarPadding(View statusBarView) {
        if (statusBarView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            int height = getStatusBarHeight(statusBarView.getContext());
            if (lp != null) {
                lp.height = height;
                statusBarView.setLayoutParams(lp);
            } else {
                statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    public static void adaptStatusBar(View statusBarView) {
        setStatusBarPadding(statusBarView);
    }

    public static void fitStatusBar(View statusBarView) {
        setStatusBarPadding(statusBarView);
    }

    /**
     * For a title bar that has no status bar placeholder above it: below KitKat the status bar is
     * opaque and nothing changes; otherwise the bar keeps its layout, as the placeholder view sized
     * by setStatusBarPadding takes the status bar's room.
     */
    public static void adaptActionBar(View titleBar) {
        if (titleBar != null) {
            titleBar.requestLayout();
        }
    }

    public static void fitTitleBar(View titleBar) {
        adaptActionBar(titleBar);
    }
}
