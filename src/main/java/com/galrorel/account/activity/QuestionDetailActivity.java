/*
 * Shows a paged list of questions for the pType taken from the launching intent, with
 * pull-to-refresh and an empty-state panel. Pages are requested through the presenter with a
 * 1-based page counter, and results arrive through onListLoaded, onLoadError, onNoMoreData and
 * onLoadComplete. Those callbacks update hasMore on the adapter, append rows, switch between list
 * and empty view, and clear the loading and refreshing flags. The loading flag blocks a full
 * reload or a pull refresh while a request is running. requestPage itself does not check it.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.QuestionDetailAdapter;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.presenter.QuestionTabPresenter;
import com.galrorel.account.model.QuestionTabItemModel;
import com.galrorel.account.model.QuestionTabModel;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.model.Page;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.xlvfresh.XListView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class QuestionDetailActivity extends BaseActivity<QuestionTabPresenter> implements LoadMoreListener, XListView.XListViewListener,TraceFieldInterface {
    @BindView(R.id.lvCity)
    XListView listView;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private QuestionDetailAdapter adapter;
    /**
     * True only when the last page was full and the server reported further pages; it is pushed to
     * the adapter each time it changes.
     */
    private boolean hasMore;
    /**
     * Set by requestPage and cleared when a load result is handled or the activity stops.
     */
    private boolean loading = false;
    /* 根据此字段来获取问题列表 */
    public String pType = "0";
    private List<QuestionTabItemModel> dataList = new ArrayList<>();
    private int selectedIndex = -1;
    /**
     * Marks a pull refresh in progress, so the next successful result replaces the list instead of
     * appending to it.
     */
    private boolean refreshing = false;
    private int pageSize = 10;
    /**
     * Next page number to send. After a reset to 1, the first request sends "1" and leaves this at
     * 2.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        setTitle(R.string.account_txt_question_detail);
        setBackAction();
        pType = getIntent().getStringExtra("mCurrentPType");
        adapter = new QuestionDetailAdapter(this, dataList);
        adapter.setDetailMode(true);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter.setLoadMoreListener(this);
    }


    /**
     * Full reset: empties the adapter, hides both the list and the empty view until a result
     * arrives, and requests page 1.
     */
    private synchronized void reloadData() {
        if (adapter == null || loading) {
            return;
        }
        hasMore = false;
        adapter.setHasMore(hasMore);
        adapter.getDataList().clear();
        listView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        currentPage = 1;
        rlEmpty.setVisibility(View.GONE);
        requestPage();
    }


    private synchronized void refreshFromStart() {
        if (adapter == null || loading) {
            // a page request is still running: the pull is dropped and its header put away
            listView.stopRefresh();
            return;
        }
        // Unlike reloadData, the old rows stay visible here; onListLoaded clears them when the
        // first page comes back.
        refreshing = true;
        hasMore = false;
        adapter.setHasMore(hasMore);
        currentPage = 1;
        requestPage();
    }


    private void requestPage() {
        loading = true;
        // Post-increment: the current number is sent, and the counter then points at the following
        // page.
        getP().loadQuestionTabs(pType, String.valueOf(currentPage++), pageSize + "");
    }


    @Override
    public QuestionTabPresenter newP() {
        return new QuestionTabPresenter();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // Clearing the flag here keeps reloadData and refreshFromStart from staying blocked by a
        // request still marked as running when the activity returns.
        loading = false;
    }


    @Override
    public void onResume() {
        super.onResume();

        selectedIndex = -1;//刷新时取消选中
        // An empty list gets a full reload. Otherwise a refresh runs only when GlobalState
        // flagged a change.
        if (adapter == null || adapter.getDataList().size() <= 0) {
            reloadData();
        } else {
            if (GlobalState.current.questionListChanged) {
                listView.autoRefresh();
            }
            GlobalState.current.questionListChanged = false;
        }
    }


    @Override
    public void onRefresh() {
        refreshFromStart();
    }

    @Override
    public void onLoadMore() {
        requestPage();
    }


    public void onListLoaded(QuestionTabModel data) {
        try {
            if (data.getData() != null) {
                // A refresh result replaces the list, so the old rows are dropped before the new
                // page is appended.
                if (refreshing) {
                    refreshing = false;
                    adapter.getDataList().clear();

                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.updateRefreshTime();
                }

                if (data.getData() != null && data.getData().getList() != null) {
                    // Example with pageSize 10: 7 rows gives false at once. 10 rows on server page
                    // 3 of 3 still ends as false through the check below.
                    hasMore = data.getData().getList().size() >= pageSize;

                    if (hasMore) { //最后一页
                        Page page = data.getData().getPage();
                        int totalPages = page.getTotalPages();

                        // This local holds the server's page number; it shadows the field and does
                        // not change the next page to request.
                        int currentPage = page.getCurrentPage();

                        if (currentPage >= totalPages) {
                            hasMore = false;
                        }
                    }

                    adapter.setHasMore(hasMore);

                    dataList.addAll(data.getData().getList());
                }

                if (adapter.getDataList().size() <= 0) {
                    listView.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            } else {
                hasMore = false;
                adapter.setHasMore(hasMore);
            }
        } catch (Exception e) {
            hasMore = false;
            adapter.setHasMore(hasMore);
            e.printStackTrace();
        }
        finally {
            endRefresh();
            adapter.notifyDataSetChanged();
            loading = false;
        }
    }

    /**
     * stopRefresh is called only if a refresh was running, so it is safe to call after every kind
     * of result.
     */
    private void endRefresh() {
        if (refreshing) {
            refreshing = false;
            listView.stopRefresh();
        }
    }

    public void onLoadComplete() {
        endRefresh();
        adapter.notifyDataSetChanged();
        loading = false;
    }

    public void onLoadError() {
        hasMore = false;
        adapter.setHasMore(hasMore);

        // The empty view appears only if nothing was loaded before; rows already shown stay
        // visible after a failed next page.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }

        onLoadComplete();
    }

    /**
     * This path stops paging and the refresh header but does not clear loading or notify the
     * adapter.
     */
    public void onNoMoreData(QuestionTabModel data) {
        endRefresh();
        hasMore = false;
        adapter.setHasMore(hasMore);
    }

    /**
     * Adapter's LoadMoreListener callback. Pull-to-load is switched off in initView, so this is
     * how further pages are requested besides onLoadMore.
     */
    @Override
    public void loadMore() {
        requestPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail2;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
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
}
