/*
 * Shows a paged list of records for one detail id taken from the "xoid" extra, with a footer that
 * sums up the repayment. initView builds the footer, wires the adapter and calls reloadData, which
 * resets paging and asks the presenter for page 1. The presenter answers through onDetailLoaded or
 * onDetailFailed. The page 1 answer fills the footer and puts the "xjh_begin" records ahead of the
 * normal items. Later pages come from the adapter's loadMore callback, and a tapped item is turned
 * into a bundle that the presenter uses to open the project detail.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.FinanceDetailAdapter;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.callback.SmxxItemListener;
import com.galrorel.account.model.ManageFinanceSmxxListDetailData;
import com.galrorel.account.model.ManageFinanceSmxxListDetailModel;
import com.galrorel.account.model.ManageFinanceSmxxListDetailXjhBegin;
import com.galrorel.account.model.ManageFinanceSmxxListDetailXjhResult;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;
import com.galrorel.account.model.ReInvestRecordListData;
import com.galrorel.account.presenter.ManageFinanceSmxxListDetailPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;

import java.util.List;

@NBSInstrumented
public class ManageFinanceSMXXListDetailActivity extends BaseActivity<ManageFinanceSmxxListDetailPresenter>
        implements SmxxItemListener, LoadMoreListener, TraceFieldInterface {

    /**
     * Filled in by the generated ManageFinanceSMXXListDetailActivity_ViewBinding, together with
     * vEmpty.
     */
    @BindView(R2.id.lvSMXXDetail)
    ListView lvSMXXDetail;
    @BindView(R2.id.rlEmpty)
    View vEmpty;


    /**
     * Number of items asked for per request, and the threshold used to judge whether a reply was a
     * full page.
     */
    private int pageSize = 10;
    /**
     * Number of the next page to request, not of the last page shown, because requestPage
     * increments it after each use.
     */
    private int currentPage = 1;
    /**
     * Only stays true when the last reply was a full page and the page info says more pages
     * remain; every write is mirrored into the adapter's loading footer.
     */
    private boolean hasMoreData;
    private FinanceDetailAdapter listAdapter;
    private LinearLayout totalLayout;
    private TextView repayDateView;
    private TextView investmentAccountView;
    private TextView takeOffView;
    private TextView rewardView;
    private TextView additionView;
    private TextView totalRepaymentView;
    private TextView addRateTicketView;
    private RelativeLayout takeOffRewardLayout;
    private TextView takeOffRewardView;
    private TextView rewardTitleView;
    private TextView additionTitleView;
    private TextView addRateTicketTitleView;
    private TextView takeOffTitleView;
    private TextView markView;
    /**
     * Stays null when the intent has no extras; it is passed to the adapter and to every page
     * request as is.
     */
    private String detailId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_smxx_list_detail;
    }

    @Override
    public ManageFinanceSmxxListDetailPresenter newP() {
        return new ManageFinanceSmxxListDetailPresenter();
    }

    @Override
    public void initView() {
        setBackAction();
        setTitle(R.string.account_txt_invest_detail);
        // The empty view stays hidden until the first reply decides between it and the list.
        vEmpty.setVisibility(View.GONE);
        // The footer is added before setAdapter below, which ListView needs on older platform
        // versions.
        initFooterView(lvSMXXDetail);

        Bundle bundleExtras = getIntent().getExtras();
        if (bundleExtras != null)
            detailId = bundleExtras.getString("xoid");

        lvSMXXDetail.setFocusable(false);
        // The adapter is built after detailId is read, so it gets the id from the intent rather
        // than null.
        listAdapter = new FinanceDetailAdapter(ManageFinanceSMXXListDetailActivity.this, detailId);
        listAdapter.setLoadMoreListener(this);
        listAdapter.setItemClickListener(this);
        lvSMXXDetail.setAdapter(listAdapter);
        // Starts the first page request once the adapter and both listeners are in place.
        reloadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private RelativeLayout takeOffLayout;
    private RelativeLayout rewardLayout;
    private RelativeLayout additionLayout;
    private RelativeLayout addRateTicketLayout;
    private RelativeLayout takeOffQuitLayout;
    private TextView takeOffQuitView;

    /**
     * Inflates the summary footer with no parent and keeps references to each field, so
     * onDetailLoaded can fill them without searching again.
     */
    private void initFooterView(ListView listView) {
        View footerView = LayoutInflater.from(this).inflate(R.layout.activity_manage_finance_smxx_list_detail_foot, null);
        totalLayout = (LinearLayout) footerView.findViewById(R.id.llTotal);
        repayDateView = (TextView) footerView.findViewById(R.id.tvRepayDate);
        investmentAccountView = (TextView) footerView.findViewById(R.id.tvInvestmentAccount);
        takeOffView = (TextView) footerView.findViewById(R.id.tvTakeOff);
        rewardView = (TextView) footerView.findViewById(R.id.tvReward);
        additionView = (TextView) footerView.findViewById(R.id.tvAddition);
        totalRepaymentView = (TextView) footerView.findViewById(R.id.tvTotalRepayment);
        addRateTicketView = (TextView) footerView.findViewById(R.id.tvAddRateTicket);
        takeOffRewardLayout = (RelativeLayout) footerView.findViewById(R.id.rlTakeOffReward);
        takeOffRewardView = (TextView) footerView.findViewById(R.id.tvTakeOffReward);

        rewardTitleView = (TextView) footerView.findViewById(R.id.tvRewardTitle);
        additionTitleView = (TextView) footerView.findViewById(R.id.tvAdditionTitle);
        addRateTicketTitleView = (TextView) footerView.findViewById(R.id.tvAddRateTicketTitle);
        takeOffTitleView = (TextView) footerView.findViewById(R.id.tvTakeOffTitle);
        markView = (TextView) footerView.findViewById(R.id.tvMark);

        takeOffLayout = (RelativeLayout) footerView.findViewById(R.id.rlTakeOff);
        rewardLayout = (RelativeLayout) footerView.findViewById(R.id.rlReward);
        additionLayout = (RelativeLayout) footerView.findViewById(R.id.rlAddition);
        addRateTicketLayout = (RelativeLayout) footerView.findViewById(R.id.rlAddRateTicket);
        takeOffQuitLayout = (RelativeLayout) footerView.findViewById(R.id.rlTakeOffQuit);
        takeOffQuitView = (TextView) footerView.findViewById(R.id.tvTakeOffQuit);


        listView.addFooterView(footerView);
    }

    /**
     * 清空列表数据，并重新加载列表
     */
    private void reloadData() {
        // The flag is cleared and the list emptied before currentPage is reset, so page 1 results
        // are appended to an empty adapter.
        hasMoreData = false;
        listAdapter.setShowLoadingFooter(hasMoreData);
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        currentPage = 1;
        requestPage();
    }

    /**
     * 请求分页列表
     */
    private void requestPage() {
        // Post-increment: on the first call it sends page "1" with size "10", and currentPage
        // becomes 2 for the next loadMore.
        getP().loadDetailList(String.valueOf(currentPage++), "" + pageSize, detailId);
    }


    /**
     * Set true once a page 1 reply carries the "xjh" section; it gates showing totalLayout on the
     * last page.
     */
    boolean hasXjhData = false;

    /**
     * 列表详情加载返回后交由此处理
     *
     * @param xjhModel
     */
    public void onDetailLoaded(ManageFinanceSmxxListDetailModel xjhModel) {
        ManageFinanceSmxxListDetailData model = xjhModel.getData();
        if (model != null) {
            if (model.getPage() != null) {
                // mark starts from the base note and gets one labelled term for each adjustment
                // that is shown, so the note reads like the sum behind the total.
                String mark = getResources().getString(R.string.account_txt_note_total_repayment);
                // The summary footer is only built from the page 1 reply; the page number is
                // compared as the string "1".
                if (model.getPage().getCurrent_page().equals("1")) {
                    ManageFinanceSmxxListDetailXjhResult xjh = model.getXjh();
                    if (xjh != null) {
                        hasXjhData = true;
                        repayDateView.setText(xjh.getQuit_time());//退出时间
                        if (xjh.getActual_benxi() != null)
                            investmentAccountView.setText(xjh.getActual_benxi() + getResources().getString(R.string.account_txt_yuan));//还款金额

                        // A positive income difference is shown as a plus amount under the red-bag
                        // reward title.
                        if (xjh.getIncome_diff() != null && StringUtils.isPositiveAmount(xjh.getIncome_diff())) {
                            takeOffView.setText(getResources().getString(R.string.common_txt_plus)
                                    + xjh.getIncome_diff() + getResources().getString(R.string.account_txt_yuan));

                            takeOffTitleView.setText(R.string.account_txt_red_bag_reward);
                            mark = mark + getResources().getString(R.string.account_txt_plus_red_bag_reward);
                            takeOffLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise, a difference that contains the loss text has its first
                            // character dropped and the loss label put in front instead, under the
                            // service fee title; any other value hides the row.
                            String diff = xjh.getIncome_diff();
                            if (diff != null && diff.contains(getResources().getString(R.string.account_txt_loss))) {
                                diff = diff.substring(1, diff.length());
                                takeOffView.setText(getResources().getString(R.string.account_txt_loss)
                                        + diff + getResources().getString(R.string.account_txt_yuan));

                                takeOffTitleView.setText(R.string.account_txt_deduct_platform_service_fee);
                                mark = mark + getResources().getString(R.string.account_txt_loss_platform_service_fee);

                                takeOffLayout.setVisibility(View.VISIBLE);
                            } else {
                                takeOffLayout.setVisibility(View.GONE);
                            }
                        }
                        //退出手续费
                        if (xjh.getExit_fee() != null && StringUtils.isPositiveAmount(xjh.getExit_fee())) {
                            takeOffQuitView.setText("-" + xjh.getExit_fee() + "元");
                            mark = mark + "-退出手续费";
                            takeOffQuitLayout.setVisibility(View.VISIBLE);
                        } else {
                            takeOffQuitLayout.setVisibility(View.GONE);
                        }

                        if (xjh.getIncome_activity() != null && StringUtils.isPositiveAmount(xjh.getIncome_activity())) {
                            rewardLayout.setVisibility(View.VISIBLE);
                            rewardView.setText(getResources().getString(R.string.common_txt_plus)
                                    + xjh.getIncome_activity() + getResources().getString(R.string.account_txt_yuan));//活动奖励
                            mark = mark + getResources().getString(R.string.account_txt_plus_platform_reward);
                        } else {
                            rewardLayout.setVisibility(View.GONE);
                        }

                        if (xjh.getIncome_addon() != null && StringUtils.isPositiveAmount(xjh.getIncome_addon())) {
                            additionView.setText(getResources().getString(R.string.common_txt_plus) + xjh.getIncome_addon()
                                    + getResources().getString(R.string.account_txt_yuan));//加大奖励
                            mark = mark + getResources().getString(R.string.account_txt_plus_plus_reward);
                            additionLayout.setVisibility(View.VISIBLE);
                        } else {
                            additionLayout.setVisibility(View.GONE);
                        }

                        if (xjh.getIncome_jiaxi() != null && StringUtils.isPositiveAmount(xjh.getIncome_jiaxi())) {
                            addRateTicketView.setText(getResources().getString(R.string.common_txt_plus) + xjh.getIncome_jiaxi()
                                    + getResources().getString(R.string.account_txt_yuan));//加息券奖励
                            mark = mark + getResources().getString(R.string.account_txt_plus_interest_reward);
                            addRateTicketLayout.setVisibility(View.VISIBLE);
                        } else {
                            addRateTicketLayout.setVisibility(View.GONE);
                        }

                        if (xjh.getBonus_ded() != null && StringUtils.isPositiveAmount(xjh.getBonus_ded())) {
                            takeOffRewardView.setText("-" + xjh.getBonus_ded() + "元");//扣除奖励
                            mark = mark + "-奖励";
                            takeOffRewardLayout.setVisibility(View.VISIBLE);
                        } else {
                            takeOffRewardLayout.setVisibility(View.GONE);
                        }


                        if (xjh.getTotal_money() != null)
                            totalRepaymentView.setText(xjh.getTotal_money() + getResources().getString(R.string.account_txt_yuan));//总计还款

                        // The rate values are only null-checked; when one is null its title keeps
                        // the text from the layout.
                        if (xjh.getActivity_rate() != null)
                            rewardTitleView.setText(getResources().getString(R.string.account_txt_platform_reward));//平台活动利率

                        if (xjh.getAddon_rate() != null)
                            additionTitleView.setText(getResources().getString(R.string.account_txt_plus_reward));//加大奖励利率

                        if (xjh.getJiaxi_rate() != null)
                            addRateTicketTitleView.setText(getResources().getString(R.string.account_txt_interest_reward_bracket));//加息券利率
                        markView.setText(mark);
                    } else {
                        // Without an "xjh" section there is nothing to sum, so the whole total
                        // block is hidden.
                        totalLayout.setVisibility(View.GONE);
                    }
                }
                // The total block shows once the reply is for the last page (for example
                // current_page "3" of total_page "3"), or when the reply has no list at all.
                if (hasXjhData && model.getPage().getCurrent_page().equals(model.getPage().getTotal_page())) {
                    totalLayout.setVisibility(View.VISIBLE);
                } else if (hasXjhData && model.getList() == null) {
                    totalLayout.setVisibility(View.VISIBLE);
                }

                // On page 1 the records of "xjh_begin" go in first and the begin object itself
                // follows them as one more item, so they sit ahead of the normal list items added
                // below.
                int page = Integer.parseInt(model.getPage().getCurrent_page());
                if (page == 1) {
                    ManageFinanceSmxxListDetailXjhBegin begin = model.getXjh_begin();
                    if (begin != null) {
                        List<ReInvestRecordListData> records = begin.getList();
                        if (records != null)
                            listAdapter.addItems(records);
                        listAdapter.addItem(begin);
                    }
                }
            }

            List<ManageFinanceSmxxListInfoItem> investmentRecordListItemArrayList = model.getList();
            if (investmentRecordListItemArrayList != null) {
                // A full page suggests more data: with pageSize 10, 10 items gives true and 7
                // gives false.
                hasMoreData = (investmentRecordListItemArrayList.size() >= pageSize);
                listAdapter.setShowLoadingFooter(hasMoreData);
                if (hasMoreData) {
                    // Even after a full page, paging stops when the current page is at or past the
                    // total, or when either page number is missing or not numeric.
                    if (model.getPage() != null && StringUtils.isNumeric(model.getPage().getTotal_page()) && StringUtils.isNumeric(model.getPage().getCurrent_page())) {
                        int pageCount = Integer.parseInt(model.getPage().getTotal_page());
                        int currPage = Integer.parseInt(model.getPage().getCurrent_page());
                        if (currPage >= pageCount) {
                            hasMoreData = false;
                            listAdapter.setShowLoadingFooter(hasMoreData);
                        }
                    } else {
                        hasMoreData = false;
                        listAdapter.setShowLoadingFooter(hasMoreData);
                    }
                }
                // Items are appended after the footer flag is settled, so the adapter knows
                // whether to show its loading row.
                listAdapter.addItems(investmentRecordListItemArrayList);
            } else {
                // A reply with no list ends paging without touching the items already shown.
                hasMoreData = false;
                listAdapter.setShowLoadingFooter(hasMoreData);
            }
        }
        //处理空白页
        if (listAdapter.getCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
            lvSMXXDetail.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.GONE);
            lvSMXXDetail.setVisibility(View.VISIBLE);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表详情加载出错
     *
     * @param resp 返回信息
     */
    public void onDetailFailed(ManageFinanceSmxxListDetailModel resp) {
        // A failed request only stops paging: items already loaded and the empty view stay as they
        // were.
        hasMoreData = false;
        listAdapter.setShowLoadingFooter(hasMoreData);
    }

    /**
     * Shows the empty view when the adapter holds nothing, but never brings the list back when it
     * has items.
     */
    public void updateEmptyState() {
        if (listAdapter.getCount() <= 0) {
            vEmpty.setVisibility(View.VISIBLE);
            lvSMXXDetail.setVisibility(View.GONE);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    @Override
    public void onSmxxItemClick(ManageFinanceSmxxListInfoItem model) {
        Bundle mBundle = new Bundle();
        mBundle.putString("prj_id", model.getPrj_id_view());
        if (model.getPrj_type() != null && model.getPrj_type().equals("H"))
            mBundle.putBoolean("isSuDuiTong", true);
        else
            mBundle.putBoolean("isSuDuiTong", false);

        // Puts "goClass" on this activity's own intent before the presenter opens the project
        // detail.
        getIntent().putExtra("goClass", "ManageFinanceInfoActivity");
        getP().goProjectDetail(mBundle);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // This and the three lifecycle methods after it report the event to the NBS trace classes
        // before calling the superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
