/*
 * Shows a paged list of transfer records for the productType and status the host sets. When the
 * list is empty it shows an empty-state panel instead. initData wires the adapter, the
 * pull-to-refresh listener and the per-row callbacks. onResume, pull-to-refresh and a successful
 * cancel start loading from page 1, while the adapter's load-more hook asks for the next page. The
 * public callbacks showRecords, onRecordsFailed, updateEmptyState, onLoadComplete and
 * onCancelSuccess update the shared paging fields (pageIndex, hasMoreData, isLoading,
 * isRefreshing). Row actions either submit a cash check or, after a confirm dialog, request a
 * cancellation, and the record total is passed on to the listeners.
 */
package com.galrorel.account.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.adapter.TransferRecordAdapter;
import com.galrorel.account.model.CashCheckAddModel;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.account.presenter.TransferRecordPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.xlvfresh.XListView;
import com.galrorel.router.routerlib.Router;

import java.util.List;

public class ManageTransferRecordFragment extends BaseFragment<TransferRecordPresenter> {

    /**
     * Both are sent with every page request; status also picks the empty-state text in
     * setEmptyViews, so it must be set before initData runs.
     */
    public String productType = "0";
    public String status = "0";
    public boolean isTransfer;

    @BindView(R.id.xTransferList)
    XListView xTransferList;

    private TransferRecordAdapter adapter;
    /**
     * Marks a pull refresh in progress, so showRecords clears the old rows only when the new first
     * page arrives instead of up front.
     */
    private boolean isRefreshing = false;
    private boolean hasMoreData = false;
    /**
     * Set when a reset or refresh starts a load; while true, resetAndLoad ignores calls and
     * pullToRefresh stops the pull indicator without requesting. Only onStop, updateEmptyState and
     * onLoadComplete clear it.
     */
    private boolean isLoading = false;
    /**
     * Rows asked for per page; only a full page can turn hasMoreData on. For example, 3 rows at
     * current_page 1 of total_page 2 keeps paging, while 2 rows ends it.
     */
    private int pageSize = 3;
    /**
     * Next page number to request; requestRecords sends it and then increments it, so after the
     * first page 1 request it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog cancelDialog;
    public boolean isListLoaded;
    public boolean needReload = false;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    private EventPresenter eventTracker;

    @Override
    public void initData(Bundle savedInstanceState) {
        eventTracker = new EventPresenter(getActivity());
        setEmptyViews();

        adapter = new TransferRecordAdapter((BaseActivity) getActivity());
        // Pages after the first go through the adapter's load-more hook, which calls
        // requestRecords directly without setting isLoading.
        adapter.setLoadMoreListener(this::requestRecords);

        // The list's own load-more footer is off and its onLoadMore does nothing, since the
        // adapter drives paging.
        xTransferList.setPullLoadEnable(false);
        xTransferList.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                pullToRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter.setItemCallback(new ObjectCallback() {
            @Override
            public void onResult(Object object) {
                // Tapping a row opens the project detail; isSuDuiTong is true only for prj_type
                // "H", and a null type gives false.
                final ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem item = (ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem) object;
                Bundle args = new Bundle();
                args.putString("prj_id", item.getPrj_id());
                if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
                    args.putBoolean("isSuDuiTong", true);
                } else {
                    args.putBoolean("isSuDuiTong", false);
                }
                args.putString("goClass", "ManageFinanceInfoActivity");
                getP().goProjectDetail(args);
            }

            @Override
            public void onResultPair(Object p1, Object object) {
                // Called while each row is bound; because row views are reused, each branch sets
                // the action view's visibility explicitly.
                final TransferRecordAdapter.ViewHolder2 holder = (TransferRecordAdapter.ViewHolder2) p1;
                final ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem item = (ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem) object;

                // Type "1" rows offer an action that submits a cash check for the order id, and
                // type "2" rows offer a cancel behind a confirm dialog. Any other type hides the
                // action view.
                if (item.getType().equals("1")) {
                    holder.actionView.setText(R.string.account_txt_immediately_realized);
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The trace enter and exit calls bracket the handler, and the click
                            // event is logged before the request goes out.
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            eventTracker.saveEventAsync(getActivity(), "click", "pageRealizationRecord_btnImmediatelyRealized");
                            getP().submitCashCheck(item.getPrj_order_id(), "0", "0");
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.tipView.setVisibility(View.GONE);
                    holder.failView.setVisibility(View.GONE);
                } else if (item.getType().equals("2")) {
                    holder.actionView.setText(R.string.account_txt_cancel_realized);
                    holder.actionView.setVisibility(View.VISIBLE);
                    holder.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            eventTracker.saveEventAsync(getActivity(), "click", "pageRealizationRecord_btnCancellationCash");
                            // The first button listener only dismisses the dialog; the second
                            // dismisses it and requests the cancellation by the record's fid.
                            cancelDialog = createDialog(getActivity(), getResources().getString(R.string.account_txt_sure_to_cancel_realized), getResources().getString(R.string.common_txt_cancel), getResources().getString(R.string.account_txt_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    eventTracker.saveEventAsync(getActivity(), "click", "pageRealizationRecord_btnCancellationCashWindow");
                                    cancelDialog.dismiss();
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    eventTracker.saveEventAsync(getActivity(), "click", "pageRealizationRecord_btnConfirmCash");
                                    cancelDialog.dismiss();
                                    getP().requestTransferAction(item.getFid());
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            }, false);

                            cancelDialog.show();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.tipView.setVisibility(View.GONE);
                    holder.failView.setVisibility(View.GONE);
                } else {
                    // For other types the fail view shows when status_fail is nonzero; the tip
                    // view is hidden only in the zero case.
                    if (item.getStatus_fail() == 0) {
                        holder.tipView.setVisibility(View.GONE);
                        holder.failView.setVisibility(View.GONE);
                    } else {
                        holder.failView.setVisibility(View.VISIBLE);
                    }
                    holder.actionView.setVisibility(View.GONE);
                }
            }
        });

        xTransferList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cashChanged flag is only reset here; nothing else reads it in this class.
        if (GlobalState.current.cashChanged) {
            GlobalState.current.cashChanged = false;
        }
        // With at most one adapter page, the list restarts from page 1; if the adapter is still
        // null, resetAndLoad returns at once. Otherwise the loaded pages stay, an auto-refresh
        // runs only when transferChanged is set, and that branch clears the flag either way.
        if (adapter == null || adapter.pageCount <= 1) {

            resetAndLoad();
        }else {
            if (GlobalState.current.transferChanged) {
                xTransferList.autoRefresh();
            }
            GlobalState.current.transferChanged = false;
        }
    }

    /**
     * Clears the rows and hides both the list and the empty panel at once, then requests page 1;
     * showRecords later decides which of the two to show.
     */
    private synchronized void resetAndLoad() {
        if (adapter == null || isLoading) {
            return;
        }
        hasMoreData = false;
        adapter.setHasMore(hasMoreData);
        adapter.clear();
        xTransferList.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        rlEmpty.setVisibility(View.GONE);
        startLoading();
    }

    /**
     * Unlike resetAndLoad, this keeps the current rows on screen until showRecords replaces them.
     */
    private synchronized void pullToRefresh () {
        if (adapter == null || isLoading) {
            xTransferList.stopRefresh();
            return;
        }
        isRefreshing = true;
        hasMoreData = false;
        adapter.setHasMore(hasMoreData);
        pageIndex = 1;
        startLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here stops a request that was still in progress at stop time from
        // blocking the next onResume reload.
        isLoading = false;
    }

    private void startLoading() {
        isLoading = true;
        requestRecords();
    }

    private void requestRecords() {
        // Post-increment: the request uses the current pageIndex and leaves the next page number
        // in the field.
        getP().loadTransferRecords(productType, pageIndex++, pageSize, status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    public TransferRecordPresenter newP() {
        return new TransferRecordPresenter();
    }

    /**
     * Appends one page of rows. hasMoreData starts from whether the page was full, then turns off
     * when current_page has reached total_page or either value is empty; for example, 3 rows at
     * page 2 of 2 ends paging. A null list leaves views and paging as they are. Any exception,
     * such as non-numeric page numbers, ends paging before that page's rows are added.
     */
    public void showRecords(ManageFinanceListInfoItemModel model) {
        try {
            if (isRefreshing) {
                isRefreshing = false;
                adapter.clear();
                xTransferList.stopRefresh();
                xTransferList.stopLoadMore();
                xTransferList.updateRefreshTime();
            }

            List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.
                    ManageFinanceListInfoItem> list = model.getData()
                    .getList();
            if (list != null) {
                hasMoreData = list.size() >= pageSize;
                adapter.setHasMore(hasMoreData);
                // A non-empty total goes to each listener that is set.
                if (StringUtils.isNotEmpty(model.getData().getTotal())) {
                    if (null != totalListener) {
                        totalListener.onTotalChanged(model.getData().getTotal());
                    }

                    if(listener != null){
                        listener.onTotalChanged(model.getData().getTotal());
                    }
                }

                if (hasMoreData) {
                    // 判断当前页 总页
                    if (StringUtils.isNotEmpty(model.getData().getTotal_page()) && StringUtils.isNotEmpty(model.getData().getCurrent_page())) {
                        int total_page = Integer.parseInt(model.getData().getTotal_page());
                        int current_page = Integer.parseInt(model.getData().getCurrent_page());
                        if (current_page >= total_page) {
                            hasMoreData = false;
                            adapter.setHasMore(hasMoreData);
                        }
                    } else {
                        hasMoreData = false;
                        adapter.setHasMore(hasMoreData);
                    }
                }
                adapter.addAll(list);

                // Visibility follows all rows the adapter holds, not just this page, so an empty
                // later page keeps earlier rows shown.
                if (adapter.dataList.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    xTransferList.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    xTransferList.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            hasMoreData = false;
            adapter.setHasMore(hasMoreData);
            e.printStackTrace();
        }
    }

    /**
     * Ends a pull refresh and stops paging. When the model reports the user is not logged in, it
     * routes to the login screen and, with no rows loaded, shows the empty panel; other failures
     * leave the views unchanged.
     */
    public void onRecordsFailed(ManageFinanceListInfoItemModel model) {
        if (isRefreshing) {
            isRefreshing = false;
            xTransferList.stopRefresh();
        }
        hasMoreData = false;
        adapter.setHasMore(hasMoreData);
        if ( ! model.isLogined()) {
            Router.build("skip://LoginActivity").create().go(getActivity());
            if (adapter.dataList.size() <= 0) {
                xTransferList.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears isLoading and, when the adapter has no rows, shows the empty panel instead of the
     * list.
     */
    public void updateEmptyState() {
        isLoading = false;
        if (adapter.getCount() == 0) {
            xTransferList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the rows and clears isLoading, so the next reset or refresh is accepted.
     */
    public void onLoadComplete() {
        adapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Copies the cash-check response fields into extras and routes to the cash screen;
     * model.getData() must not be null.
     */
    public void openCashActivity(CashCheckAddModel model) {
        CashCheckAddModel.CashCheckAddData data = model.getData();
        Bundle args = new Bundle();
        args.putString("prj_name", data.getOriginal_show_prj_name());
        args.putString("prj_order_id", data.getPrj_order_id());
        args.putString("prj_id", data.getPrj_id());
        args.putString("rate_tips", data.getRate_tips());
        args.putString("balance_rate", data.getBalance_rate());
        args.putString("max_cash_money", data.getMax_cash_money());
        args.putString("protocol_name", data.getProtocol_name());
        args.putString("protocol_url", data.getProtocol_url());
        Router.build("skip://CashActivity").create().with(args).go(getActivity());
    }

    /**
     * Notifies the listener first, then reloads from page 1; resetAndLoad does nothing if a load
     * is still marked in progress.
     */
    public void onCancelSuccess(BaseModel model) {
        ToastUtils.show(getActivity(), getResources().getString(R.string.account_txt_cancel_success));
        if(listener != null){
            listener.onRecordCancelled();
        }
        resetAndLoad();
    }


    /**
     * Both receive the same total string, and listener also hears of cancellations. Only listener
     * is public, so a host can assign it directly.
     */
    private TotalListener totalListener;
    public RecordListener listener;

    public interface RecordListener{
        void onRecordCancelled();
        void onTotalChanged(String total);
    }

    public interface TotalListener {
        void onTotalChanged(String total);
    }


    /**
     * Statuses other than "1", "2" and "3", including the default "0", leave tvEmpty's text
     * unchanged.
     */
    private void setEmptyViews() {
        ivEmpty.setImageResource(R.mipmap.common_iv_src_no_record);
        if ("1".equals(status)) {
            tvEmpty.setText(R.string.account_txt_no_can_realized);
        } else if ("2".equals(status)) {
            tvEmpty.setText(R.string.account_txt_no_can_realizing);
        } else if ("3".equals(status)) {
            tvEmpty.setText(R.string.account_txt_no_start_realizing);
        }
    }
}
