/*
 * Shows a paged list of fund records that can be narrowed by type through a filter popup. initView
 * wires the back and filter actions, the popup, the item click, the loading footer and the
 * adapter, then requests page 1. Reaching the bottom of the list requests the next page, and
 * picking a filter goes through reload, which resets paging and requests page 1 again. showRecords
 * keeps only a response whose page and type match the current request, appends its rows, manages
 * the footer and moves page forward. page, totalPages, loading, typeParam and records are shared
 * state across these methods.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.FundRecordAdapter;
import com.galrorel.account.bean.AccountFundRecordData;
import com.galrorel.account.presenter.FundRecordPresenter;
import com.galrorel.account.model.BalancePaymentsModel;
import com.galrorel.account.widget.PaymentTypeWindow;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FundRecordActivity extends BaseActivity<FundRecordPresenter> implements AbsListView.OnScrollListener, PaymentTypeWindow.OnTypeSelectedListener,
        TraceFieldInterface {
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R2.id.lvFundRecordList)
    ListView lvFundRecord;
    @BindView(R2.id.llMainView)
    LinearLayout llMainView;//父容器
    private PaymentTypeWindow filterPopup;

    /**
     * -1 stands for no filter; loadPage turns it into a null type parameter.
     */
    private int filterType = -1;
    /**
     * The next 1-based page to request; it is moved forward only after a non-empty page is shown.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Page count from the last kept response. While it is 0 the scroll check totalPages >= page is
     * false, so no extra page loads before the first reply.
     */
    private int totalPages = 0;
    /**
     * Set in onScroll and cleared only when a non-empty page is shown, so repeated scroll
     * callbacks at the bottom send one request.
     */
    private boolean loading = false;
    private FundRecordAdapter adapter;
    private List<AccountFundRecordData> records;
    private View footerView;

    /**
     * The type last sent to the presenter; showRecords compares against it to drop replies for an
     * earlier filter.
     */
    String typeParam;
    private EventPresenter tracker;

    @Override
    public void initView() {
        tracker = new EventPresenter(FundRecordActivity.this);
        setTitle(R.string.account_txt_fund_record);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {

            @Override
            public void onAction(View view) {
                tracker.saveEventAsync(FundRecordActivity.this, "click", "pageFundRecord_btnComeBack");
                FundRecordActivity.this.finish();
            }
        });

        getActionbar().setRightAction(new ActionBarItem(getResources().getString(R.string.account_txt_filter)) {
            @Override
            public void onAction(View view) {
                tracker.saveEventAsync(FundRecordActivity.this, "click", "pageFundRecord_btnOpenList");
                // Toggles the popup. While it is shown the right action reads "cancel", and
                // onDismissed puts the filter text back.
                if (!filterPopup.isShowing()) {
                    filterPopup.showAtAnchor(FundRecordActivity.this.getActionbar(), 0, 0, 1);
                    FundRecordActivity.this.getActionbar().setRightActionText(R.string.common_txt_cancel);
                } else filterPopup.dismiss();
            }
        });

        // Created after the right action is registered but inside initView, so the popup exists
        // before that action can be tapped.
        filterPopup = new PaymentTypeWindow(this, this, 1, false);
        lvFundRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at index records.size(), so a tap on it, or any later index,
                // is ignored.
                if (position >= records.size()) {
                    return;
                }
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                tracker.saveEventAsync(FundRecordActivity.this, "click", "pageFundRecord_btnToFundDetail");
                AccountFundRecordData item = (AccountFundRecordData) adapter.getItem(position);
                //跳转到资金往来明细页面
                Bundle bundle = new Bundle();
                bundle.putString("id", item.id);
                Router.build("skip://FundDetailsActivity")
                        .create()
                        .with(bundle)
                        .navigate(FundRecordActivity.this);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // Inflated without a parent; it is added to the list only on page 1 when more pages exist.
        footerView = LayoutInflater.from(this).inflate(R.layout.listitem_loading, null);
        lvFundRecord.setOnScrollListener(this);
        records = new ArrayList<>();
        // The adapter is not attached here; showRecords calls setAdapter on page 1 after any
        // addFooterView, the order older ListView versions require.
        adapter = new FundRecordAdapter(this, records);
        loadPage();
    }

    @Override
    public void onTypeSelected(int type) {
        // Choices 1 to 6 map to the same filter number and 0 maps to -1; any other value leaves
        // filterType unchanged but still reloads.
        switch (type) {
            case 0:// 全部
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnAll");
                filterType = -1;
                break;
            case 1:// 充值
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnRecharge");
                filterType = 1;
                break;
            case 2:// 投资
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnInvestment");
                filterType = 2;
                break;
            case 3:// 缴费
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnPayment");
                filterType = 3;
                break;
            case 4:// 提现
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnWithdrawals");
                filterType = 4;
                break;
            case 5:// 奖励
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnReward");
                filterType = 5;
                break;
            case 6:// 现金交易
                tracker.saveEventAsync(this, "click", "pageFundRecord_btnCashTransaction");
                filterType = 6;
                break;
        }
        // Reloads from page 1 even if the same type is picked again.
        reload();
    }

    @Override
    public void onDismissed() {
        getActionbar().setRightActionText(R.string.account_txt_filter);
    }

    private void loadPage() {
        // For example filterType 3 sends "3", while -1 sends null.
        if (filterType != -1) {
            typeParam = String.valueOf(filterType);
        } else {
            typeParam = null;
        }
        getP().loadBalancePayments(typeParam, page, pageSize);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last row, including the footer, is visible; for example 5 + 5 == 10. An
        // empty list also matches as 0 + 0 == 0, but totalPages 0 stops the load.
        if ((firstVisibleItem + visibleItemCount == totalItemCount)) {
            // With totalPages 3, pages 1 to 3 are requested; after page 3 is shown page becomes 4
            // and loading stops.
            if (totalPages >= page && !loading) {
                loading = true;
                loadPage();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    private void reload() {
        // Zeroing totalPages blocks scroll loads until the first reply for the new filter arrives.
        page = 1;
        totalPages = 0;
        records.clear();
        adapter.notifyDataSetChanged();
        // The footer is removed so the page-1 branch of showRecords can add it again only when the
        // new result has more pages.
        if (lvFundRecord.getFooterViewsCount() > 0) {
            lvFundRecord.removeFooterView(footerView);
        }
        loadPage();
    }

    public void showRecords(BalancePaymentsModel paymentsModel, String type, int requestedPage) {
        // A page asked for before the filter changed, or one already shown, is dropped.
        if (requestedPage != page || !TextUtils.equals(type, typeParam)) {
            return;
        }
        // getData() and getListdata() are dereferenced without checks.
        BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList listdata = paymentsModel.getData().getListdata();
        // Taken from every page that is kept, so a new filter's page count replaces the old one.
        totalPages = listdata.getTotalPages();
        List<BalancePaymentsModel.BalancePaymentsData.BalancePaymentsList.BalancePaymentsListEntity> data = listdata.getData();
        if (data != null && data.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            lvFundRecord.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                AccountFundRecordData record = new AccountFundRecordData();
                record.id = data.get(i).getId();
                record.status = data.get(i).getStatus();
                record.type_name = data.get(i).getType_name();
                record.ctime_date = data.get(i).getCtime_date();
                record.ctime_time = data.get(i).getCtime_time();
                record.money_change = data.get(i).getMoney_change();
                records.add(record);
            }
            // On page 1 with totalPages 3 the footer is added; with totalPages 1 no footer is
            // shown.
            if (page == 1) {
                if (totalPages > page) {
                    lvFundRecord.addFooterView(footerView);
                }
                lvFundRecord.setAdapter(adapter);
            } else {
                // When the last page arrives, for example page 3 of 3, the footer is removed.
                if (totalPages == page) {
                    lvFundRecord.removeFooterView(footerView);
                }
                adapter.notifyDataSetChanged();
            }
            // Advanced only for a non-empty page; an empty later page leaves page unchanged and
            // loading true, so no further scroll loads follow.
            page++;
            loading = false;
        } else {
            // An empty first page shows the empty view; an empty later page changes nothing
            // visible.
            if (page == 1) {
                lvFundRecord.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Logged under a different name from the action-bar back button.
        tracker.saveEventAsync(this, "click", "pageFundRecord_btnComeBack1");
        super.onBackPressed();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_fund_record;
    }

    @Override
    public FundRecordPresenter newP() {
        return new FundRecordPresenter();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The tracing agent is notified before the superclass handles each of these lifecycle
        // steps.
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
