/*
 * Shows one tab of investment records: a ListView filled page by page from the presenter, filtered
 * by queryStatus, with an empty-state panel whose button routes to the main screen. reload resets
 * paging and clears the list, and requestPage asks for the current page and advances the counter.
 * onListLoaded appends results and decides whether the adapter shows its loading row; the adapter
 * calls back into loadMore. Row actions from the adapter go to the presenter while the row id is
 * kept in pendingId, and the update callbacks patch matching items in place. onSmxxAction keeps
 * the item and holder so onReDeliveryChecked can open a dialog for them.
 */
package com.galrorel.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.account.R;
import com.galrorel.account.adapter.ManageFinanceSmxxListAdapter;
import com.galrorel.account.callback.FilterListener;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.callback.SearchListener;
import com.galrorel.account.callback.SmxxActionListener;
import com.galrorel.account.model.CancelAppointModel;
import com.galrorel.finance.model.DeliverySwitch;
import com.galrorel.account.model.IsInReDeliveryModel;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemModel;
import com.galrorel.account.model.OpenCloseReInvestModel;
import com.galrorel.account.presenter.InvestRecordSMXXPagerPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordSMXXPagerFragment extends BaseFragment<InvestRecordSMXXPagerPresenter> implements FilterListener, SearchListener, LoadMoreListener, SmxxActionListener {

    @BindView(R.id.lvStickyNavLayoutInner)
    ListView mInnerList;

    private ManageFinanceSmxxListAdapter listAdapter;
    /**
     * Handed to the adapter's constructor. onListLoaded adds to this list and then notifies the
     * adapter.
     */
    private List<ManageFinanceSmxxListInfoItem> items;
    /**
     * True when the last page was full and the page info says more pages remain. It drives the
     * adapter's loading row.
     */
    private boolean hasMore;
    private EventPresenter tracker;


    /**
     * 空白
     */
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tvMsg1)
    TextView tvMsg1;
    @BindView(R.id.tvMsg2)
    TextView tvMsg2;
    @BindView(R.id.btnGo)
    Button btnGo;

    /**
     * Id of the row whose action is awaiting a result. The update callbacks patch every item with
     * this id.
     */
    private String pendingId;
    /**
     * Sent as the third argument of each list request. The parent assigns "50" or "3" before
     * attaching the page; otherwise it stays "0".
     */
    public String queryStatus = "0";
    public String queryType = "0";
    public boolean isSelected = false;

    private int pageSize = 3;
    /**
     * Next page to request, post-incremented by requestPage.
     */
    private int pageIndex = 1;

    boolean autoLoad = true;

    @Override
    public void initView() {
        super.initView();
        tracker = new EventPresenter(getActivity());
        mInnerList.setDividerHeight(0);
        btnGo.setText(R.string.common_txt_go_invest);
        tvMsg1.setText(R.string.account_txt_no_invest_record);
        tvMsg2.setText(R.string.account_txt_try_to_buy_smxx_project);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.saveEventAsync(getActivity(), "click", "pageFinancialRecord_btnGoInvestment");
                GlobalState.current.pendingJump = true;
                GlobalState.current.jumpCode = 101;
                Router.route("skip://MainActivity").build().navigate(getActivity());
            }
        });

        items = new ArrayList<>();
        listAdapter = new ManageFinanceSmxxListAdapter(getActivity(), items);
        listAdapter.setLoadMoreListener(this);
        listAdapter.setAutoReinvestListener(this);
        listAdapter.setAdvanceQuitListener(this);
        listAdapter.setReinvestListener(this);

        mInnerList.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1. The parent's pull-to-refresh also calls reload
        // directly.
        reload();
    }

    public void reload() {
        hasMore = false;
        // Hides the list and its loading row while the first page is fetched. onListLoaded or
        // onListEmpty makes a view visible again.
        mInnerList.setVisibility(View.GONE);
        listAdapter.setShowLoadingItem(hasMore);
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        pageIndex = 1;
        requestPage();
    }

    private void requestPage() {
        getP().loadSmxxList(String.valueOf(pageIndex++), "" + pageSize, queryStatus);
    }

    public void onListLoaded(ManageFinanceSmxxListInfoItemModel dataModel) {
        List<ManageFinanceSmxxListInfoItem> loadItems = dataModel.getData().getList();
        if (loadItems != null) {
            // With pageSize 3, receiving 3 items sets hasMore at first. If current_page "2" and
            // total_page "2" then arrive, 2 >= 2 turns it off. Non-numeric or missing page info
            // also turns it off, and fewer than 3 items leave it false at once.
            hasMore = loadItems.size() >= pageSize;
            listAdapter.setShowLoadingItem(hasMore);
            if (hasMore) {
                if (dataModel.getData().getPage() != null && StringUtils.isNumeric(dataModel.getData().getPage().getTotal_page()) && StringUtils.isNumeric(dataModel.getData().getPage().getCurrent_page())) {
                    int total_page = Integer.parseInt(dataModel.getData().getPage().getTotal_page());
                    int current_page = Integer.parseInt(dataModel.getData().getPage().getCurrent_page());
                    if (current_page >= total_page) {
                        hasMore = false;
                        listAdapter.setShowLoadingItem(hasMore);
                    }
                } else {
                    hasMore = false;
                    listAdapter.setShowLoadingItem(hasMore);
                }
            }

            // pageIndex is 2 right after the first page is requested, so page 1 replaces old rows
            // while later pages append.
            if (pageIndex == 2) {
                listAdapter.clear();
            }
            items.addAll(loadItems);
            listAdapter.notifyDataSetChanged();
        }
        // && binds tighter than ||. The list shows if it has any items or getLogined() equals "0";
        // otherwise the empty panel shows.
        if (listAdapter.items.size() > 0 || dataModel.getLogined() != null && dataModel.getLogined().equals("0")) {
            rlEmpty.setVisibility(View.GONE);
            mInnerList.setVisibility(View.VISIBLE);
        } else {
            mInnerList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends paging and applies the same visibility rule, with isLogined() false in place of the "0"
     * check.
     */
    public void onListEmpty(ManageFinanceSmxxListInfoItemModel dataModel) {
        hasMore = false;
        listAdapter.setShowLoadingItem(hasMore);

        if (listAdapter.items.size() > 0 || !dataModel.isLogined()) {
            rlEmpty.setVisibility(View.GONE);
            mInnerList.setVisibility(View.VISIBLE);
        } else {
            mInnerList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    public void updateAfterCancelAppoint(CancelAppointModel model) {
        // Scans every item and copies the cancel result's fields onto each one whose id equals
        // pendingId.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(pendingId)) {
                items.get(i).setAppoint_quit_date(model.getData().getQuit_date());
                items.get(i).setIs_display_reinvest(model.getData().getIs_display_reinvest());
                items.get(i).setIs_display_reinvest_button(model.getData().getIs_display_reinvest_button());
                items.get(i).setQuit_content(model.getData().getQuit_content());
                items.get(i).setReinvest_flag(model.getData().getReinvest_flag());
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    public void updateReinvestFlag(OpenCloseReInvestModel model) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(pendingId)) {
                items.get(i).setReinvest_flag(model.getData().getReinvest_flag());
            }
        }

        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFilter(String id, String value) {
        // pendingId is recorded with the request so updateReinvestFlag can find the row later.
        getP().openCloseReInvest(id, value);
        pendingId = id;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_record_smxx_pager;
    }

    @Override
    public InvestRecordSMXXPagerPresenter newP() {
        return new InvestRecordSMXXPagerPresenter();
    }

    @Override
    public void onSearch(String id, String value) {
        getP().cancelAppoint(id, value);
        pendingId = id;
    }

    /**
     * 选中item对象
     */
    ManageFinanceSmxxListInfoItem selectedItem;
    ManageFinanceSmxxListAdapter.ItemViewHolder selectedHolder;

    @Override
    public void onSmxxAction(String method, ManageFinanceSmxxListInfoItem item, ManageFinanceSmxxListAdapter.ItemViewHolder holder) {
        // Dots are stripped before the check, so "a.b" becomes "ab"; the regex "\\." matches a
        // literal dot.
        getP().checkReDelivery(method.replaceAll("\\.", ""));
        selectedItem = item;
        selectedHolder = holder;
    }

    public void onReDeliveryChecked(IsInReDeliveryModel dataModel) {

        DeliverySwitch data = dataModel.getData();
        String status = data.getStatus();
        String content = data.getContent();
        // Only non-empty status and content override the adapter's fields; empty ones keep the
        // previous values.
        if (!StringUtils.isEmpty(status)) {
            listAdapter.autoInvestStatus = status;
        }
        if (!StringUtils.isEmpty(content)) {
            listAdapter.tipMessage = content;
        }

        // Opens the dialog for the item and holder saved by the most recent onSmxxAction.
        listAdapter.handleDialogAction("open", selectedItem, selectedHolder);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
