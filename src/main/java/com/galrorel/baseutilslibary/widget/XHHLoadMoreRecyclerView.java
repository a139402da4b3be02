/*
 * Extends RecyclerView with header and footer rows, a load-more trigger and a default divider
 * decoration. setAdapter wraps the caller's adapter in HeaderFooterAdapter, which shows header
 * views, then the inner items, then the footer (the loading footer unless replaced), while an
 * observer forwards the inner adapter's events shifted by the header count. When scrolling stops
 * with the last row visible, isLoadingMore is set and the listener is called; only a full change
 * or an insertion from the inner adapter clears it. Divider sizes come from XML in init, and the
 * default decoration stays until an outside decoration replaces it for good.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.view.LoadingMoreFooter;
import com.galrorel.baseutilslibary.view.RecycleViewDefaultItemDecoration;

import java.util.ArrayList;

public class XHHLoadMoreRecyclerView extends RecyclerView {
    private Context context;
    private RecyclerView.Adapter wrapperAdapter;
    private RecyclerView.Adapter originalAdapter;
    /**
     * Set just before the listener is called and cleared only by the inner adapter's onChanged or
     * onItemRangeInserted; while it is true, later idle scroll states do not call the listener
     * again.
     */
    private boolean isLoadingMore = false;
    private OnLoadMoreListener loadMoreListener;
    private LoadingMoreFooter loadMoreFooter;
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    /**
     * Kept so the span lookup installed in setLayoutManager can read the span count of the grid it
     * was built for.
     */
    private GridLayoutManager gridLayoutManager;
    private boolean loadMoreEnabled = true;
    private boolean headerDividersEnabled = false;
    private boolean footerDividersEnabled = false;
    /**
     * Turned off permanently by addItemDecoration; every divider setter checks it before touching
     * dividerDecoration.
     */
    private boolean dividersEnabled = true;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;
    /**
     * Heights are in pixels; zero or less, including the -1 read when an attribute is absent,
     * counts as unset and makes the height-checking divider setters refuse.
     */
    private int verticalDividerHeight;
    private int horizontalDividerHeight;
    private RecycleViewDefaultItemDecoration dividerDecoration;
    /**
     * Passed to each decoration built by resetDividerDecoration; 0 when the attribute is absent.
     */
    private int itemViewBothSidesMargin;

    public XHHLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public XHHLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so attributes are read once whichever constructor the inflater
     * uses.
     */
    public XHHLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The loading footer goes into the footer list before any adapter exists, so the first wrapper
     * already includes it. A layout manager is created only when lmrv_layoutManager is given: 0
     * makes a linear, 1 a grid and 2 a staggered grid manager, and any other value leaves none.
     * Orientation defaults to 1, the vertical constant, and span count to 2. Divider sizes are
     * settled before setLayoutManager because that call reads them to decide whether to build the
     * decoration.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        loadMoreFooter = new LoadingMoreFooter(context);
        loadMoreFooter.setProgressBarState(View.INVISIBLE);

        addFooterView(loadMoreFooter);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHLoadMoreRecyclerView);
        Drawable divider = a.getDrawable(R.styleable.XHHLoadMoreRecyclerView_lmrv_divider);
        // -1 marks an absent dimension; initDividerSizes treats any value of zero or less as
        // unset.
        int dividerHeight = (int) a.getDimension(R.styleable.XHHLoadMoreRecyclerView_lmrv_dividerHeight, -1f);
        verticalDivider = a.getDrawable(R.styleable.XHHLoadMoreRecyclerView_lmrv_dividerVertical);
        horizontalDivider = a.getDrawable(R.styleable.XHHLoadMoreRecyclerView_lmrv_dividerHorizontal);
        verticalDividerHeight = (int) a.getDimension(R.styleable.XHHLoadMoreRecyclerView_lmrv_dividerVerticalHeight, -1f);
        horizontalDividerHeight = (int) a.getDimension(R.styleable.XHHLoadMoreRecyclerView_lmrv_dividerHorizontalHeight, -1f);
        itemViewBothSidesMargin = (int) a.getDimension(R.styleable.XHHLoadMoreRecyclerView_lmrv_itemViewBothSidesMargin, 0);
        headerDividersEnabled = a.getBoolean(R.styleable.XHHLoadMoreRecyclerView_lmrv_headerDividersEnabled, false);
        footerDividersEnabled = a.getBoolean(R.styleable.XHHLoadMoreRecyclerView_lmrv_footerDividersEnabled, false);
        if (a.hasValue(R.styleable.XHHLoadMoreRecyclerView_lmrv_layoutManager)) {
            int layoutManagerId = a.getInt(R.styleable.XHHLoadMoreRecyclerView_lmrv_layoutManager, 0);
            int orientation = a.getInt(R.styleable.XHHLoadMoreRecyclerView_lmrv_layoutManagerOrientation, 1);
            boolean isReverseLayout = a.getBoolean(R.styleable.XHHLoadMoreRecyclerView_lmrv_isReverseLayout, false);
            int spanCount = a.getInt(R.styleable.XHHLoadMoreRecyclerView_lmrv_spanCount, 2);
            switch (layoutManagerId) {
                case 0:
                    initDividerSizes(divider, dividerHeight, false, orientation);
                    this.setLayoutManager(new LinearLayoutManager(context, orientation, isReverseLayout));
                    break;
                case 1:
                    initDividerSizes(divider, dividerHeight, false, orientation);
                    this.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, isReverseLayout));
                    break;
                case 2:
                    initDividerSizes(divider, dividerHeight, false, orientation);
                    this.setLayoutManager(new StaggeredGridLayoutManager(spanCount, orientation));
                    break;
            }
        }
        // Recycled only after every value has been read, since a recycled TypedArray can't be read
        // again.
        a.recycle();
    }

    /**
     * Clears the list first, so at most one footer exists and a new view replaces the loading
     * footer in the list; loadMoreFooter still refers to the old view and still receives the state
     * changes made elsewhere in this class.
     */
    public void addFooterView(View view) {
        footerViews.clear();
        footerViews.add(view);
    }

    /**
     * Unregisters from the previous adapter first so its events stop reaching the new wrapper. The
     * wrapper holds headerViews and footerViews by reference, so later changes to those lists show
     * through it. The observer is registered on the given adapter directly, so adapter must not be
     * null.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        originalAdapter = adapter;
        wrapperAdapter = new HeaderFooterAdapter(headerViews, footerViews, adapter);
        super.setAdapter(wrapperAdapter);
        originalAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    /**
     * Only the idle state can trigger loading, so a fling fires once it settles rather than while
     * it moves. Example: with one header, ten items and the footer, getItemCount is 12 and the
     * listener fires once position 11 is visible and more than one child is laid out.
     */
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && loadMoreListener != null && !isLoadingMore && loadMoreEnabled) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last position per span; the largest is the furthest
                // row reached. For spans ending at 7, 9 and 8 the result is 9.
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMaxValue(into);
            } else {
                // Any layout manager other than the two grid types is cast to LinearLayoutManager
                // here.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            if (layoutManager.getChildCount() > 1 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                if (footerViews.size() > 0) {
                    // Nothing in this class hides the progress bar again except
                    // setLoadMoreEnabled.
                    loadMoreFooter.setProgressBarState(View.VISIBLE);
                }
                // Set before the callback, so any idle state reached before the inner adapter
                // reports new data skips the listener.
                isLoadingMore = true;
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Expects at least one element, since array[0] seeds the maximum; the caller sizes the array
     * by span count.
     */
    private int findMaxValue(int[] array) {
        int max = array[0];
        for (int value : array) {
            max = value > max ? value : max;
        }
        return max;
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    /**
     * Enabling makes the progress bar INVISIBLE, which keeps its space, and removes the label;
     * disabling removes the progress bar and shows the label. isLoadingMore is left as it is, so
     * re-enabling during a pending load still waits for the adapter to report data.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        if (loadMoreEnabled) {
            if (footerViews.size() > 0) {
                loadMoreFooter.setProgressBarState(View.INVISIBLE);
                loadMoreFooter.setLabLoadState(View.GONE);
            }
        } else {
            if (footerViews.size() > 0) {
                loadMoreFooter.setProgressBarState(View.GONE);
                loadMoreFooter.setLabLoadState(View.VISIBLE);
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass; in that
     * order a grid gets both divider directions while a plain linear manager gets only one. Each
     * call re-applies the stored divider drawables, which builds the default decoration the first
     * time if a height is positive.
     */
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout != null) {
            if (layout instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layout;
                ((GridLayoutManager) layout).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header and footer positions span the whole row, and every other
                        // position takes one span. This lookup stays in force only when the layout
                        // manager is set after the adapter, because the wrapper installs its own
                        // lookup when it attaches.
                        return (position >= getHeadersCount()) && (
                                position < (wrapperAdapter.getItemCount() - getFootersCount())
                        ) ? 1 : gridLayoutManager.getSpanCount();
                    }
                });
                setDividers(verticalDivider, horizontalDivider);
            } else if (layout instanceof StaggeredGridLayoutManager) {
                setDividers(verticalDivider, horizontalDivider);
            } else if (layout instanceof LinearLayoutManager) {
                // A horizontal list separates columns, so it uses the vertical divider; a vertical
                // list uses the horizontal divider.
                if (((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    setDividerVertical(verticalDivider);
                } else {
                    setDividerHorizontal(horizontalDivider);
                }
            }
        }
    }

    // Fills in missing divider drawables and heights from the shared divider attributes.
    private void initDividerSizes(final Drawable divider, final int dividerHeight, final boolean isReverseLayout, final int orientation) {
        // Drawables set by their own attributes win; the shared divider only fills whichever of
        // the two is still null.
        if ((verticalDivider == null || horizontalDivider == null) && divider != null) {
            if (isReverseLayout) {
                if (orientation == OrientationHelper.VERTICAL) {
                    if (horizontalDivider == null) {
                        horizontalDivider = divider;
                    }
                } else if (orientation == OrientationHelper.HORIZONTAL) {
                    if (verticalDivider == null) {
                        verticalDivider = divider;
                    }
                }
            } else {
                if (verticalDivider == null) {
                    verticalDivider = divider;
                }
                if (horizontalDivider == null) {
                    horizontalDivider = divider;
                }
            }
        }
        // Heights fall back in order: the shared lmrv_dividerHeight, then the matching drawable's
        // intrinsic height, then the shared drawable's, then 1 pixel. Example: no heights set and
        // a shared drawable 2 pixels tall gives both heights 2; with no drawable at all both
        // become 1.
        if (!(verticalDividerHeight > 0) || !(horizontalDividerHeight > 0)) {
            if (dividerHeight > 0) {
                if (isReverseLayout) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        if (horizontalDividerHeight <= 0) {
                            horizontalDividerHeight = dividerHeight;
                        }
                    } else if (orientation == OrientationHelper.HORIZONTAL) {
                        if (verticalDividerHeight <= 0) {
                            verticalDividerHeight = dividerHeight;
                        }
                    }
                } else {
                    if (verticalDividerHeight <= 0) {
                        verticalDividerHeight = dividerHeight;
                    }
                    if (horizontalDividerHeight <= 0) {
                        horizontalDividerHeight = dividerHeight;
                    }
                }
            } else {
                // Drawables without a fixed size report an intrinsic height of -1, which this
                // check treats as missing.
                final int intrinsicHeight = (divider != null && divider.getIntrinsicHeight() > 0)
                        ? divider.getIntrinsicHeight() : -1;
                if (isReverseLayout) {
                    if (orientation == OrientationHelper.VERTICAL) {
                        if (horizontalDividerHeight <= 0) {
                            horizontalDividerHeight = (horizontalDivider != null && horizontalDivider.getIntrinsicHeight() > 0)
                                    ? horizontalDivider.getIntrinsicHeight()
                                    : (intrinsicHeight > 0 ? intrinsicHeight : 1);
                        }
                    } else if (orientation == OrientationHelper.HORIZONTAL) {
                        if (verticalDividerHeight <= 0) {
                            verticalDividerHeight = (verticalDivider != null && verticalDivider.getIntrinsicHeight() > 0)
                                    ? verticalDivider.getIntrinsicHeight()
                                    : (intrinsicHeight > 0 ? intrinsicHeight : 1);
                        }
                    }
                } else {
                    if (verticalDividerHeight <= 0) {
                        verticalDividerHeight = (verticalDivider != null && verticalDivider.getIntrinsicHeight() > 0)
                                ? verticalDivider.getIntrinsicHeight()
                                : (intrinsicHeight > 0 ? intrinsicHeight : 1);
                    }
                    if (horizontalDividerHeight <= 0) {
                        horizontalDividerHeight = (horizontalDivider != null && horizontalDivider.getIntrinsicHeight() > 0)
                                ? horizontalDivider.getIntrinsicHeight()
                                : (intrinsicHeight > 0 ? intrinsicHeight : 1);
                    }
                }
            }
        }
    }

    /**
     * Any outside decoration replaces the built-in divider decoration and turns dividersEnabled
     * off, after which the divider setters do nothing. A null argument is ignored and changes
     * nothing.
     */
    @Override
    public void addItemDecoration(ItemDecoration decor) {
        if (decor != null) {
            if (dividerDecoration != null) {
                removeItemDecoration(dividerDecoration);
                dividerDecoration = null;
            }
            dividersEnabled = false;
            super.addItemDecoration(decor);
        }
    }

    /**
     * Builds a new decoration from the current fields and adds it through super.addItemDecoration,
     * because this class's override would remove it again and disable dividers.
     */
    private void resetDividerDecoration() {
        if (dividerDecoration != null) {
            // Removed first so two default decorations are not attached at once.
            removeItemDecoration(dividerDecoration);
            dividerDecoration = null;
        }
        dividerDecoration = new RecycleViewDefaultItemDecoration(this, verticalDivider, horizontalDivider, verticalDividerHeight, horizontalDividerHeight);
        dividerDecoration.setItemViewBothSidesMargin(itemViewBothSidesMargin);
        dividerDecoration.setHeaderDividersEnabled(headerDividersEnabled);
        dividerDecoration.setFooterDividersEnabled(footerDividersEnabled);
        super.addItemDecoration(dividerDecoration);
    }

    /**
     * Sets the same drawable for both directions. Does nothing unless dividers are enabled and at
     * least one height is positive; the first accepted call builds the decoration, and later ones
     * update it and notify the wrapper so the list lays out and redraws with the new drawable.
     */
    public void setDivider(Drawable divider) {
        if (dividersEnabled && (verticalDividerHeight > 0 || horizontalDividerHeight > 0)) {
            if (verticalDivider != divider) {
                verticalDivider = divider;
            }
            if (horizontalDivider != divider) {
                horizontalDivider = divider;
            }
            if (dividerDecoration == null) {
                resetDividerDecoration();
            } else {
                dividerDecoration.setDividerVertical(verticalDivider);
                dividerDecoration.setDividerHorizontal(horizontalDivider);
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Same flow as setDivider with separate drawables; setLayoutManager calls this for both grid
     * types with the stored drawables.
     */
    public void setDividers(Drawable vertical, Drawable horizontal) {
        if (dividersEnabled && (verticalDividerHeight > 0 || horizontalDividerHeight > 0)) {
            if (verticalDivider != vertical) {
                verticalDivider = vertical;
            }
            if (horizontalDivider != horizontal) {
                horizontalDivider = horizontal;
            }
            if (dividerDecoration == null) {
                resetDividerDecoration();
            } else {
                dividerDecoration.setDividerVertical(verticalDivider);
                dividerDecoration.setDividerHorizontal(horizontalDivider);
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Requires a positive vertical height, whereas setDivider accepts either height.
     */
    public void setDividerVertical(Drawable drawable) {
        if (dividersEnabled && verticalDividerHeight > 0) {
            if (verticalDivider != drawable) {
                verticalDivider = drawable;
            }
            if (dividerDecoration == null) {
                resetDividerDecoration();
            } else {
                dividerDecoration.setDividerVertical(verticalDivider);
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The mirror of setDividerVertical for the horizontal drawable and height.
     */
    public void setDividerHorizontal(Drawable drawable) {
        if (dividersEnabled && horizontalDividerHeight > 0) {
            if (horizontalDivider != drawable) {
                horizontalDivider = drawable;
            }
            if (dividerDecoration == null) {
                resetDividerDecoration();
            } else {
                dividerDecoration.setDividerHorizontal(horizontalDivider);
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Heights are stored even when no decoration exists yet and are picked up when a later divider
     * setter builds one; storing zero or less here makes the height-checking setters refuse.
     */
    public void setDividerHeight(int heightInPx) {
        verticalDividerHeight = horizontalDividerHeight = heightInPx;
        if (dividersEnabled && dividerDecoration != null) {
            dividerDecoration.setDividerVerticalHeight(verticalDividerHeight);
            dividerDecoration.setDividerHorizontalHeight(horizontalDividerHeight);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setDividerVerticalHeight(int heightInPx) {
        verticalDividerHeight = heightInPx;
        if (dividersEnabled && dividerDecoration != null) {
            dividerDecoration.setDividerVerticalHeight(verticalDividerHeight);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setDividerHorizontalHeight(int heightInPx) {
        horizontalDividerHeight = heightInPx;
        if (dividersEnabled && dividerDecoration != null) {
            dividerDecoration.setDividerHorizontalHeight(horizontalDividerHeight);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stored in every case; applied at once only to an existing decoration, otherwise passed on
     * when resetDividerDecoration builds one.
     */
    public void setHeaderDividersEnabled(boolean headerDividersEnabled) {
        this.headerDividersEnabled = headerDividersEnabled;
        if (dividersEnabled && dividerDecoration != null) {
            dividerDecoration.setHeaderDividersEnabled(headerDividersEnabled);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setFooterDividersEnabled(boolean footerDividersEnabled) {
        this.footerDividersEnabled = footerDividersEnabled;
        if (dividersEnabled && dividerDecoration != null) {
            dividerDecoration.setFooterDividersEnabled(footerDividersEnabled);
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Forwards the inner adapter's events to the wrapper, adding the header count so each position
     * points at the same row. Example: with two headers, an insertion at inner position 5 becomes
     * wrapper position 7. Only onChanged and onItemRangeInserted clear isLoadingMore, so the host
     * ends a load by reporting new data through one of those.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            isLoadingMore = false;
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            isLoadingMore = false;
            wrapperAdapter.notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Forwarded as one item move, with both positions shifted by the header count.
            wrapperAdapter.notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
        }
    };

    /**
     * Places the shared header views at positions 0 to headers minus one, the inner adapter's
     * items after them and the footer views last, giving header and footer rows negative view
     * types and plain holders around the views themselves.
     */
    private class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Position 0 gets FIRST_INIT_INDEX when a header exists, the other header positions share
         * HEADER_INIT_INDEX, and footers use FOOTER_INIT_INDEX.
         */
        private static final int HEADER_INIT_INDEX = -4;
        private static final int FIRST_INIT_INDEX = -5;
        private static final int FOOTER_INIT_INDEX = -3;
        /**
         * Picks the header handed out for HEADER_INIT_INDEX; it starts at 1 because header 0 has
         * its own type and is never reset, so each later header gets a holder once, in order.
         */
        private int nextHeaderIndex = 1;
        private RecyclerView.Adapter innerAdapter;
        private ArrayList<View> headerViews;
        private ArrayList<View> footerViews;

        public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter adapter) {
            this.innerAdapter = adapter;
            this.headerViews = headerViews;
            this.footerViews = footerViews;
        }

        /**
         * Uses the wrapper's own position checks; the grid must already be set when the adapter
         * attaches, or no lookup is installed here.
         */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) layoutManager;
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (!isHeaderPosition(position) && !isFooterPosition(position))
                                ? 1 : manager.getSpanCount();
                    }
                });
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition())) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            }
        }

        public boolean isHeaderPosition(int position) {
            return position >= 0 && position < headerViews.size();
        }

        public boolean isFooterPosition(int position) {
            // Example: with 12 rows and one footer, only position 11 is a footer; with no footer
            // views no position matches.
            return position < getItemCount() && position >= (getItemCount() - footerViews.size());
        }

        public boolean isFirstPosition(int position) {
            return position == 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == FIRST_INIT_INDEX) {
                if (headerViews.size() > 0) {
                    return new HeaderFooterViewHolder(headerViews.get(0));
                }
            } else if (viewType == HEADER_INIT_INDEX) {
                return new HeaderFooterViewHolder(headerViews.get(nextHeaderIndex++));
            } else if (viewType == FOOTER_INIT_INDEX) {
                return new HeaderFooterViewHolder(footerViews.get(0));
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isHeaderPosition(position)) {
                return;
            }
            int adjustedPosition = position - getHeadersCount();
            if (innerAdapter != null) {
                if (adjustedPosition < innerAdapter.getItemCount()) {
                    innerAdapter.onBindViewHolder(holder, adjustedPosition);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (innerAdapter != null) {
                // Uses the outer class's counts, which read the same lists this adapter holds.
                return getHeadersCount() + getFootersCount() + innerAdapter.getItemCount();
            } else {
                return getHeadersCount() + getFootersCount();
            }
        }

        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            // Position 0 gets its own type only when a header exists, then headers, then footers.
            // Anything else defaults to type 0 unless the inner adapter supplies one.
            if (isFirstPosition(position) && getHeadersCount() > 0) {
                viewType = FIRST_INIT_INDEX;
            } else if (isHeaderPosition(position)) {
                viewType = HEADER_INIT_INDEX;
            } else if (isFooterPosition(position)) {
                viewType = FOOTER_INIT_INDEX;
            } else {
                int adjustedPosition = position - getHeadersCount();
                if (innerAdapter != null) {
                    if (adjustedPosition < innerAdapter.getItemCount()) {
                        viewType = innerAdapter.getItemViewType(adjustedPosition);
                    }
                }
            }
            return viewType;
        }

        @Override
        public long getItemId(int position) {
            if (innerAdapter != null && position >= getHeadersCount()) {
                int adjustedPosition = position - getHeadersCount();
                if (adjustedPosition < innerAdapter.getItemCount()) {
                    return innerAdapter.getItemId(adjustedPosition);
                }
            }
            return -1;
        }

        private class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
            public HeaderFooterViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Called once each time loading triggers; the next call waits until the inner adapter reports
     * a full change or an insertion.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
