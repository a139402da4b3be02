/*
 * Serves caller-supplied fragments to a ViewPager, one page per title, with tab titles
 * upper-cased. The page count comes from titles, so fragments needs at least as many entries or
 * getItem throws; restoreState is overridden empty, so saved pager state is not restored.
 */
package com.galrorel.account.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;


    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int arg0) {
        return fragments.get(arg0);
    }

    /**
     * 这里不做任何事情
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % titles.length].toUpperCase();
    }
}
