/*
 * Shows the user's transfer records in three swipeable tabs whose titles carry counts from the
 * server. initData reads the "isTransfer" and "page" extras and hooks page-selection logging. It
 * then builds the pager adapter over the title array and fragment list and asks the presenter for
 * counts. The presenter answers through onCountLoaded, which rebuilds titles and fragments in
 * setupTabs. A cancel inside any tab fragment calls loadData again, so the whole cycle repeats,
 * while onLoginChecked sends a logged-out user to the login route.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.FragmentViewPagerAdapter;
import com.galrorel.account.presenter.TransferCountPresenter;
import com.galrorel.account.fragment.ManageTransferRecordFragment;
import com.galrorel.account.model.TransferCountModel;
import com.galrorel.common.callback.IntCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.widget.AnieLayout;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ManageTransferRecordActivity extends BaseActivity<TransferCountPresenter> implements TraceFieldInterface{

    @BindView(R.id.llMain)
    AnieLayout llMain;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.vPager)
    ViewPager vPager;

    /**
     * Copied into every fragment on each rebuild; false when the extra is absent.
     */
    private boolean isTransfer;
    /**
     * Null until the first count response; while null, setupTabs uses plain titles without counts.
     */
    private TransferCountModel.ManageFinanceListData financeData;
    private FragmentViewPagerAdapter pagerAdapter;
    private RefreshHandler refreshHandler = new RefreshHandler();
    /**
     * The length of 3 fixes how many titles and fragments setupTabs creates, since its loop runs
     * to tabTitles.length.
     */
    private String[] tabTitles = new String[3];
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab to open; 0 means setupTabs schedules no delayed reselection.
     */
    private int startPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabs_viewpager;
    }

    @Override
    public void initView() {
        super.initView();
        setBackAction();
        setTitle(getResources().getString(R.string.account_title_realized_record));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            isTransfer = getIntent().getBooleanExtra("isTransfer", false);
            startPage = getIntent().getIntExtra("page", 0);
        }

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection logs a click event keyed by tab index, between tracing enter and
                // exit calls; positions outside 0 to 2 leave key null and log nothing.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                String key = null;
                switch (position) {
                    case 0:
                        key = "pageRealizationRecord_btnRealizable";
                        break;
                    case 1:
                        key = "pageRealizationRecord_btnInRealization";
                        break;
                    case 2:
                        key = "pageRealizationRecord_btnAlreadyRealized";
                        break;
                }
                if (key != null) {
                    mDatabaseDao.saveEvent(ManageTransferRecordActivity.this, "click", key);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built once, while fragments and tabTitles are still empty; setupTabs refills those same
        // objects in place rather than creating new ones, then notifies the adapter.
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // startPage comes from the "page" extra, default 0. When it is not 0, RefreshHandler applies
        // it again after the tabs are built.
        vPager.setCurrentItem(startPage);
        vPager.setOffscreenPageLimit(0);

        // Starts the first count request; tabs are only built once the presenter calls
        // onCountLoaded.
        loadData();
    }

    private void loadData() {
        getP().loadTransferCount();
    }

    /**
     * 通过数据设置总页签
     */
    private void setupTabs() {
        // With data, each title is the bracketed label resource, then the count, then the
        // closing-bracket resource; a getCashing() value of 2 gives the label, "2", then the
        // closing text for tab 1.
        if (financeData != null) {
            tabTitles[0] = getResources().getString(R.string.account_txt_can_realized_bracket) + financeData.getCan_cash() + getResources().getString(R.string.common_txt_right_bracket);
            tabTitles[1] = getResources().getString(R.string.account_txt_realizing_bracket) + financeData.getCashing() + getResources().getString(R.string.common_txt_right_bracket);
            tabTitles[2] = getResources().getString(R.string.account_txt_had_realized_bracket) + financeData.getCashed() + getResources().getString(R.string.common_txt_right_bracket);
        } else {
            tabTitles[0] = getResources().getString(R.string.account_txt_can_realized);
            tabTitles[1] = getResources().getString(R.string.account_txt_realizing);
            tabTitles[2] = getResources().getString(R.string.account_txt_had_realized);
        }

        // Clearing first keeps exactly three fragments after each reload triggered by a cancelled
        // record.
        fragments.clear();
        for (int i = 1; i <= tabTitles.length; i++) {
            ManageTransferRecordFragment fragment = new ManageTransferRecordFragment();
            fragment.isTransfer = isTransfer;
            // Status is the 1-based tab index as text, so tab 0 gets "1" and tab 2 gets "3".
            fragment.status = i + "";
            fragment.productType = "0";
            fragment.listener = new ManageTransferRecordFragment.RecordListener() {
                @Override
                public void onTotalChanged(String total) {

                }

                @Override
                public void onRecordCancelled() {
                    // A cancellation changes the counts, so they are fetched again and setupTabs
                    // rebuilds every tab.
                    loadData();
                }
            };

            fragments.add(fragment);
        }

        // pagerAdapter is assigned in initData before the first loadData call.
        if (pagerAdapter != null) {
            vPager.setAdapter(pagerAdapter);
            tabs.setShouldExpand(true);
            // The strip is bound with a no-op callback; selection logging stays in the page-change
            // listener set in initData.
            tabs.setViewPager(vPager, new IntCallback() {
                @Override
                public void onSelected(int position) {
                }
            });
            pagerAdapter.notifyDataSetChanged();
        }

        if (startPage != 0) {
            // Sends message 100 with a 100 ms delay; RefreshHandler then selects startPage on the
            // rebuilt pager.
            refreshHandler.sendEmptyMessageDelayed(100, 100);
        }

    }

    @Override
    public TransferCountPresenter newP() {
        return new TransferCountPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back logs its own event and finishes here; returning false skips the superclass handling
        // for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDatabaseDao.saveEvent(this, "click", "pageRealizationRecord_btnComeBack1");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 延迟切换到起始页并刷新
    class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                vPager.setCurrentItem(startPage);
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Presenter callback. Stores the count data, which may be null, and rebuilds all tabs;
     * countModel itself must not be null.
     */
    public void onCountLoaded(TransferCountModel countModel) {
        financeData = countModel.getData();
        setupTabs();
    }

    /**
     * Presenter callback; navigates to the login route when the model reports no login, otherwise
     * does nothing.
     */
    public void onLoginChecked(TransferCountModel countModel) {
        if (!countModel.isLogined()) {
            Router.build("skip://LoginActivity").request().navigate(this);
        }
    }

    /**
     * These lifecycle overrides report each event to the tracing engine before calling super.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
