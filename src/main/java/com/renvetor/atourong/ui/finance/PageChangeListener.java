/*
 * Ties the pager's selected page to the activity's bottom bar: page 0 shows the bar, any other
 * page removes it from layout, and selecting page 1 also logs a product-introduction event.
 */
package com.renvetor.atourong.ui.finance;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the buy panel on the detail page and hides it on the introduction page.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final ManageFinanceInfoActivity_2 activity;

    public PageChangeListener(ManageFinanceInfoActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // GONE rather than INVISIBLE, so the bar gives up its layout space on the other pages.
        activity.bottomLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position == 1) {
            activity.tracker.onEvent(activity, "click", "pageSiMaXiaoXin_btnProductIntroduction");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
