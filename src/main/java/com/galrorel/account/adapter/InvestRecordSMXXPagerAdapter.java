/*
 * Shows two caller-built fragments in a ViewPager: position 0 gets firstFragment and every other
 * position gets secondFragment. Both setters have to be called before the pager asks for pages,
 * because getItem calls setArguments on the chosen fragment and a null field throws
 * NullPointerException. Page count and upper-cased titles come from titles, and restoreState is
 * empty, so saved pager state is ignored.
 */
package com.galrorel.account.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galrorel.account.fragment.InvestRecordSMXXPagerFragment;
import com.galrorel.common.fragment.BaseFragment;

import java.util.List;

public class InvestRecordSMXXPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private InvestRecordSMXXPagerFragment firstFragment;
    private InvestRecordSMXXPagerFragment secondFragment;

    public void setSecondFragment(InvestRecordSMXXPagerFragment secondFragment) {
        this.secondFragment = secondFragment;
    }

    public void setFirstFragment(InvestRecordSMXXPagerFragment firstFragment) {
        this.firstFragment = firstFragment;
    }

    public InvestRecordSMXXPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        BaseFragment fragment;
        Bundle bundle = new Bundle();
        // With three titles, positions 1 and 2 both return secondFragment.
        if (arg0 == 0) {
            fragment = this.firstFragment;
        } else {
            fragment = this.secondFragment;
        }
        // Each call gives the chosen fragment a new empty Bundle.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @SuppressLint("DefaultLocale")
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).toUpperCase();
    }
}
