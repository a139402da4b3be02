package com.renvetor.atourong.ui.finance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The two vertical pages of a project's detail: the detail and, below it, the project's
 * information.
 */
public class InfoPagerAdapter extends FragmentPagerAdapter {

    private final ManageFinanceInfoNewActivity activity;

    public InfoPagerAdapter(ManageFinanceInfoNewActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.detailFragment : activity.infoFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
