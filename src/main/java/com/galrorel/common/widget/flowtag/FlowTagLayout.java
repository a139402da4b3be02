/*
 * Wraps its adapter's views in rows like words and keeps a list of selected adapter positions.
 * reloadViews makes a fresh child per position, adds TagFilter picks and sets each child's
 * selected state from the list, and wires each tap to the click listener and then toggle. toggle
 * applies the mode and repaints every child, so child index must equal adapter position. onMeasure
 * and onLayout share one wrapping rule, and every child must carry MarginLayoutParams, which the
 * layout-param overrides ensure.
 */
package com.galrorel.common.widget.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.galrorel.common.callback.VoidCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's views out in rows that wrap, like words in text. With a checked mode the
 * tags can be selected: 0 none, 1 one at a time, 2 several. Selection changes go to the
 * OnTagsSelectedListener, taps to the OnTagClickListener. An adapter that is a TagFilter decides
 * which tags start selected (one in single mode).
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Holds the selected adapter positions, at most one in single mode. It survives reloadTags and
     * data changes, and setAdapter and clearAllTags empty it.
     */
    private final List<Integer> checked = new ArrayList<>();
    private OnTagsSelectedListener selectListener;
    private OnTagClickListener clickListener;
    private VoidCallback clearListener;

    /**
     * Any change or invalidation of the adapter's data rebuilds every child from scratch.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadViews();
        }

        @Override
        public void onInvalidated() {
            reloadViews();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its changes from rebuilding this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Old positions mean nothing for a new adapter, so the selection starts over.
        checked.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadViews();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int mode) {
        this.checkedMode = mode;
    }

    public void setOnTagSelectListener(OnTagsSelectedListener listener) {
        this.selectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.clickListener = listener;
    }

    /** Told when clearAllTags has emptied the selection. */
    public void setFlowTagClearListener(VoidCallback listener) {
        this.clearListener = listener;
    }

    /** Selects the tag at position as if tapped (honouring the mode). */
    public void setSelected(int position) {
        toggle(position, false);
    }

    /** Empties the selection without telling the select listener. */
    public void clearAllTags() {
        checked.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        if (clearListener != null) {
            clearListener.onComplete();
        }
    }

    /** Rebuilds the tags from the adapter (the selection is kept). */
    public void reloadTags() {
        reloadViews();
    }

    private void reloadViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is recycled: a null convertView asks the adapter for a new view on each
            // reload.
            View child = adapter.getView(i, null, this);
            // A TagFilter pick is added only if it is not already there. In multi mode every
            // accepted position is added; in single mode one is added only while the list is
            // empty. Example: in single mode, with the filter accepting 1 and 3 and an empty list,
            // the list becomes [1]; if it already holds 2, neither is added.
            if (adapter instanceof TagFilter && ((TagFilter) adapter).accept(i) && !checked.contains(i)
                    && (checkedMode == FLOW_TAG_CHECKED_MULTI || checkedMode == FLOW_TAG_CHECKED_SINGLE && checked.isEmpty())) {
                checked.add(i);
            }
            child.setSelected(checked.contains(i));
            // position is captured per child, so a tap reports the adapter position; the click
            // listener runs before the selection changes.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTagClick(FlowTagLayout.this, v, position);
                    }
                    toggle(position, true);
                }
            });
            addView(child);
        }
    }

    private void toggle(int position, boolean notify) {
        // In none mode taps still reach the click listener, but nothing is selected.
        if (checkedMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Boxing makes remove take an object, not an index. With [5], remove on an int 5 would
        // target index 5 instead of removing the value 5.
        Integer pos = position;
        // Tapping a selected tag deselects it, so single mode can end with nothing selected.
        if (checked.contains(pos)) {
            checked.remove(pos);
        } else {
            if (checkedMode == FLOW_TAG_CHECKED_SINGLE) {
                checked.clear();
            }
            checked.add(pos);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checked.contains(i));
        }
        if (notify && selectListener != null) {
            // The listener gets a copy, so changing it does not touch the selection.
            selectListener.onTagsSelected(this, new ArrayList<>(checked));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps; otherwise a row may use the width inside the padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than maxWidth on a row of its own instead
            // of leaving an empty row. Example: with maxWidth 100 and children 40, 40, 40 wide, 80
            // fits, the third child wraps, widest is 80 and the height is the two row heights.
            if (lineWidth + cw > maxWidth && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // This closes the last row, which the loop leaves open.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // An exact width is used as given; an at-most width shrinks to the widest row plus
        // padding, capped by the given size.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int h = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is onMeasure's break test in positions: x minus paddingLeft plays lineWidth, so
            // rows break where they were measured.
            if (x + cw > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, and the slot advances by the child's width
            // plus both margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
