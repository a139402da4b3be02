/*
 * Shows a paged list of projects with status code "6", backed by a ManageFinanceListAdapter over
 * one item list. Each onResume calls reloadData, which clears the list and asks the presenter for
 * page 1. The presenter's answer arrives in showList, which appends rows and decides whether the
 * adapter shows a loading row. When that row triggers loadMore, requestList asks for the next
 * page, and tapping a row hands its details to the presenter. page and hasMore carry the paging
 * state between these calls.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.ManageFinanceListAdapter;
import com.galrorel.account.callback.ItemClickListener;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.ManageFinanceListInfoItemModel;
import com.galrorel.account.presenter.AbortiveProjectPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已流标项目页
 */
@NBSInstrumented
public class AbortiveProjectActivity extends BaseActivity<AbortiveProjectPresenter>
        implements ItemClickListener, LoadMoreListener, TraceFieldInterface {
    /**
     * Number of the next page to request; requestList sends it and then increments it, and
     * reloadData resets it to 1.
     */
    private int page = 1;
    public String statusCode = "6";
    public boolean enabled = false;
    public String typeCode = "0";
    /**
     * Whether another page may exist; showList keeps the adapter's loading-row flag equal to it
     * whenever it changes it.
     */
    private boolean hasMore;
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 3;
    private ManageFinanceListAdapter adapter;
    private List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> items;

    @BindView(R2.id.lvAbortiveProject)
    ListView lvAbortiveProject;


    @Override
    public void onResume() {
        super.onResume();
        reloadData();
    }

    @Override
    public void initView() {
        setBackAction();
        setTitle("已流标");
        items = new ArrayList<>();
        adapter = new ManageFinanceListAdapter(this, items);
        adapter.setLoadMoreListener(this);
        adapter.setItemClickListener(this);
        lvAbortiveProject = (ListView)this.findViewById(R.id.lvAbortiveProject);
        lvAbortiveProject.setAdapter(adapter);
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Hides the list and empties the adapter so old rows never mix with the new first page;
        // showList makes the list visible again.
        hasMore = false;
        adapter.setShowLoadingItem(hasMore);
        lvAbortiveProject.setVisibility(View.GONE);
        adapter.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        requestList();
    }

    /**
     * 请求数据
     */
    private void requestList() {
        // The post-increment sends the current page and then advances it, so after reloadData the
        // first call asks for page 1 and the next loadMore asks for page 2.
        getP().loadAbortiveProjects(typeCode, String.valueOf(page++), pageSize + "", statusCode);
    }

    public void showList(ManageFinanceListInfoItemModel model) {
        try {
            boolean lastPage = false;
            try {
                if (model != null) {
                    if (model.getBoolen().equals("1")) {
                        List<ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem> list = model.getData().getList();
                        if (list != null) {
                            // A full page suggests more may follow: with pageSize 3, three rows
                            // set hasMore true, while two rows set it false.
                            lastPage = list.size() >= pageSize ? true : false;
                            adapter.setShowLoadingItem(hasMore = lastPage);
                            if (hasMore) {
                                // Server paging info can still end the list: if current_page "2"
                                // and total_page "2" arrive, 2 >= 2 clears hasMore, and missing
                                // page fields clear it too.
                                if (model.getData().getPage() != null && StringUtils.isNotEmpty(model.getData().getPage().getTotal_page())
                                        && StringUtils.isNotEmpty(model.getData().getPage().getCurrent_page())) {
                                    int totalPage = Integer.parseInt(model.getData().getPage().getTotal_page());
                                    int currentPage = Integer.parseInt(model.getData().getPage().getCurrent_page());
                                    if (currentPage >= totalPage) {
                                        adapter.setShowLoadingItem(hasMore = false);
                                    }
                                } else {
                                    adapter.setShowLoadingItem(hasMore = false);
                                }
                            }
                            adapter.addAll(list);
                        }
                    } else {
                        adapter.setShowLoadingItem(hasMore = false);
                        ToastUtils.show(this, model.getMessage());
                    }

                    // The empty view replaces the list only when no rows are loaded and the
                    // response says the user is logged in; otherwise the list is shown.
                    if (adapter.items.size() <= 0 && model.isLogined()) {
                        this.findViewById(R.id.lvAbortiveProject).setVisibility(View.GONE);
                        this.findViewById(R.id.rlEmpty).setVisibility(View.VISIBLE);
                    } else {
                        this.findViewById(R.id.rlEmpty).setVisibility(View.GONE);
                        this.findViewById(R.id.lvAbortiveProject).setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.setShowLoadingItem(hasMore = false);
                }
            } catch (Exception e) {
                // Any failure while reading the response, such as a non-numeric page count, stops
                // further loading instead of leaving the loading row active.
                adapter.setShowLoadingItem(hasMore = false);
                e.printStackTrace();
            }
        } finally {
            // Runs on every path, so the list redraws with the latest rows and loading-row state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abortive_project;
    }

    @Override
    public AbortiveProjectPresenter newP() {
        return new AbortiveProjectPresenter();
    }

    @Override
    public void onItemClick(ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("prj_id", item.getPrj_id());
        // Projects whose prj_type is "H" get isSu true; a null type counts as false.
        if (item.getPrj_type() != null && item.getPrj_type().equals("H")) {
            bundle.putBoolean("isSu", true);
        } else {
            bundle.putBoolean("isSu", false);
        }
        bundle.putString("canInvest", item.getCanInvest());
        // Records the target class name on this activity's own intent before the presenter handles
        // the bundle.
        getIntent().putExtra("goClass", "ManageFinanceInfoActivity");
        getP().goProjectDetail(bundle);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle override below reports the event to the tracing agent before calling the
        // superclass method.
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
