/*
 * Shows a paged, pull-to-refresh list of activity-area entries, and switches to an empty-state
 * layout when nothing is listed. requestPage asks the ActivityAreaPresenter for page currentPage
 * and then advances the counter. The public callbacks onDataLoaded, onLoadFailed, onLoadFinished
 * and finishLoading apply the results and clear the flags. reload starts again from page 1 with a
 * cleared list. refresh fetches page 1 again and lets onDataLoaded replace the list. onResume
 * chooses between the two, and the flags loading, refreshing and hasMore are shared by all of
 * these paths.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.adapter.ActivityAreaAdapter;
import com.galrorel.account.presenter.ActivityAreaPresenter;
import com.galrorel.account.model.ActivityAreaModel;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.xlvfresh.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动专区
 */

@NBSInstrumented
public class ActivityAreaActivity extends BaseActivity<ActivityAreaPresenter> implements TraceFieldInterface {
    @BindView(R.id.xActivityList)
    XListView xActivityList;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Starts false, so the first onResume reload can issue a request.
     */
    private boolean loading = false;
    /**
     * Whether another page may exist. It is worked out from the last page's size and its page
     * info, and passed to the adapter through setLoadingShown.
     */
    private boolean hasMore;

    public String sortType = "0";

    private ActivityAreaAdapter adapter;

    /**
     * Handed to the adapter when it is built. onDataLoaded appends each page to this list.
     */
    private List<ActivityAreaModel.DataBean.ListBean> dataList;

    /**
     * Set by refresh, so the next onDataLoaded drops the old entries before appending page 1 and
     * stops the pull header.
     */
    private boolean refreshing = false;

    /**
     * A page shorter than this is taken to be the last one.
     */
    private int pageSize = 10;//默认每页10个
    /**
     * Next page number to request. requestPage sends the current value and then increments it, so
     * after reload requests page 1 this holds 2.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_view;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.account_title_activity_area));
        setBackAction();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        dataList = new ArrayList<ActivityAreaModel.DataBean.ListBean>();

        adapter = new ActivityAreaAdapter(this, dataList);

        adapter.setLoadingListener(new LoadMoreListener() {
            @Override
            public void loadMore() {

            }
        });

        adapter.setItemClickListener(new ObjectCallback() {
            @Override
            public void onResult(Object object) {

            }

            @Override
            public void onResultPair(Object o1, Object o2) {

            }
        });
        xActivityList.setAdapter(adapter);
        xActivityList.setPullLoadEnable(false);

        // Pull-down goes through refresh and its loading guard. onLoadMore requests page
        // currentPage directly, without resetting anything.
        xActivityList.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                requestPage();
            }
        });

    }

    @Override
    public ActivityAreaPresenter newP() {
        return new ActivityAreaPresenter();
    }

    /**
     * Starts over from a blank screen: hides the list and the empty layout, clears the adapter,
     * resets to page 1 and requests it. It shares the instance lock with refresh, so their loading
     * checks and requests do not interleave.
     */
    private synchronized void reload() {
        if (adapter != null && !loading) {
            hasMore = false;
            adapter.setLoadingShown(hasMore);
            adapter.clear();
            xActivityList.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            currentPage = 1;
            rlEmpty.setVisibility(View.GONE);
            requestPage();
        }
    }

    /**
     * Fetches page 1 again but keeps the current entries on screen until the response arrives.
     * onDataLoaded then clears them because refreshing is set.
     */
    private synchronized void refresh() {
        if (adapter != null && !loading) {
            refreshing = true;
            hasMore = false;
            adapter.setLoadingShown(hasMore);
            currentPage = 1;
            requestPage();
        } else {
            // a page request is still running: the pull is dropped and its header put away
            xActivityList.stopRefresh();
        }
    }

    private void requestPage() {
        // Set before the request; onLoadFinished, finishLoading and onStop clear it, and reload
        // and refresh start nothing while it is set.
        loading = true;
        getP().loadActivityArea(currentPage++);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // Clears the flag so that a request left unanswered while stopped does not block reload or
        // refresh when the activity returns.
        loading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the tracked selection each time the activity comes back.
        selectedPosition = -1;
        // When entries are already shown, only the shared refreshPending flag triggers a
        // pull-to-refresh, and the flag is cleared either way. Otherwise the list is rebuilt from
        // page 1.
        if (adapter != null && adapter.count > 0) {

            if (GlobalState.current.refreshPending) {
                xActivityList.autoRefresh();
            }
            GlobalState.current.refreshPending = false;

        } else {
            reload();
        }
    }

    /**
     * Applies one page of results. For example, with pageSize 10: 10 items on page 2 of 5 leaves
     * hasMore true; 10 items on page 5 of 5 sets it false; 7 items sets it false without reading
     * the page info.
     */
    public void onDataLoaded(ActivityAreaModel model) {

        if (refreshing) {
            refreshing = false;
            adapter.clear();
            xActivityList.stopRefresh();
            xActivityList.stopLoadMore();
            xActivityList.updateRefreshTime();
        }

        ActivityAreaModel.DataBean data = model.getData();
        List<ActivityAreaModel.DataBean.ListBean> list = data == null ? null : data.getList();

        // A response with no data or no list changes nothing beyond the refresh reset above.
        if (data == null || list == null) {
            return;
        }

        if (list.size() >= pageSize) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        if(hasMore){
            ActivityAreaModel.DataBean.PageBean page = data.getPage();
            int total_page = page.getTotal_page();
            int current_page = page.getCurrent_page();
            if(current_page >= total_page){
                hasMore = false;
            }
        }

        adapter.setLoadingShown(hasMore);

        dataList.addAll(list);

        // Shows the list whenever the adapter holds anything, including entries from earlier
        // pages; otherwise shows the empty layout.
        if ((adapter.getBeans().size()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            xActivityList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            xActivityList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only while a refresh is in progress: it clears the flag and retracts the pull header.
     */
    private void endRefresh() {
        if (refreshing) {
            refreshing = false;
            xActivityList.stopRefresh();
        }
    }

    /**
     * Turns off the more-items footer. The empty layout appears only when no entries remain, so a
     * failed later page keeps what is already listed.
     */
    public void onLoadFailed(ActivityAreaModel error) {
        endRefresh();
        hasMore = false;
        adapter.setLoadingShown(hasMore);
        if ((adapter.getBeans().size()) <= 0) {
            xActivityList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the loading flag and ends any refresh. If the adapter is empty, the empty layout
     * replaces the list.
     */
    public void onLoadFinished() {
        loading = false;
        endRefresh();
        if (adapter.getCount() == 0) {
            xActivityList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the list and clears the loading flag, leaving the refresh state untouched.
     */
    public void finishLoading() {
        adapter.notifyDataSetChanged();
        loading = false;
    }

    /**
     * Set back to -1 in onResume.
     */
    private int selectedPosition = -1;

    /**
     * 监听系统按键及其他操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key records a click event and finishes the activity directly, consuming the
        // key. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            mDatabaseDao.recordEvent(this, "click", "pageActivityZone_btnComeBack1");

            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Reports each lifecycle step to the tracing agent by class name before calling the base
        // implementation.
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
