package com.renvetor.atourong.view;

import android.support.v4.view.ViewPager;

/**
 * A tab screen's page listener as the tab strip calls it: the pager's page changes, each a no-op
 * unless the screen overrides it.
 */
public interface OnPageActionListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageSelected(int position) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
