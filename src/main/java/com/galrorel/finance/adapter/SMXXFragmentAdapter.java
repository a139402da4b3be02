/*
 * Supplies pager pages from a fixed list of fragments, one page per entry in list order. A null
 * list counts as zero pages, and every page title is null.
 */
package com.galrorel.finance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SMXXFragmentAdapter extends FragmentPagerAdapter{

    private List<Fragment> fragments;

    /**
     * Keeps the given list itself, so entries added or removed later change what getItem and
     * getCount return.
     */
    protected SMXXFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
