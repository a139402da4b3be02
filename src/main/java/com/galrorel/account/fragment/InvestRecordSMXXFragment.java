/*
 * Shows an investment summary header above two tabbed child list pages, inside a sticky scroll
 * layout with pull-to-refresh. Each resume or pull resets pageIndex and asks the presenter for
 * summary data. When the result reaches onInvestListLoaded, the header figures are filled in and
 * both tab titles are rewritten with their period counts. Up to two guide dialogs may follow,
 * gated by flags read through cacheHelper, and the second can be chained to the first one's
 * dismissal. A pull also reloads whichever child page is current. The refresh header is closed by
 * the load or failure callback, but only while isRefreshing is set.
 */
package com.galrorel.account.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.account.R;
import com.galrorel.account.adapter.InvestRecordSMXXPagerAdapter;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemData;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemModel;
import com.galrorel.account.presenter.InvestRecordSMXXPresenter;
import com.galrorel.account.widget.StickyNavLayout;
import com.galrorel.common.callback.IntCallback;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.refreshlinear.PullToRefreshLayout;
import com.galrorel.common.widget.refreshlinear.PullableLinearLayout;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ResourceAsColor"})
public class InvestRecordSMXXFragment extends BaseFragment<InvestRecordSMXXPresenter> implements IntCallback {

    @BindView(R.id.sticky_nav_layout)
    StickyNavLayout mStickyNavLayout;
    @BindView(R.id.viewStickyNavLayoutIndicator)
    PagerSlidingTabStrip tabs;    /* 标签翻页器 */
    @BindView(R.id.vpStickyNavLayout)
    ViewPager vPager;

    private InvestRecordSMXXPagerAdapter pagerAdapter;

    @BindView(R.id.viewStickyNavlayoutTop)
    LinearLayout llTopView;

    // Both child pages are created once with this fragment and reused. setupTabs assigns each its
    // queryStatus before handing it to the adapter.
    private InvestRecordSMXXPagerFragment entrustingFragment = new InvestRecordSMXXPagerFragment();
    private InvestRecordSMXXPagerFragment entrustedFragment = new InvestRecordSMXXPagerFragment();
    // Tab index applied after the adapter is attached. It stays 0 here, so the first page opens
    // first.
    private int initialTab = 0;
    // Shared with the pager adapter through its constructor, so the set() calls in bindInvestData
    // change titles in place. setupTabs must have filled indices 0 and 1 first, or set() throws
    // IndexOutOfBoundsException.
    private List<String> tabTitles = new ArrayList<String>();
    private int pageSize = 3;
    // Next page number to request. requestData sends it and then increments it, so after one call
    // it holds 2.
    private int pageIndex = 1;

    @BindView(R.id.llRefreshView)
    PullableLinearLayout llRefreshView;

    @BindView(R.id.tvWillIncome)
    TextView tvWillIncome;
    @BindView(R.id.tvEntrusting)
    TextView tvEntrusting;
    @BindView(R.id.tvIncomed)
    TextView tvIncomed;
    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvTotalPeriods)
    TextView tvTotalPeriods;
    @BindView(R.id.rlHeadView)
    RelativeLayout rlHeadView;
    @BindView(R.id.rlRefreshHead)
    RelativeLayout rlRefreshHead;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvRefreshTime)
    TextView tvRefreshTime;
    @BindView(R.id.ivResultIcon)
    ImageView ivResultIcon;

    private String willIncomeYield;
    private String totalXjhMoney;
    private String commissionedMoney;
    private String actualXjhYield;

    @BindView(R.id.rlRefreshRoot)
    PullToRefreshLayout rlRefreshRoot;
    // Set true by a pull gesture and cleared on each onResume. It decides whether the load and
    // failure callbacks call finishRefresh.
    private boolean isRefreshing = false;

    // Period counts shown in the tab titles. They stay 0 until the first successful load.
    private int commissionedPeriods = 0;
    private int commissionEndPeriods = 0;

    // Tracks which tab is current. It is flipped by onSelected and read by PullRefreshListener to
    // choose which child to reload.
    private int currentTabIndex = 0;

    private Dialog advanceQuitDialog;
    private Dialog autoReInvestDialog;
    // Copied from cacheHelper on each successful load. A false value lets the matching guide
    // dialog be considered.
    private boolean autoReInvestPopShown;
    private boolean advanceQuitPopShown;
    private cn.droidlover.xdroidmvp.a.a_2 cacheHelper;


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    // Sends the current pageIndex, then post-increments it. The third argument is always "0" here,
    // while child pages pass their own queryStatus.
    private void requestData() {
        getP().loadSmxxList(String.valueOf(pageIndex++), "" + pageSize, "0");
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reset so every resume requests page "1" with size "3".
        pageIndex = 1;
        requestData();
        // Cleared after the request is sent, so a resume-time load does not end a refresh that was
        // never started.
        isRefreshing = false;
    }

    @Override
    public void initView() {
        super.initView();
        // Must be assigned before a load result arrives, because onInvestListLoaded reads both
        // guide flags through it.
        cacheHelper = cn.droidlover.xdroidmvp.a.a_2.a(getActivity());

        llTopView.setBackgroundColor(getResources().getColor(R.color.common_common_app_theme_blue));
        // Pull-down on llRefreshView follows the sticky layout's top-border state: enabled when
        // the border is shown, disabled otherwise.
        mStickyNavLayout.setOnTopBorderShowingChangeListener(new StickyNavLayout.OnTopBorderShowingListener() {
            @Override
            public void onTopBorderShowingChanged(boolean isShown) {
                if (isShown) {
                    llRefreshView.setPullDown(true);
                } else {
                    llRefreshView.setPullDown(false);
                }
            }
        });

        rlRefreshRoot.setOnRefreshListener(new PullRefreshListener());
        rlHeadView.setBackgroundResource(R.color.common_common_gray_four);
        ivResultIcon.setBackgroundResource(R.mipmap.account_iv_bg_refresh_succeed_gray);
        // Restyles the refresh header with gray background, icon and text, and a 10-pixel bottom
        // margin (setMargins takes pixels).
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlRefreshHead.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 10);
        rlRefreshHead.setLayoutParams(layoutParams);
        tvState.setTextColor(getResources().getColor(R.color.common_txt_gray_one));
        tvRefreshTime.setTextColor(getResources().getColor(R.color.common_txt_gray_one));
        // Must be created before setupTabs, which calls the adapter's setters ahead of its null
        // check.
        pagerAdapter = new InvestRecordSMXXPagerAdapter(getChildFragmentManager(), tabTitles);
        tabs.setShouldExpand(true);
        // Repeated at the end of setupTabs once the adapter is attached.
        vPager.setCurrentItem(initialTab);

        setupTabs();
    }

    private void setupTabs() {
        // Rebuilds the two titles as label + left bracket + count + unit string. With
        // commissionedPeriods 0, the first title is the entrust label, the bracket, "0" and the qi
        // string.
        tabTitles.clear();
        tabTitles.add(0, getResources().getString(R.string.account_txt_entrust) + getResources().getString(R.string.common_txt_left_bracket) + commissionedPeriods + getResources().getString(R.string.account_txt_qi));
        tabTitles.add(1, getResources().getString(R.string.account_txt_entrusted) + getResources().getString(R.string.common_txt_left_bracket) + commissionEndPeriods + getResources().getString(R.string.account_txt_qi));

        // Status codes for the child requests: "50" for the first tab, "3" for the second.
        entrustingFragment.queryStatus = "50";
        pagerAdapter.setFirstFragment(entrustingFragment);
        entrustedFragment.queryStatus = "3";
        pagerAdapter.setSecondFragment(entrustedFragment);

        if (pagerAdapter != null) {
            vPager.setAdapter(pagerAdapter);
            // Passing this registers onSelected as the strip's IntCallback.
            tabs.setViewPager(vPager, this);
            pagerAdapter.notifyDataSetChanged();
        }

        vPager.setCurrentItem(initialTab);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_record_smxx;
    }

    @Override
    public InvestRecordSMXXPresenter newP() {
        return new InvestRecordSMXXPresenter();
    }

    @Override
    public void onSelected(int i) {
        // Flips between 0 and 1 on each call, ignoring i. It matches the visible tab as long as
        // every call is a switch between the two tabs.
        if(currentTabIndex == 0){
            currentTabIndex = 1;
        }else{
            currentTabIndex = 0;
        }
    }

    // Copies the summary fields, then rewrites both titles in the shared list.
    // tabs.notifyDataSetChanged is needed because the list entries were changed directly.
    private void bindInvestData(ManageFinanceSmxxListInfoItemData data) {
        willIncomeYield = data.getXjh_invest_data().getTo_receive_yield();
        totalXjhMoney = data.getXjh_invest_data().getTotal_xjh_money();
        commissionedMoney = data.getXjh_invest_data().getCommissioned_money();
        actualXjhYield = data.getXjh_invest_data().getActual_xjh_yield();
        commissionedPeriods = data.getXjh_invest_data().getCommissioned_periods();
        commissionEndPeriods = data.getXjh_invest_data().getCommission_end_periods();
        tabTitles.set(0, getResources().getString(R.string.account_txt_entrust) + getResources().getString(R.string.common_txt_left_bracket) + commissionedPeriods + getResources().getString(R.string.account_txt_qi));
        tabTitles.set(1, getResources().getString(R.string.account_txt_entrusted) + getResources().getString(R.string.common_txt_left_bracket) + commissionEndPeriods + getResources().getString(R.string.account_txt_qi));
        tabs.notifyDataSetChanged();
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        tvWillIncome.setText("" + willIncomeYield);
        tvEntrusting.setText("" + commissionedMoney);
        tvIncomed.setText("" + actualXjhYield);
        tvTotalMoney.setText("" + totalXjhMoney);
        tvTotalPeriods.setText("" + data.getXjh_invest_data().getTotal_periods());
    }

    public void onInvestListLoaded(final ManageFinanceSmxxListInfoItemModel dataModel) {
        try {
            // Figures are bound and the flags refreshed only when getBoolen() equals "1". Any
            // exception, such as a null getBoolen(), is printed and swallowed, and the finally
            // block still runs.
            if (dataModel != null) {
                if (dataModel.getBoolen().equals("1")) {
                    bindInvestData(dataModel.getData());
                    autoReInvestPopShown = cacheHelper.a("autoReInvestPop_show", false);
                    advanceQuitPopShown = cacheHelper.a("advanceQuitPop_show", false);

                    // If the reinvest flag is already true or the support value is empty, neither
                    // guide is shown from this branch.
                    if (!autoReInvestPopShown && !StringUtils.isEmpty(dataModel.getData().getXjh_invest_data().getIs_reinvest_support())) {
                        if (dataModel.getData().getXjh_invest_data().getIs_reinvest_support().equals("1")) {
                            autoReInvestDialog = createAutoReInvestPopWindow(R.mipmap.account_iv_src_auto_reinvest_guide);
                            if(!autoReInvestDialog.isShowing()){ autoReInvestDialog.show(); }
                            // The listener is attached after show(). On dismiss it passes true
                            // under the reinvest key, then checks exit support, so the two guides
                            // appear one after the other, never together.
                            autoReInvestDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    cacheHelper.a("autoReInvestPop_show", Boolean.valueOf(true));
                                    if (!advanceQuitPopShown && !StringUtils.isEmpty(dataModel.getData().getXjh_invest_data().getIs_exit_support()) && dataModel.getData().getXjh_invest_data().getIs_exit_support().equals("1")) {
                                        advanceQuitDialog = createAdvanceQuitPopWindow(R.mipmap.account_iv_src_advance_quite_guide);
                                        if(!advanceQuitDialog.isShowing()){  advanceQuitDialog.show(); }
                                    }
                                }
                            });
                        } else {
                            // Reinvest support is non-empty but not "1", so the advance-quit guide
                            // is considered straight away.
                            if (!advanceQuitPopShown && !StringUtils.isEmpty(dataModel.getData().getXjh_invest_data().getIs_exit_support()) && dataModel.getData().getXjh_invest_data().getIs_exit_support().equals("1")) {
                                advanceQuitDialog = createAdvanceQuitPopWindow(R.mipmap.account_iv_src_advance_quite_guide);
                                if(!advanceQuitDialog.isShowing()){ advanceQuitDialog.show(); }
                            }
                        }
                    }
                }else{
                    // This branch reads advanceQuitPopShown as left by an earlier successful load,
                    // or false if there was none.
                    if (!advanceQuitPopShown && !StringUtils.isEmpty(dataModel.getData().getXjh_invest_data().getIs_exit_support()) && dataModel.getData().getXjh_invest_data().getIs_exit_support().equals("1")) {
                        advanceQuitDialog = createAdvanceQuitPopWindow(R.mipmap.account_iv_src_advance_quite_guide);
                        if(!advanceQuitDialog.isShowing()){ advanceQuitDialog.show(); }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Result code 0 is passed here on completion; onRequestFailed passes 1.
            if(isRefreshing){
                if(rlRefreshRoot != null) {
                    rlRefreshRoot.finishRefresh(0);
                }
            }
        }
    }

    // Closes the refresh header with code 1, but only during a pull. A failure of a resume-time
    // load leaves the views unchanged.
    public void onRequestFailed() {
        if(isRefreshing) {
            if (rlRefreshRoot != null) {
                rlRefreshRoot.finishRefresh(1);
            }
        }
    }

    // Handles the pull gesture by refreshing the summary and the current child page together.
    class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener{
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Set before requesting, so the callback for this request closes the header.
            isRefreshing = true;
            pageIndex = 1;
            requestData();
            //通知子页刷新数据！
            if (currentTabIndex == 0) {
                entrustingFragment.reload();
            } else {
                entrustedFragment.reload();
            }
        }
    }
}
