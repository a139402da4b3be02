package com.renvetor.atourong.ui.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvetor.atourong.ui.fragment.finance.FinanceListFragment;

/**
 * The investment record tabs: five in bid mode, four in sima mode, titled as the screen set them.
 */
public class FinanceListPagerAdapter extends FragmentPagerAdapter {

    private final ManageFinanceListInfoActivity activity;

    public FinanceListPagerAdapter(ManageFinanceListInfoActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    private FinanceListFragment fragment(int position) {
        switch (position) {
            case 0:
                return activity.allFragment;
            case 1:
                return activity.preSaleFragment;
            case 2:
                return activity.bidEndFragment;
            case 3:
                return activity.repayFragment;
            default:
                return activity.overdueFragment;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragment(position);
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }

    /**
     * The screen switched mode: besides showing the new titles, tabs not loaded yet load their
     * lists for the new filters.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (int i = 0; i < getCount(); i++) {
            FinanceListFragment f = fragment(i);
            if (!f.isLoaded) {
                f.isLoaded = true;
                f.reload();
            }
        }
    }
}
