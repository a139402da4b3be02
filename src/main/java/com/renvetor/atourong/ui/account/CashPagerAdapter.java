package com.renvetor.atourong.ui.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The three tabs of the cash-out records (may cash out, cashing out, cashed out) with their
 * counts in the titles.
 */
public class CashPagerAdapter extends FragmentPagerAdapter {

    private final ManageCashDetailsListActivity activity;

    public CashPagerAdapter(ManageCashDetailsListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return Math.min(activity.fragments.size(), activity.tabTitles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles.get(position);
    }
}
