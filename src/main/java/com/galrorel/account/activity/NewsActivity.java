/*
 * Shows a paged list of news notices and opens a notice's detail screen when one is tapped. Pages
 * are requested through the presenter, which answers through onNewsLoaded or onNewsFailed, and
 * through onAdapterUpdated or onLoadFailed. A loading flag blocks a reset or pull-to-refresh while
 * a request is out. A refreshing flag makes the next result replace the list instead of adding to
 * it. The list's load-more callback and the adapter's load-more listener both lead to
 * loadNextPage, which advances the page counter.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.adapter.PlatformNoticeAdapter;
import com.galrorel.account.callback.LoadMoreListener;
import com.galrorel.account.model.NewsModel;
import com.galrorel.account.presenter.NewsPresenter;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.widget.xlvfresh.XListView;
import com.galrorel.router.routerlib.Router;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewsActivity extends BaseActivity<NewsPresenter> implements TraceFieldInterface {

    @BindView(R.id.xList)
    XListView xList;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * loading is raised by loadNextPage and lowered only by onAdapterUpdated, onLoadFailed or
     * onStop; refreshing is raised by refreshList and lowered by the next result or by endRefresh.
     */
    private boolean loading = false, refreshing = false;
    private List<NewsModel.DataBean.ListBean> newsList;
    private PlatformNoticeAdapter adapter;
    /**
     * pageSize is both the requested page length and the row count a result must reach before
     * another page is thought to exist.
     */
    private int pageSize = 10;
    /**
     * currentPage holds the next page number to request, not the one on screen; it goes back to 1
     * before a full reload or a refresh.
     */
    private int currentPage = 1;
    private boolean hasMore;


    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.recommend_txt_more_news_title));
        setBackAction();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        newsList = new ArrayList<>();
        adapter = new PlatformNoticeAdapter(NewsActivity.this, newsList);
        xList.setAdapter(adapter);
        // The list's own footer loader is off; further pages are reached through the adapter's
        // load-more listener set below.
        xList.setPullLoadEnable(false);

        xList.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        //item监听
        xList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // The loading row past the notices has no item.
                if (adapter.getItem(i - 1) == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Bundle mBundle = new Bundle();
                // The notice id is passed as dynamic_id, the extra NewsDetailInfoActivity reads at
                // start and on a new intent.
                mBundle.putString("dynamic_id", ((NewsModel.DataBean.ListBean) adapter.getItem(i - 1)).getId());
                Router.from("skip://NewsDetailInfoActivity").build().with(mBundle).go(NewsActivity.this);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void loadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    public NewsPresenter newP() {
        return new NewsPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no adapter yet, or a selectedIndex of at most 1, the list is wiped and reloaded
        // from page 1. Otherwise the list is kept and refreshed only if the global
        // newsRefreshNeeded flag was set, and that flag is cleared either way.
        if (adapter == null || adapter.selectedIndex <= 1) {
            resetAndLoad();
        } else {
            if (GlobalState.current.newsRefreshNeeded) {
                xList.startRefresh();
            }
            GlobalState.current.newsRefreshNeeded = false;
        }

    }


    /**
     * Empties the data and hides both the list and the empty view before asking for page 1, so
     * neither shows stale content until the result picks one. Skipped while a request is running.
     */
    private synchronized void resetAndLoad() {
        if (adapter != null && !loading) {
            hasMore = false;
            adapter.setShowExtra(hasMore);
            adapter.getData().clear();
            xList.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            currentPage = 1;//重置页码
            rlEmpty.setVisibility(View.GONE);
            loadNextPage();
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // Clearing loading here means a request still out when the screen stopped does not block a
        // reset or refresh on the next resume.
        loading = false;
    }

    /**
     * 刷新
     */
    private synchronized void refreshList() {
        // Unlike resetAndLoad, the old rows stay visible; refreshing makes onNewsLoaded clear them
        // only once page 1 has arrived.
        if (adapter != null && !loading) {
            refreshing = true;
            hasMore = false;
            adapter.setShowExtra(hasMore);
            currentPage = 1;//重置页码
            loadNextPage();
        } else {
            // a page request is still running: the pull is dropped and its header put away
            xList.stopRefresh();
        }
    }

    private void loadNextPage() {
        loading = true;
        // The post-increment sends the current number and then advances it: with currentPage 1 the
        // request carries "1" and "10", and currentPage becomes 2.
        getP().loadNews(String.valueOf(currentPage++), pageSize + "");
    }

    public void onNewsLoaded(NewsModel model) {
        try {
            // A pending refresh empties the old data just before page 1's rows are added, and
            // stops both the refresh header and the load-more footer.
            if (refreshing) {
                refreshing = false;
                adapter.getData().clear();
                xList.stopRefresh();
                xList.stopLoadMore();
                xList.updateRefreshTime();
            }
            if (model.getData() != null && model.getData().getList() != null) {
                // A full page suggests more, but the server's page numbers can overrule it. 10
                // rows with current_page 3 of total_page 3 give false, while 7 rows give false
                // without reading the page block.
                hasMore = (model.getData().getList().size() >= pageSize);
                if (hasMore) {
                    NewsModel.DataBean.PageBean mPageBean = model.getData().getPage();
                    int totalPage = mPageBean.getTotal_page();
                    // This local shadows the field, which keeps the next page to request and is
                    // not changed here.
                    int currentPage = mPageBean.getCurrent_page();
                    if (currentPage >= totalPage) {
                        hasMore = false;
                    }
                }
                adapter.setShowExtra(hasMore);
                newsList.addAll(model.getData().getList());
                if (adapter.getData().size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    xList.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    xList.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the result, such as a missing page block, only hides the
            // extra row; rows already shown stay.
            hasMore = false;
            adapter.setShowExtra(hasMore);
        }
    }

    private void endRefresh() {
        if (refreshing) {
            refreshing = false;
            xList.stopRefresh();
        }
    }

    /**
     * The login screen opens only when the model reports the user is not logged in. Only in that
     * case, and only with no rows held, is the empty view shown.
     */
    public void onNewsFailed(NewsModel model) {
        endRefresh();
        hasMore = false;
        adapter.setShowExtra(hasMore);
        if (!model.isLogined()) {
            Router.from("skip://LoginActivity").build().go(this);
            if (adapter.getData().size() <= 0) {
                xList.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onAdapterUpdated() {
        adapter.notifyDataSetChanged();
        loading = false;
    }

    public void onLoadFailed() {
        loading = false;
        endRefresh();
        // A failed later page leaves the earlier pages on screen; the empty view appears only when
        // the adapter has no rows.
        if (adapter.getCount() == 0) {
            xList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }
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
