/*
 * Pager adapter that serves the commission screen's fragments and titles lists as they are at each
 * call. The titles list needs at least as many entries as the fragments list, or getPageTitle
 * fails for the last tabs.
 */
package com.renvetor.atourong.ui.partner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The commission record tabs (all, received, moved out) of the commission screen.
 */
public class CommissionPagerAdapter extends FragmentPagerAdapter {

    private final MoreComissionActivity activity;

    public CommissionPagerAdapter(MoreComissionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list gives an empty pager, so getItem and getPageTitle are never
        // called.
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
