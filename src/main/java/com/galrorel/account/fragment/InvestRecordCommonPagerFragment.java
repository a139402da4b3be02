/*
 * Shows one page of the investment record list, loading records a few at a time through
 * InvestRecordCommonPagerPresenter and appending them to ManageFinanceListAdapter. Each onResume
 * restarts from page 1, and the adapter calls loadMore for later pages. The presenter answers with
 * showInvestList or showLoadFailed, which decide whether more pages are offered and whether the
 * list or the empty panel is shown. A footer row linking to AbortiveProjectActivity appears only
 * for status "0" when the response reports a non-zero count.
 */
package com.galrorel.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.activity.AbortiveProjectActivity;
import com.galrorel.account.adapter.ManageFinanceListAdapter;
import com.galrorel.account.callback.ItemClickListener;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.account.presenter.InvestRecordCommonPagerPresenter;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordCommonPagerFragment extends BaseFragment<InvestRecordCommonPagerPresenter> implements
        LoadMoreListener{

    @BindView(R2.id.lvCity)
    ListView lvInvestListView; //投资列表
    /**
     * Both are sent as-is with every list request; status also gates the footer.
     */
    public String type = "0";
    public String status = "0";
    private List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> investItems;
    private ManageFinanceListAdapter investAdapter;
    public boolean needReload = false;
    @BindView(R2.id.tvMsg1)
    TextView tvMsg1;
    @BindView(R2.id.tvMsg2)
    TextView tvMsg2;
    @BindView(R2.id.btnGo)
    Button btnGo;
    private EventPresenter tracker;
    @BindView(R2.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Paging state: page is the next page number to request, and pageSize is the number of records
     * asked for per request.
     */
    private boolean hasMore;
    private int pageSize = 3;
    private int page = 1;
    View footerView;

    public boolean isLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new EventPresenter(getActivity());

        // The adapter and its backing list are created here, before any view exists, so initView
        // only has to attach them.
        investItems = new ArrayList();
        investAdapter = new ManageFinanceListAdapter(getActivity(), investItems);
        investAdapter.setLoadMoreListener(this);
    }

    /**
     * Set by reloadData so the next successful response clears the old rows before adding new
     * ones; until then the old rows stay visible.
     */
    boolean firstPage;

    @Override
    public void initView() {
        super.initView();
        btnGo.setText(R.string.common_txt_go_invest);
        tvMsg1.setText(R.string.account_txt_no_invest_record);
        tvMsg2.setText(R.string.account_txt_try_to_buy_project);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Logs the click, opens the main screen and sets the redirect flags in
                // GlobalState.
                tracker.saveEventAsync(getActivity(), "click", "pageFinancialRecord_btnGoInvestment");
                Router.build("skip://MainActivity").create().navigate(getActivity());
                GlobalState.current.redirectPending = true;
                GlobalState.current.redirectCode = 101;
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        footerView = View.inflate(getActivity(), R.layout.account_invest_record_list_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(getActivity(), AbortiveProjectActivity.class);
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Added as a non-selectable footer before setAdapter, which ListView requires on versions
        // before API 19, and hidden until a response asks for it.
        lvInvestListView.addFooterView(footerView, null, false);
        footerView.setVisibility(View.GONE);
        lvInvestListView.setAdapter(investAdapter);
        investAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem item) {
                Bundle bundle = new Bundle();
                bundle.putString("prj_id", item.getPrj_id());
                // Null-safe: only a prj_type of exactly "H" sets isSu true.
                if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
                    bundle.putBoolean("isSu", true);
                } else {
                    bundle.putBoolean("isSu", false);
                }
                bundle.putString("canInvest", item.getCanInvest());
                //记录
                getActivity().getIntent().putExtra("goClass", "ManageFinanceInfoActivity");
                getP().goProjectDetail(bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list from page 1 after returning from a detail
        // screen.
        reloadData();
    }

    private void reloadData() {
        hasMore = false;
        firstPage = true;
        // Hides the load-more row until a response shows that more pages exist.
        investAdapter.setShowLoadingItem(hasMore);
        page = 1;
        loadPage();
    }

    private void loadPage() {
        Log.e("time_start", "status:" + status);
        // page++ sends the current number and then advances it. After reloadData the request asks
        // for "1" and page becomes 2, so the next loadMore asks for "2"; the number advances even
        // if the request later fails.
        getP().loadManageFinanceList(type, String.valueOf(page++), pageSize+"", status);
    }

    public void showInvestList(ManageFinanceListInfoItemModel manageFinanceListInfoItemModel) {
        Log.e("time_end", "type:"+type+" time:"+System.currentTimeMillis());
        List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> items = manageFinanceListInfoItemModel.getData().
                getList();
        // A null item list leaves the rows untouched, but the footer and empty panel are still
        // updated.
        if (items != null) {
            // A full page (3 or more items) keeps load-more on only if the response's page info is
            // numeric and current_page is below total_page. For example, 3 items with current_page
            // "2" and total_page "2" turn it off, and fewer than 3 items turn it off at once.
            hasMore = items.size() >= pageSize;
            investAdapter.setShowLoadingItem(hasMore);
            if (hasMore) {
                if (manageFinanceListInfoItemModel.getData().getPage() != null && StringUtils.isNumeric(manageFinanceListInfoItemModel.getData().getPage().getTotal_page()) &&
                        StringUtils.isNumeric(manageFinanceListInfoItemModel.getData().getPage().getCurrent_page())) {
                    int pageNum = Integer.parseInt(manageFinanceListInfoItemModel.getData().getPage().getTotal_page());
                    int pageNow = Integer.parseInt(manageFinanceListInfoItemModel.getData().getPage().getCurrent_page());
                    if (pageNow >= pageNum) {
                        hasMore = false;
                        investAdapter.setShowLoadingItem(hasMore);
                    }
                } else {
                    hasMore = false;
                    investAdapter.setShowLoadingItem(hasMore);
                }

            }else {
                Log.e("time_start", "status:"+status);
            }
            // Only the first response after a reload replaces the rows; later ones append.
            if (firstPage) {
                investAdapter.clear();
                firstPage = false;
            }

            investAdapter.addAll(items);
            investAdapter.notifyDataSetChanged();
            Log.e("time_show", "type: " + type +" time:"+System.currentTimeMillis());
        }
        if(!StringUtils.isEmpty(manageFinanceListInfoItemModel.getData().getCount_liubiao()) && status.equals("0") && !manageFinanceListInfoItemModel.getData().getCount_liubiao().equals("0")) {
            footerView.setVisibility(View.VISIBLE);
        }else {
            footerView.setVisibility(View.GONE);
        }
        // The empty panel shows only with no rows and a logined value other than "0"; when logined
        // is "0", the empty list stays visible instead.
        if (investAdapter.items.size() <= 0 && (manageFinanceListInfoItemModel.getLogined() == null || !manageFinanceListInfoItemModel.getLogined().equals("0"))) {
            lvInvestListView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            lvInvestListView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadFailed(ManageFinanceListInfoItemModel manageFinanceListInfoItemModel) {
        // A failure stops load-more and shows the empty panel only if there are no rows, keeping
        // any rows already shown.
        hasMore = false;
        investAdapter.setShowLoadingItem(hasMore);
        if (investAdapter.items.size() <= 0) {
            lvInvestListView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invest_record_common_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore(){
        // Requests the page number already advanced by the previous loadPage.
        loadPage();
    }

    @Override
    public InvestRecordCommonPagerPresenter newP() {
        return new InvestRecordCommonPagerPresenter();
    }
}
