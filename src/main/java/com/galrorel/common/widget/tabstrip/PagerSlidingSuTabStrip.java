/*
 * A tab strip that turns on equal-width tabs when it is constructed.
 */
package com.galrorel.common.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip with its tabs always sharing the width equally.
 */
public class PagerSlidingSuTabStrip extends PagerSlidingTabStrip {

    public PagerSlidingSuTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingSuTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingSuTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, which builds no tabs while there is no pager, so setViewPager later
        // lays out tabs with weight 1 each.
        shouldExpand = true;
    }
}
