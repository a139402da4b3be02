/*
 * ListView with a footer that shows a progress indicator while more rows are requested, and a
 * message when loading is turned off. The view is always its own scroll listener and forwards
 * callbacks to any listener set through setOnScrollListener. When a scroll in progress brings the
 * last item into view, the footer included, onScroll sets loading and calls the LoadMoreListener.
 * That flag is cleared only when the current adapter reports a data change, which also hides the
 * progress.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.widget.progress.CircularProgressBar;

/**
 * 实现加载更多onLoadMore
 */

public class XHHLoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 加载更多数据的监听接口
     *
     */
    public interface LoadMoreListener {
        /**
         * 滑动到列表底部时调用，用于加载更多数据
         */
        public void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;

    private OnScrollListener externalScrollListener;
    /**
     * Blocks further requests until the adapter notifies a change, so a load that adds nothing
     * must still call notifyDataSetChanged or no further loads fire.
     */
    private boolean loading = false;
    private RelativeLayout footerView;
    private TextView footerMessage;
    private CircularProgressBar footerProgress;
    private LayoutInflater inflater;
    private boolean loadMoreEnabled = true;
    /**
     * Starts at 0, SCROLL_STATE_IDLE, so nothing loads before the user first scrolls.
     */
    private int scrollState;
    private ListAdapter observedAdapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loading = false;
            footerProgress.setVisibility(View.GONE);
        }
    };

    public XHHLoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public XHHLoadMoreListView(Context context, AttributeSet attribute) {
        super(context, attribute);
        initView(context);
    }

    public XHHLoadMoreListView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // 得到LayoutInflater实例
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = (RelativeLayout) inflater.inflate(R.layout.load_more_footer, this, false);
        footerMessage = (TextView) footerView
                .findViewById(R.id.common_load_more_footer_msg);
        footerProgress = (CircularProgressBar) footerView
                .findViewById(R.id.common_load_more_footer_progress);
        // Added in initView, hence before any setAdapter call, which older ListView versions
        // require for footers.
        addFooterView(footerView);
        // Goes to super because the override below only stores the caller's listener.
        super.setOnScrollListener(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves the observer to the new adapter, so changes in the old one no longer clear loading
        // and the observer is never registered twice.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        super.setAdapter(adapter);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.
     * AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }
        if (null != loadMoreListener) {
            // 在调用Adapter的显示额外数据前，进行判断
            if (visibleItemCount == totalItemCount) {
                // 所有条目都可见时不显示footView
                footerProgress.setVisibility(View.GONE);
                footerMessage.setVisibility(View.GONE);
                return;
            } else {
                // totalItemCount includes the footer, so this turns true once the footer comes
                // into view; e.g. first 10, visible 8, total 18 gives 18 >= 18.
                boolean loadMore = (firstVisibleItem + visibleItemCount) >= totalItemCount;
                // Requiring a non-idle scroll state keeps layout passes and data refreshes from
                // starting a load on their own.
                if (!loading && loadMore && scrollState != SCROLL_STATE_IDLE) {
                    //没有更多就显示消息
                    if (!loadMoreEnabled) {
                        // When disabled, only the message is shown and loading stays false, so
                        // each further scroll to the end shows it again.
                        footerMessage.setVisibility(View.VISIBLE);
                    } else {
                        footerProgress.setVisibility(View.VISIBLE);
                        footerMessage.setVisibility(View.GONE);
                        loading = true;
                        triggerLoadMore();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        externalScrollListener = l;
    }


    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Whether load more is enabled;
     * disabling it is useful when there is no more item to load.
     * default value true
     *
     * @param enabled false to show the footer message instead of loading
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Hides the message at once; the progress indicator keeps its current visibility.
        this.loadMoreEnabled = enabled;
        footerMessage.setVisibility(View.GONE);
    }

    /**
     * 显示下一页数据
     */
    public void triggerLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

}
