/*
 * Shows the detail screen for one finance record: a list header with the initial investment
 * details, a paged list of records, and a list footer with the exit result and its income
 * breakdown. onCreate reads the record id, builds the presenter, sets up the views, then calls
 * reload, which asks the presenter for page 1. The presenter answers through onDetailLoaded. That
 * method fills the header and footer only when the response is for page 1, appends the items to
 * the adapter, and works out hasMore. The adapter, the page counter and hasMore are shared by
 * reload, requestPage and onDetailLoaded.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.views.account.ListDetailView;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.presenters.account.ListDetailPresenter;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailData;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailXjhBegin;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailXjhResult;
import com.renvetor.atourong.model.account.ManageFinanceSmxxListInfoItem;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.StringUtils;
import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageFinanceSmxxListDetailActivity_new extends BaseActivity2 implements ListDetailView {

    /**
     * Items requested per page, and also the threshold in onDetailLoaded: a page that brings fewer
     * items than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Next page number to request. requestPage post-increments it, so it holds 2 after the first
     * request, and reload resets it to 1.
     */
    private int currentPage = 1;
    private boolean loading = false;
    /**
     * Whether another page seems to exist. onDetailLoaded computes it, and reload and every
     * failure path set it to false.
     */
    boolean hasMore;

    EventTracker eventTracker;
    private ListDetailPresenter presenter;
    /**
     * Record id taken from the "xoid" extra and sent with every page request. It stays null when
     * the intent carries no extras.
     */
    private String oid;
    private List<ManageFinanceSmxxListInfoItem> dataList;
    private ListDetailAdapter adapter;
    private View loadingView;
    private ListView listView;
    private TextView titleText;
    private View emptyView;

    private TextView beginBonusText;
    private TextView beginValueDateText;
    private TextView beginCtimeText;
    private TextView beginMoneyText;
    private TextView beginRateText;
    private TextView beginNameText;
    private TextView beginYieldText;

    private TextView quitTimeText;
    private TextView actualBenxiText;
    private TextView incomeDiffText;
    private TextView incomeActivityText;
    private TextView incomeAddonText;
    private TextView totalMoneyText;
    private TextView incomeJiaxiText;
    private TextView activityRateText;
    private TextView addonRateText;
    private TextView jiaxiRateText;
    private TextView bonusLabelText;
    private TextView summaryText;

    private LinearLayout resultLayout;
    private LinearLayout beginInfoLayout;
    private LinearLayout listContentLayout;
    private RelativeLayout redPacketRow;    // 红包行
    private RelativeLayout activityRow;     // 奖励行
    private RelativeLayout addonRow;        // 加成行
    private RelativeLayout jiaxiRow;        // 加息券行

    /**
     * Inflates the header and footer layouts and caches their child views for onDetailLoaded.
     * initViews calls it before setAdapter, which older ListView versions require for header
     * views.
     */
    private void addListHeaderAndFooter(ListView listView) {
        // 添加header
        View headerview = LayoutInflater.from(this).inflate(
                R.layout.listdetail_header, null);
        beginInfoLayout = (LinearLayout) headerview.findViewById(R.id.layout_xjh_begin_info);
        listContentLayout = (LinearLayout) headerview.findViewById(R.id.layout_listdata_info);
        beginBonusText = (TextView) headerview.findViewById(R.id.txt_begin_bonus);
        beginValueDateText = (TextView) headerview.findViewById(R.id.txt_begin_value_date);
        beginCtimeText = (TextView) headerview.findViewById(R.id.txt_begin_ctime);
        beginMoneyText = (TextView) headerview.findViewById(R.id.txt_money);
        beginNameText = (TextView) headerview.findViewById(R.id.txt_begin_name);
        beginRateText = (TextView) headerview.findViewById(R.id.txt_begin_rate);
        beginYieldText = (TextView) headerview.findViewById(R.id.txt_begin_yield);

        listView.addHeaderView(headerview);

        // 添加footer
        View footerview = LayoutInflater.from(this).inflate(
                R.layout.listdetail_footer, null);

        resultLayout = (LinearLayout) footerview.findViewById(R.id.layout_quit_result);
        quitTimeText = (TextView) footerview.findViewById(R.id.txt_quit_time);
        actualBenxiText = (TextView) footerview.findViewById(R.id.txt_actual_benxi);
        incomeDiffText = (TextView) footerview.findViewById(R.id.txt_income_diff);
        incomeActivityText = (TextView) footerview.findViewById(R.id.txt_income_activity);
        incomeAddonText = (TextView) footerview.findViewById(R.id.txt_income_addon);
        totalMoneyText = (TextView) footerview.findViewById(R.id.txt_total_money);
        incomeJiaxiText = (TextView) footerview.findViewById(R.id.txt_money);
        activityRateText = (TextView) footerview.findViewById(R.id.txt_activity_rate);
        addonRateText = (TextView) footerview.findViewById(R.id.txt_addon_rate);
        jiaxiRateText = (TextView) footerview.findViewById(R.id.txt_jiaxi_rate);
        bonusLabelText = (TextView) footerview.findViewById(R.id.txt_bonus_label);
        summaryText = (TextView) footerview.findViewById(R.id.txt_summary);

        // 红包、奖励、加成、加息券行，在无数据时隐藏
        redPacketRow = (RelativeLayout) footerview.findViewById(R.id.layout_red_packet);
        // This row and the three around it are shown or hidden per value in onDetailLoaded, so the
        // footer lists only the income parts that apply.
        activityRow = (RelativeLayout) footerview.findViewById(R.id.layout_platform_bonus);
        addonRow = (RelativeLayout) footerview.findViewById(R.id.layout_income_addon);
        jiaxiRow = (RelativeLayout) footerview.findViewById(R.id.layout_income_jiaxi);

        listView.addFooterView(footerview);
    }

    /**
     * The layout must be set before any findViewById. The loading view starts visible and the
     * empty view hidden until the first response decides what is shown.
     */
    private void initViews() {
        setContentView(R.layout.listdetail);
        eventTracker = new EventTracker(this);

        TitleBarUtils.styleTitle((TextView) findViewById(R.id.title_text));
        TitleBarUtils.styleTitleBar((RelativeLayout) findViewById(R.id.titlebar));
        // 设置回调，返回上一步
        RelativeLayout backBtn = (RelativeLayout) findViewById(R.id.layout_back);
        backBtn.setOnClickListener(new ListDetailBackListener(this));
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText("理财明细");

        loadingView = findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listview_list);
        emptyView = findViewById(R.id.emptyview);
        emptyView.setVisibility(View.GONE);
        addListHeaderAndFooter(listView);
        listView.setFocusable(false);
        // 初始化适配器
        dataList = new ArrayList<ManageFinanceSmxxListInfoItem>();
        adapter = new ListDetailAdapter(this, this);
        listView.setAdapter(adapter);
    }

    /**
     * Sends the current page number, then advances it. The first call after reload sends 1 and
     * leaves currentPage at 2.
     */
    final void requestPage() {
        presenter.loadPage(currentPage++, pageSize, oid);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Empties the adapter and refreshes it before restarting from page 1, so stale rows never sit
     * next to a new first page.
     */
    public void reload() {
        hasMore = false;
        adapter.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadingView.setVisibility(View.VISIBLE);
        requestPage();


    }

    /**
     * Presenter callback for one page of detail data. Every outcome ends in the finally block,
     * which updates the list and the empty view.
     */
    @Override
    public void onDetailLoaded(ManageFinanceSmxxListDetailJson detailJson) {
        try {
            // 加载成功，隐藏view
            loadingView.setVisibility(View.GONE);
            // The return still runs the finally block, so a null response with an empty adapter
            // leads to the empty view.
            if (detailJson == null) {
                return;
            }
            // The success flag must be "1". Any other value ends paging and shows the server
            // message. A null flag throws, and the catch below handles it.
            if (detailJson.getBoolen().equals("1")) {
                ManageFinanceSmxxListDetailData data = detailJson.getData();
                if (data == null)
                    return;
                if (data.getPage() != null) {
                    // Base text of the footer formula. Each income part that applies appends its
                    // label in order. For example, a positive red packet and a positive platform
                    // bonus give the base text followed by "+红包奖励+平台奖励".
                    String summary = "注：总计回款 = 还款";
                    // The footer is filled only for page 1, so later pages keep it as it is. A
                    // null current_page throws here and is handled by the catch.
                    if (data.getPage().getCurrent_page().equals("1")) {
                        ManageFinanceSmxxListDetailXjhResult xjh = data.getXjh();
                        // 填充退出成功信息
                        if (xjh != null) {
                            resultLayout.setVisibility(View.VISIBLE);
                            quitTimeText.setText(xjh.getQuit_time());
                            if (xjh.getActual_benxi() != null) {
                                actualBenxiText.setText(xjh.getActual_benxi() + "元");
                            }
                            // A positive difference is shown as a red packet bonus with an
                            // explicit plus sign.
                            if (xjh.getIncome_diff() != null && StringUtils.isPositive(xjh.getIncome_diff())) {
                                incomeDiffText.setText("+" + xjh.getIncome_diff() + "元");
                                bonusLabelText.setText("红包奖励");
                                summary += "+红包奖励";
                                redPacketRow.setVisibility(View.VISIBLE);
                            } else{
                                String income_diff = xjh.getIncome_diff();
                                // A difference containing "-" is shown as a service fee deduction.
                                // Its first character is dropped and the minus is added back, so
                                // "-3.50" becomes "3.50" and then "-3.50元".
                                if(income_diff != null && income_diff.contains("-")){
                                    String fee = income_diff.substring(1, income_diff.length());
                                    incomeDiffText.setText("-" + fee + "元");
                                    bonusLabelText.setText("扣除(平台服务费)");
                                    summary += "-平台服务费";
                                    redPacketRow.setVisibility(View.VISIBLE);
                                } else {
                                    // 都不是，那么都隐藏
                                    redPacketRow.setVisibility(View.GONE);
                                }
                            }
                            // The platform bonus, markup and coupon rows all follow the same rule:
                            // shown and added to the summary only when positive, hidden otherwise.
                            if (xjh.getIncome_activity() != null && StringUtils.isPositive(xjh.getIncome_activity())) {
                                activityRow.setVisibility(View.VISIBLE);
                                incomeActivityText.setText("+" + xjh.getIncome_activity() + "元");
                                summary += "+平台奖励";
                            } else {
                                activityRow.setVisibility(View.GONE);
                            }
                            if (xjh.getIncome_addon() != null && StringUtils.isPositive(xjh.getIncome_addon())) {
                                incomeAddonText.setText("+" + xjh.getIncome_addon() + "元");
                                summary += "+加成奖励";
                                addonRow.setVisibility(View.VISIBLE);
                            } else {
                                addonRow.setVisibility(View.GONE);
                            }
                            if (xjh.getIncome_jiaxi() != null && StringUtils.isPositive(xjh.getIncome_jiaxi())) {
                                incomeJiaxiText.setText("+" + xjh.getIncome_jiaxi() + "元");
                                summary += "+加息券奖励";
                                jiaxiRow.setVisibility(View.VISIBLE);
                            } else {
                                jiaxiRow.setVisibility(View.GONE);
                            }
                            if (xjh.getTotal_money() != null) {
                                totalMoneyText.setText(xjh.getTotal_money() + "元");
                            }
                            // The rate labels are set whenever a value is present, even when the
                            // matching row was hidden above.
                            if (xjh.getActivity_rate() != null) {
                                activityRateText.setText("平台奖励(" + xjh.getActivity_rate() + ")");
                            }
                            if (xjh.getAddon_rate() != null) {
                                addonRateText.setText("加成奖励(" + xjh.getAddon_rate() + ")");
                            }
                            if (xjh.getJiaxi_rate() != null) {
                                jiaxiRateText.setText("加息券奖励(" + xjh.getJiaxi_rate() + ")");
                            }
                            // Set last, after every part has had the chance to append its label.
                            summaryText.setText(summary);
                        } else {
                            resultLayout.setVisibility(View.GONE);
                        }
                    }
                    // Parses the page number instead of comparing strings. A non-numeric value
                    // throws NumberFormatException, the catch handles it, and the header is left
                    // unfilled.
                    if (Integer.parseInt(data.getPage().getCurrent_page()) == 1) {
                        // 填充起投信息
                        ManageFinanceSmxxListDetailXjhBegin xjBegin = data.getXjh_begin();
                        if (xjBegin != null) {
                            // The header block is shown only when the response carries initial
                            // investment data. Otherwise it is hidden.
                            beginInfoLayout.setVisibility(View.VISIBLE);
                            beginValueDateText.setText(xjBegin.getValue_date());
                            beginCtimeText.setText(xjBegin.getCtime());
                            beginMoneyText.setText(xjBegin.getMoney());
                            beginRateText.setText(xjBegin.getTotal_rate());
                            beginNameText.setText(xjBegin.getXjh_name_show());
                            beginYieldText.setText(xjBegin.getTotal_yield());

                            if (xjBegin.getIncome_addon() != null && StringUtils.isPositive(xjBegin.getIncome_addon())) {
                                beginBonusText.setVisibility(View.GONE);
                            } else {
                                beginBonusText.setVisibility(View.GONE);
                            }
                        } else {
                            beginInfoLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // 填充列表记录
                List<ManageFinanceSmxxListInfoItem> itemList = data.getList();
                if (itemList != null) {
                    // A full page suggests more data. With pageSize 10, a response of 10 items
                    // sets true and 7 items sets false.
                    hasMore = itemList.size() < pageSize ? false : true;
                    if (itemList.size() > 0) {
                        listContentLayout.setVisibility(View.VISIBLE);
                    }
                    // A full page is checked against the page counters. current_page "3" with
                    // total_page "3" ends paging, and missing or non-numeric counters also end it.
                    if (hasMore) {
                        // 计算是否已经到了最大页
                        if (data.getPage() != null && StringUtils.isNumber(data.getPage().getTotal_page())
                                && StringUtils.isNumber(data.getPage().getCurrent_page())) {
                            int totalPage = Integer.parseInt(data.getPage().getTotal_page());
                            if (Integer.parseInt(data.getPage().getCurrent_page()) >= totalPage) {
                                hasMore = false;
                            }
                        } else {
                            hasMore = false;
                        }
                    }
                    // The items are appended, not replaced, so pages build up until reload clears
                    // the adapter.
                    adapter.addAll(itemList);
                } else {
                    hasMore = false;
                }


            } else {
                hasMore = false;
                ToastUtils.show(this, detailJson.getMessage());
            }
        } catch (Exception e) {
            // Any runtime failure while binding ends paging. Views already filled keep their
            // content.
            e.printStackTrace();
            hasMore = false;
        } finally {

            // Runs for every outcome, including the early returns. When no rows were ever added,
            // the list is swapped for the empty view.
            if (adapter.getCount() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed to the base class, so every creation starts fresh from
        // page 1 through reload.
        super.onCreate(null);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            oid = bundle.getString("xoid");
        }

        // The presenter must exist before reload, because reload calls requestPage, which uses it.
        presenter = new ListDetailPresenter(this, this);

        // Sets up the adapter and the loading view that reload uses, so it must come before
        // reload.
        initViews();

        reload();
    }

}
