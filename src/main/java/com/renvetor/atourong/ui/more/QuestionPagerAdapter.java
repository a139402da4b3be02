/*
 * Pager adapter that creates nothing itself: it reads the question screen's five fragment fields
 * and its titles array each time it is called. Those fields must therefore be set before the pager
 * is attached.
 */
package com.renvetor.atourong.ui.more;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The five help tabs of the question screen, titled from its question_title array.
 */
public class QuestionPagerAdapter extends FragmentPagerAdapter {

    private final QuestionActivity activity;

    public QuestionPagerAdapter(QuestionActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 4 and above all fall to the fifth fragment; getCount caps the pager at five,
        // so 4 is the highest position asked for.
        switch (position) {
            case 0:
                return activity.firstFragment;
            case 1:
                return activity.secondFragment;
            case 2:
                return activity.thirdFragment;
            case 3:
                return activity.fourthFragment;
            default:
                return activity.fifthFragment;
        }
    }

    @Override
    public int getCount() {
        // A null titles array gives an empty pager, three titles give three tabs, and eight titles
        // still give only five.
        return activity.titles == null ? 0 : Math.min(5, activity.titles.length);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles[position];
    }
}
