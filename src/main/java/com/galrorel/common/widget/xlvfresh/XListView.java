/*
 * Adds pull-to-refresh and load-at-end to a ListView, using a text header and footer that are
 * shown only while work is running. The list registers itself as its own scroll listener and
 * forwards scroll events to any listener a caller sets, so its end detection runs alongside
 * theirs. The refreshing and loadingMore flags block a second request of the same kind until the
 * listener calls stopRefresh or stopLoadMore. A load is also not started while a refresh is
 * running.
 */
package com.galrorel.common.widget.xlvfresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView that refreshes and loads more: autoRefresh/startRefresh ask the listener to refresh
 * (showing the header), reaching the end while pull-load is enabled asks it to load more (showing
 * the footer). The listener ends each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private XListViewListener listener;
    private boolean pullLoadEnabled;
    /**
     * Refresh by pulling is on unless it is turned off. Load at end is off until
     * setPullLoadEnable(true) is called.
     */
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private TextView header;
    private TextView footer;
    private OnScrollListener outerScrollListener;
    private String lastRefreshTime = "";

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Converts 10dp to pixels for the header and footer padding, e.g. 30 px at density 3.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pad, 0, pad);
        header.setText("正在刷新...");
        header.setVisibility(GONE);
        // Header and footer are added as unselectable rows that stay hidden until a refresh or
        // load starts. They are counted by getHeaderViewsCount and getFooterViewsCount, which
        // onScroll relies on.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("正在加载...");
        footer.setVisibility(GONE);
        addFooterView(footer, null, false);
        // super is called because the override below only stores the caller's listener. Without
        // this call the list would get no scroll callbacks at all.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnabled = enable;
        if (!enable) {
            footer.setVisibility(GONE);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnabled = enable;
    }

    /** Starts a refresh as if pulled: header shown, listener asked. */
    public void autoRefresh() {
        // Returns without asking while a refresh is running or when no listener is set, so
        // repeated calls give only one onRefresh until stopRefresh.
        if (refreshing || listener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        listener.onRefresh();
    }

    public void startRefresh() {
        autoRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /** Notes now as the last refresh time. */
    public void updateRefreshTime() {
        lastRefreshTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * -1 means no press is being tracked. ACTION_DOWN sets it and ACTION_UP clears it.
     */
    private float downY = -1;

    /** A pull down of 60dp or more from the top of the list starts a refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // At top when the first row is shown and not scrolled above the list's edge, or
                // when the list has no children.
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
                if (downY >= 0 && pullRefreshEnabled && atTop
                        && ev.getY() - downY >= 60 * getResources().getDisplayMetrics().density) {
                    autoRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        // The event still goes to ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The listener is stored instead of being passed to super, so this class stays the
        // ListView's own scroll listener.
        outerScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // At end when the last row, counting header and footer, is visible and there is at least
        // one data row. E.g. with 1 header, 1 footer and 10 items the total is 12, and first 5
        // with 7 visible reaches 12.
        boolean atEnd = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        // loadingMore stays true until stopLoadMore, so repeated scroll callbacks at the end start
        // only one load.
        if (atEnd && pullLoadEnabled && !loadingMore && !refreshing && listener != null) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            listener.onLoadMore();
        }
    }
}
