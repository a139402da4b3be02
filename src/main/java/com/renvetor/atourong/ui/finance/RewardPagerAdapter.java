package com.renvetor.atourong.ui.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The reward picker's three tabs (满减券, 红包, 加息券), each a reward list of its type, titled
 * from the screen's tab titles.
 */
public class RewardPagerAdapter extends FragmentPagerAdapter {

    private final ManageFinanceSmChooseRewardActivity activity;

    public RewardPagerAdapter(ManageFinanceSmChooseRewardActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return activity.couponFragment;
            case 1:
                return activity.redPacketFragment;
            default:
                return activity.interestCouponFragment;
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < activity.tabTitles.size() ? activity.tabTitles.get(position) : "";
    }

    /** Tells the pager and its tab strip that the tabs (and their titles) changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
