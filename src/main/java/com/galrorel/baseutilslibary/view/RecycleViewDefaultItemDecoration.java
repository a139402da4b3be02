/*
 * Reserves room for divider drawables and paints them beside each child of a RecyclerView,
 * choosing which lines to use from the kind of layout manager. getItemOffsets and onDraw apply the
 * same checks: hasDivider for the child, and drawsHorizontal or drawsVertical for the layout. That
 * way the painted lines land in the gaps the offsets open. Each setter stores its value and then
 * calls invalidateItemDecorations on the RecyclerView given to the constructor, so offsets are
 * measured again and redrawn.
 */
package com.galrorel.baseutilslibary.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Dividers for XHHLoadMoreRecyclerView. The horizontal divider is the line under each item
 * (between rows), horizontalHeight pixels high; the vertical divider is the line right of each item
 * (between columns), verticalHeight pixels wide. A vertical list gets only horizontal lines, a
 * horizontal list only vertical ones, grids both. Header and footer rows get lines only when
 * enabled. Horizontal lines are inset by the side margin at both ends.
 */
public class RecycleViewDefaultItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * View type that marks a footer among header/footer holders; any other type on such a holder
     * counts as a header.
     */
    private static final int FOOTER_TYPE = -3;

    private final RecyclerView recyclerView;
    private Drawable verticalDivider;
    private Drawable horizontalDivider;
    private int verticalHeight;
    private int horizontalHeight;
    private boolean headerDividers;
    private boolean footerDividers;
    private int sideMargin;

    public RecycleViewDefaultItemDecoration(RecyclerView recyclerView, Drawable verticalDivider,
                                            Drawable horizontalDivider, int verticalHeight, int horizontalHeight) {
        this.recyclerView = recyclerView;
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        // Negative sizes are clamped to zero, so the layout never gets negative offsets.
        this.verticalHeight = Math.max(0, verticalHeight);
        this.horizontalHeight = Math.max(0, horizontalHeight);
    }

    public void setDividerVertical(Drawable vertical) {
        verticalDivider = vertical;
        recyclerView.invalidateItemDecorations();
    }

    public void setDividerHorizontal(Drawable horizontal) {
        horizontalDivider = horizontal;
        recyclerView.invalidateItemDecorations();
    }

    public void setDividerVerticalHeight(int verticalHeight) {
        this.verticalHeight = Math.max(0, verticalHeight);
        recyclerView.invalidateItemDecorations();
    }

    public void setDividerHorizontalHeight(int horizontalHeight) {
        this.horizontalHeight = Math.max(0, horizontalHeight);
        recyclerView.invalidateItemDecorations();
    }

    public void setHeaderDividersEnabled(boolean headerDividersEnabled) {
        headerDividers = headerDividersEnabled;
        recyclerView.invalidateItemDecorations();
    }

    public void setFooterDividersEnabled(boolean footerDividersEnabled) {
        footerDividers = footerDividersEnabled;
        recyclerView.invalidateItemDecorations();
    }

    /**
     * Not clamped, and used only when painting horizontal lines: it shortens each line at both
     * ends without changing item offsets. For example, a 300 px wide child with margin 16 gets a
     * 268 px line.
     */
    public void setItemViewBothSidesMargin(int margin) {
        sideMargin = margin;
        recyclerView.invalidateItemDecorations();
    }

    private boolean drawsHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            return true;
        }
        // GridLayoutManager extends LinearLayoutManager, which is why grids are checked first. Any
        // other non-linear manager, or none, gets horizontal lines; a linear one gets them only
        // when vertical.
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean drawsVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager || lm instanceof StaggeredGridLayoutManager) {
            return true;
        }
        // Mirrors drawsHorizontal, except that an unknown or missing layout manager gets no
        // vertical lines.
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    /** Whether the child gets lines: items always, headers and footers when enabled. */
    private boolean hasDivider(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        if (holder == null) {
            return false;
        }
        // Header and footer holders are recognized only by their simple class name; a holder class
        // with any other name counts as a plain item.
        if ("HeaderFooterViewHolder".equals(holder.getClass().getSimpleName())) {
            return holder.getItemViewType() == FOOTER_TYPE ? footerDividers : headerDividers;
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reset first so that children without dividers get no offset, whatever the Rect held
        // before.
        outRect.set(0, 0, 0, 0);
        if (!hasDivider(parent, view)) {
            return;
        }
        if (drawsHorizontal(parent) && horizontalDivider != null) {
            outRect.bottom = horizontalHeight;
        }
        if (drawsVertical(parent) && verticalDivider != null) {
            outRect.right = verticalHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Decided once per pass, because these depend only on the layout manager and the settings,
        // not on the child.
        boolean horizontal = drawsHorizontal(parent) && horizontalDivider != null && horizontalHeight > 0;
        boolean vertical = drawsVertical(parent) && verticalDivider != null && verticalHeight > 0;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The line starts just below the child's bottom margin and spans the child's width
                // plus its side margins, less sideMargin on each end. For example, bottom 200,
                // bottomMargin 4 and horizontalHeight 2 cover y 204 to 206.
                int top = child.getBottom() + lp.bottomMargin;
                horizontalDivider.setBounds(child.getLeft() - lp.leftMargin + sideMargin, top,
                        child.getRight() + lp.rightMargin - sideMargin, top + horizontalHeight);
                horizontalDivider.draw(c);
            }
            if (vertical) {
                // Placed just right of the child's right margin and as tall as the child plus its
                // top and bottom margins, with no inset.
                int left = child.getRight() + lp.rightMargin;
                verticalDivider.setBounds(left, child.getTop() - lp.topMargin,
                        left + verticalHeight, child.getBottom() + lp.bottomMargin);
                verticalDivider.draw(c);
            }
        }
    }
}
