package com.renvetor.atourong.ui.finance;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The project detail's vertical pages: the invest panel belongs to the detail page and is hidden
 * on the project information page.
 */
public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ManageFinanceInfoNewActivity activity;

    public DetailPageChangeListener(ManageFinanceInfoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.bottomLayout.setVisibility(position == 0 && !"1".equals(activity.canInvest)
                ? View.VISIBLE : View.GONE);
        if (position == 1) {
            activity.trackerHelper.trackEvent(activity, "click", "pageProjectDetails_btnProjectInfo");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
