package com.renvetor.atourong.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Title bars of the old screens, which draw under a see-through status bar from Android 4.4 on:
 * a bar (or header) gets the status bar's height added to its top padding, a status-bar spacer
 * gets that height (and is hidden before 4.4), and a title text is set in bold. The screens call
 * these under several names.
 */
public class TitleBarUtils {

    private static int statusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : (int) (24 * res.getDisplayMetrics().density);
    }

    private static boolean translucent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Adds the status bar's height to the bar's top padding. */
    private static void padBar(View bar) {
        if (bar == null || !translucent()) {
            return;
        }
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusBarHeight(bar.getContext()),
                bar.getPaddingRight(), bar.getPaddingBottom());
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight(bar.getContext());
            bar.setLayoutParams(lp);
        }
    }

    /** Gives a status-bar spacer the status bar's height, or hides it before 4.4. */
    private static void sizeSpacer(View spacer) {
        if (spacer == null) {
            return;
        }
        if (!translucent()) {
            spacer.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        if (lp != null) {
            lp.height = statusBarHeight(spacer.getContext());
            spacer.setLayoutParams(lp);
        }
        spacer.setVisibility(View.VISIBLE);
    }

    private static void boldTitle(TextView title) {
        if (title != null) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    // bars and headers
    public static void styleTitleBar(View bar) { padBar(bar); }
    public static void initTitleBar(View bar) { padBar(bar); }
    public static void adjustTitleBar(View bar) { padBar(bar); }
    public static void applyBarStyle(View bar) { padBar(bar); }
    public static void setBarStyle(View bar) { padBar(bar); }
    public static void setTitleBarStyle(View bar) { padBar(bar); }
    public static void setupTitleBar(View bar) { padBar(bar); }
    public static void adjustHeader(View header) { padBar(header); }
    public static void adjustHeaderLayout(View header) { padBar(header); }
    public static void initHeader(View header) { padBar(header); }
    public static void adjustTopPadding(View view) { padBar(view); }

    // status-bar spacers
    public static void adjustStatusBar(View spacer) { sizeSpacer(spacer); }
    public static void adjustStatusBarSpace(View spacer) { sizeSpacer(spacer); }
    public static void initStatusView(View spacer) { sizeSpacer(spacer); }
    public static void initTitleText(View spacer) { sizeSpacer(spacer); }
    public static void setTitleStyle(View spacer) { sizeSpacer(spacer); }
    public static void adjust(View spacer) { sizeSpacer(spacer); }

    // title texts
    public static void styleTitle(TextView title) { boldTitle(title); }
    public static void styleTitleText(TextView title) { boldTitle(title); }
    public static void applyStyle(TextView title) { boldTitle(title); }
    public static void applyTitleStyle(TextView title) { boldTitle(title); }
    public static void setTitleTextStyle(TextView title) { boldTitle(title); }
    public static void setupTitleText(TextView title) { boldTitle(title); }
    public static void initRightText(TextView title) { boldTitle(title); }
}
