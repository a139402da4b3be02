/*
 * A horizontal scroller holding one TextView per page of a ViewPager. setViewPager attaches a
 * listener that, on page selection, restyles and scrolls via select and then tells the IntCallback
 * and the delegate listener, and notifyDataSetChanged rebuilds the tabs from the adapter.
 * currentPosition is the shared state: updateTabStyles colours the tabs from it and onDraw draws
 * the indicator under that tab. No tabs exist until setViewPager supplies a pager.
 */
package com.galrorel.common.widget.tabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorel.common.callback.IntCallback;

/**
 * Tabs for a ViewPager, one per page titled with the adapter's page title, with an indicator under
 * the selected one. A tap selects the page; a page change is told to the IntCallback given with
 * the pager and to the OnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    protected IntCallback callback;
    /**
     * Receives every page event after the strip's own handling; it may be null.
     */
    protected ViewPager.OnPageChangeListener delegateListener;
    protected int currentPosition;
    /**
     * When true, tabs share the width with weight 1 each; when false, each tab wraps its text.
     */
    protected boolean shouldExpand;
    protected int indicatorColor = Color.rgb(0x2f, 0x8c, 0xf0);
    protected int underlineColor = Color.rgb(0xe5, 0xe5, 0xe5);
    protected int selectedTextColor = Color.rgb(0x2f, 0x8c, 0xf0);
    protected int textColor = Color.rgb(0x66, 0x66, 0x66);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager.OnPageChangeListener pageListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the container to at least the strip's width, so weighted tabs
        // have width to share.
        setFillViewport(true);
        // This is needed for onDraw to run, because a ViewGroup skips its own drawing by default;
        // without it the underline and indicator would not show.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, null);
    }

    public void setViewPager(ViewPager pager, IntCallback callback) {
        // Removing the listener from the previous pager stops it from driving this strip.
        if (this.pager != null && pageListener != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        this.callback = callback;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegateListener != null) {
                    delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // select runs first, so the callback and delegate see the strip already updated.
                select(position);
                if (PagerSlidingTabStrip.this.callback != null) {
                    PagerSlidingTabStrip.this.callback.onSelected(position);
                }
                if (delegateListener != null) {
                    delegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegateListener != null) {
                    delegateListener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        notifyDataSetChanged();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is 0, so the loop never dereferences the adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        // The side padding is 16 dp, which is 48 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager; tab styles change when the pager reports
                    // onPageSelected.
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the container equally: three tabs in 1080 px are 360 px
            // each.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Rebuilt tabs take the pager's current page as the selected one.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    protected void select(int position) {
        currentPosition = position;
        updateTabStyles();
        // getChildAt returns null for a position that has no tab, which the check below skips.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's left edge sits a third of the way in: left 600 with width 900
            // scrolls to 300. max(0, ...) keeps early tabs from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 3), 0);
        }
        invalidate();
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == currentPosition ? selectedTextColor : textColor);
            }
            // The selected state lets state-list tab backgrounds follow the current page too.
            v.setSelected(i == currentPosition);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(underlineColor);
        // A 1 dp underline runs across the whole container width along the bottom edge.
        canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            paint.setColor(indicatorColor);
            // The indicator is 2 dp high and spans the current tab from its left edge to its
            // right.
            canvas.drawRect(tab.getLeft(), height - 2 * density, tab.getRight(), height, paint);
        }
    }
}
