/*
 * Wraps SwipeRefreshLayout's own refresh callback and adds load-more detection on a list or
 * RecyclerView child. hookLoadMore runs after the load-more listener is set and after each added
 * child, and posts a scan that attaches scroll listeners; reaching the end calls maybeLoadMore.
 * The loadingMore flag lets only one onLoadMore through until stopLoadMore, and none fires while
 * refreshing or while disabled.
 */
package com.galrorel.common.widget.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Pull-to-refresh container that can also load more: pulling down at the top calls the
 * OnPullRefreshListener; scrolling to the end of a list child (while load-more is enabled) calls
 * the OnPushLoadMoreListener once until stopLoadMore.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        /**
         * This default does nothing, so implementers need only onLoadMore.
         */
        default void onPushDistance(int distance) {
        }
    }

    /** A load-more listener under its shorter name. */
    public interface OnLoadMoreListener extends OnPushLoadMoreListener {
    }

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean targetScrollWithLayout = true;
    private boolean accountType;
    private int footerLayoutId;
    /**
     * There is one shared instance, so hookLoadMore can remove it before adding it and a repeated
     * scan never registers it twice.
     */
    private final android.support.v7.widget.RecyclerView.OnScrollListener loadMoreScrollListener =
            new android.support.v7.widget.RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(android.support.v7.widget.RecyclerView rv, int dx, int dy) {
                    // dy > 0 means scrolling down; canScrollVertically(1) returning false means
                    // the bottom is reached.
                    if (dy > 0 && !rv.canScrollVertically(1)) {
                        maybeLoadMore();
                    }
                }
            };

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is used because this class keeps its own listener type; the inner listener
        // forwards to it.
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullRefreshListener != null) {
                    pullRefreshListener.onRefresh();
                } else {
                    // Without a pull listener nothing would end the refresh, so the spinner stops
                    // at once.
                    setRefreshing(false);
                }
            }
        });
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        this.pushLoadMoreListener = listener;
        hookLoadMore();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setTargetScrollWithLayout(boolean scrollWithLayout) {
        this.targetScrollWithLayout = scrollWithLayout;
    }

    /** Marks the account page's refresh header. */
    public void setAccountType(boolean accountType) {
        this.accountType = accountType;
    }

    public void setHeaderBackgroundColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }

    /** Layout shown while more is loading. */
    public void setFooterView(int layoutId) {
        this.footerLayoutId = layoutId;
    }

    /** Ends the refresh; the argument (a delay in ms) is honoured when positive. */
    public void stopRefresh(int delayMs) {
        // Example: 500 hides the spinner half a second later; 0 or a negative value hides it now.
        if (delayMs > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(false);
                }
            }, delayMs);
        } else {
            setRefreshing(false);
        }
    }

    public void finishRefresh(int delayMs) {
        stopRefresh(delayMs);
    }

    public void stopLoadMore() {
        // This only re-arms load-more: the next end-of-list scroll can fire onLoadMore again.
        loadingMore = false;
    }

    private void hookLoadMore() {
        // post runs the scan later on the UI thread, after the current work, so children being
        // added now are included.
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child instanceof AbsListView) {
                        ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            @Override
                            public void onScroll(AbsListView view, int first, int visible, int total) {
                                // This fires when the last row is visible: first 10, visible 5 and
                                // total 15 give 15 >= 15. total > 0 keeps an empty list from
                                // firing.
                                if (total > 0 && first + visible >= total) {
                                    maybeLoadMore();
                                }
                            }
                        });
                    } else if (child instanceof android.support.v7.widget.RecyclerView) {
                        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) child;
                        rv.removeOnScrollListener(loadMoreScrollListener);
                        rv.addOnScrollListener(loadMoreScrollListener);
                    }
                }
            }
        });
    }

    private void maybeLoadMore() {
        if (loadMoreEnabled && !loadingMore && !isRefreshing() && pushLoadMoreListener != null) {
            // The flag is set before the call, so a scroll event during onLoadMore cannot start a
            // second load.
            loadingMore = true;
            pushLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children added before a load-more listener exists get hooked when the listener is set.
        if (pushLoadMoreListener != null) {
            hookLoadMore();
        }
    }
}
