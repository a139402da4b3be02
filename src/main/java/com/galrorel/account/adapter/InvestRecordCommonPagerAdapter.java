/*
 * Builds the five pages of the investment record screen: all, pre-sale, bid ended, awaiting
 * repayment and repaid. The page count comes from titles, and getItem creates fragments only when
 * that count is exactly 5; each page's fragment is made once, cached in its own field and given
 * type "0" plus a status code. Each getItem call for positions 0 to 4 also logs a click event for
 * that page through eventTracker. restoreState is empty, so pager state saved by
 * FragmentPagerAdapter is not restored.
 */
package com.galrorel.account.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galrorel.account.fragment.InvestRecordCommonPagerFragment;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.fragment.BaseFragment;

import java.util.List;

public class InvestRecordCommonPagerAdapter extends FragmentPagerAdapter {
    /**
     * Supplies both the page count and the tab titles; its size decides whether getItem builds
     * anything.
     */
    private List<String> titles;
    /**
     * Each field caches one page's fragment so later getItem calls for that position do not build
     * it again.
     */
    private InvestRecordCommonPagerFragment allFragment;
    private InvestRecordCommonPagerFragment preSaleFragment;
    private InvestRecordCommonPagerFragment bidEndFragment;
    private InvestRecordCommonPagerFragment repayingFragment;
    private InvestRecordCommonPagerFragment repaidFragment;
    private Activity activity;
    /**
     * Created once per adapter from the activity and used only to record page click events.
     */
    private EventPresenter eventTracker;

    public InvestRecordCommonPagerAdapter(Activity activity, FragmentManager fm, List<String> titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
        this.eventTracker = new EventPresenter(activity);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int arg0) {
        // Stays null for any count other than 5, for positions outside 0 to 4, and for a position
        // whose fragment already exists.
        BaseFragment fragment = null;
        int count = getCount();
        Bundle bundle = new Bundle();
        // Only a count of 5 is handled; for example, a titles list of 4 entries makes every
        // getItem return null.
        switch (count) {
            case 5:
                // 只有新建的fragment才会被返回
                if (arg0 == 0) {     //全部
                    // The event is recorded before the cached-field check, so it fires each time
                    // the pager asks for this page, not only the first time.
                    eventTracker.trackEvent(activity,"click","pageFinancialRecord_btnAll");
                    if (allFragment == null) {
                        allFragment = new InvestRecordCommonPagerFragment();
                        allFragment.isLoaded = false;
                        // Status codes per tab are 0 all, 5 pre-sale, 2 bid ended, 3 awaiting
                        // repayment and 4 repaid, while type is "0" on every tab.
                        allFragment.type = "0";
                        allFragment.status = "0";
                        fragment = allFragment;
                    }
                } else if (arg0 == 1) {   //预售
                    eventTracker.trackEvent(activity,"click","pageFinancialRecord_btnYuShouTouZi");
                    if (preSaleFragment == null) {
                        preSaleFragment = new InvestRecordCommonPagerFragment();
                        preSaleFragment.isLoaded = false;
                        preSaleFragment.type = "0";
                        preSaleFragment.status = "5";
                        fragment = preSaleFragment;
                    }
                } else if (arg0 == 2) {  //投标结束
                    eventTracker.trackEvent(activity,"click","pageFinancialRecord_btnTouBiaoJieShu");
                    if (bidEndFragment == null) {
                        bidEndFragment = new InvestRecordCommonPagerFragment();
                        bidEndFragment.isLoaded = false;
                        bidEndFragment.type = "0";
                        bidEndFragment.status = "2";
                        fragment = bidEndFragment;
                    }
                } else if (arg0 == 3) {   //待还款
                    eventTracker.trackEvent(activity,"click","pageFinancialRecord_btnDaiHuanKuan");
                    if (repayingFragment == null) {
                        repayingFragment = new InvestRecordCommonPagerFragment();
                        repayingFragment.isLoaded = false;
                        repayingFragment.type = "0";
                        repayingFragment.status = "3";
                        fragment = repayingFragment;
                    }
                } else if (arg0 == 4) {  //已还清
                    eventTracker.trackEvent(activity,"click","pageFinancialRecord_btnYiHuanKuanJieShu");
                    if (repaidFragment == null) {
                        repaidFragment = new InvestRecordCommonPagerFragment();
                        repaidFragment.isLoaded = false;
                        repaidFragment.type = "0";
                        repaidFragment.status = "4";
                        fragment = repaidFragment;
                    }
                }
                break;
        }

        // The Bundle is always empty and is attached only to a fragment built in this call, since
        // fragment stays null otherwise.
        if (fragment != null)
            fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Left empty, so fragment state saved by the superclass is not restored after the pager is
     * recreated.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @SuppressLint("DefaultLocale")
    @Override
    public CharSequence getPageTitle(int position) {
        // Upper-cases with the device default locale, which is what the DefaultLocale lint warning
        // is suppressed for.
        return titles.get(position).toUpperCase();
    }
}
