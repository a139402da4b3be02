/*
 * Hosts five investment record tabs in a ViewPager under a tab strip. initData reads the starting
 * tab from the host activity's intent and builds the titles in a fixed order. It then creates the
 * pager adapter with the child fragment manager, links the strip to the pager and selects the
 * starting tab.
 */
package com.galrorel.account.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.InvestRecordCommonPagerAdapter;
import com.galrorel.common.callback.IntCallback;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordCommonFragment extends BaseFragment implements IntCallback {


    @BindView(R2.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R2.id.vPager)
    ViewPager vPager;
    private List<String> titles = new ArrayList<String>();
    private InvestRecordCommonPagerAdapter pagerAdapter;
    /**
     * Index into the five titles; ViewPager clamps an out-of-range value, so 7 selects the last
     * tab, index 4.
     */
    private int pageIndex = 0;//选中页面

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_record_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the activity's intent rather than from this fragment's arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            pageIndex = bundle.getInt("page", 0);
        }

        // Clearing first keeps a repeated initData from doubling the tabs.
        titles.clear();
        titles.add(getResources().getString(R.string.common_title_all));//全部
        titles.add(getResources().getString(R.string.account_title_advance_invest));//前期投入
        titles.add(getResources().getString(R.string.account_title_invest_finish));//投资结束
        titles.add(getResources().getString(R.string.account_title_wait_repayment));//待还款
        titles.add(getResources().getString(R.string.account_title_had_repayment));//已还款

        pagerAdapter = new InvestRecordCommonPagerAdapter(getActivity(), getChildFragmentManager(), titles);

        if (pagerAdapter != null) {
            vPager.setAdapter(pagerAdapter);
            // Passing this makes tab selections reach onSelected, which does nothing.
            tabs.setViewPager(vPager, this);
            pagerAdapter.notifyDataSetChanged();
        }
        vPager.setCurrentItem(pageIndex);
    }

    @Override
    public void onSelected(int position) {
    }
}
