/*
 * Lays out a top view, an indicator and a pager so that the whole stack is taller than the layout
 * by exactly the top view's height. It then uses its own vertical scroll offset, kept within
 * 0..topViewHeight, to slide the top view away. onInterceptTouchEvent claims a drag only when the
 * layout itself should move. onTouchEvent then scrolls by the finger's distance and hands the
 * release speed to an OverScroller, whose positions computeScroll feeds back into scrollTo. Drags,
 * flings and the clamping all meet in scrollTo, which also reports changes in whether the top view
 * is fully shown.
 */
package com.galrorel.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.galrorel.account.R;

/**
 * A vertical layout of a top view, a tab indicator and a pager. Dragging up first scrolls the top
 * view away until the indicator sticks at the top; the pager then fills the rest. Dragging down
 * brings the top view back once the pager's current page is scrolled to its start. Tells a
 * listener whenever the top view becomes fully shown or stops being so.
 */
public class StickyNavLayout extends LinearLayout {

    /**
     * Told when the top view becomes fully shown (scrolled to the very top) or leaves that state.
     */
    public interface OnTopBorderShowingListener {
        void onTopBorderShowingChanged(boolean isShown);
    }

    private View topView;
    private View indicatorView;
    private View pagerView;
    /**
     * Scroll range of the layout, set from the top view's measured height in onSizeChanged; it
     * stays 0 until then or without a top view, which leaves the layout unable to scroll.
     */
    private int topViewHeight;

    /**
     * Animates flings; computeScroll reads its position on each frame.
     */
    private final OverScroller scroller;
    /**
     * Created on the first touch event and recycled on up or cancel, so it exists only during a
     * gesture.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Y of the last handled touch, the reference point for each move's dy.
     */
    private float lastY;
    /**
     * Set once a move passes the slop, either while intercepting or in onTouchEvent; cleared on up
     * and cancel.
     */
    private boolean dragging;
    /**
     * Starts true because the offset starts at 0; scrollTo compares against it so the listener
     * hears only changes.
     */
    private boolean topShown = true;
    private OnTopBorderShowingListener topBorderListener;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnTopBorderShowingChangeListener(OnTopBorderShowingListener listener) {
        this.topBorderListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.viewStickyNavlayoutTop);
        indicatorView = findViewById(R.id.viewStickyNavLayoutIndicator);
        pagerView = findViewById(R.id.vpStickyNavLayout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Skipped when the parent gives an unspecified height, since the measured height would
        // then not be a bounded area to fill.
        if (pagerView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // the pager takes all the height below the indicator once the top view is gone
            int indicatorHeight = indicatorView == null ? 0 : indicatorView.getMeasuredHeight();
            ViewGroup.LayoutParams params = pagerView.getLayoutParams();
            // For a 1000 px layout with a 100 px indicator and a 300 px top view, the pager gets
            // 900 px and the layout reports 1300 px, leaving exactly 300 px to scroll.
            params.height = getMeasuredHeight() - indicatorHeight;
            // Measured again with an exact height because the first super.onMeasure sized the
            // pager from its earlier layout params.
            pagerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), (topView == null ? 0 : topView.getMeasuredHeight()) + indicatorHeight + params.height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fling and scrollTo both clamp against this value, so the scroll range follows the size
        // the top view actually got.
        topViewHeight = topView == null ? 0 : topView.getMeasuredHeight();
    }

    private boolean isTopHidden() {
        // True once the offset has reached the full top-view height, with the indicator at the top
        // edge.
        return getScrollY() >= topViewHeight;
    }

    /**
     * Whether the pager's current page can still scroll towards its start.
     */
    private boolean contentCanScrollUp() {
        // False without a pager, which lets a downward drag always reach the layout.
        return pagerView != null && findScrollable(pagerView);
    }

    /**
     * Depth-first search of visible descendants for any view that can still scroll towards its
     * start (direction -1); invisible or gone branches are skipped whole.
     */
    private boolean findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findScrollable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Later moves that are not intercepted leave lastY alone, so dy is measured from
                // this down point until the slop is passed.
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    // up while the top view still shows, or down with the page at its start
                    if ((dy < 0 && !isTopHidden()) || (dy > 0 && getScrollY() > 0 && !contentCanScrollUp())) {
                        dragging = true;
                        // Reset so the first scroll in onTouchEvent starts here and does not jump
                        // by the slop distance.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, the down included, goes to the tracker so the release velocity covers the
        // whole gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger landing during a fling stops it where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = event.getY();
                // Returning true on down keeps the later moves and the up coming here when no
                // child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // Covers gestures that start on the layout itself rather than through
                // interception.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up gives a negative dy and a positive scroll, which moves
                    // the top view away. For example, lastY 500 and a new Y of 470 give dy -30, so
                    // scrollY grows by 30, stopping at topViewHeight.
                    scrollBy(0, (int) -dy);
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // Negated because a downward finger speed, which is positive, must scroll back
                    // towards offset 0.
                    fling(-velocityY);
                }
                recycleVelocityTracker();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void fling(int velocityY) {
        // Bounded to 0..topViewHeight vertically and pinned at x 0; postInvalidate starts the
        // redraws that call computeScroll.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
        postInvalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps into 0..topViewHeight, so with a zero top-view height every call lands on 0.
        if (y < 0) {
            y = 0;
        }
        if (y > topViewHeight) {
            y = topViewHeight;
        }
        // super.scrollTo is skipped when nothing changes, but the shown check below still runs.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // Only offset 0 counts as shown, so the first partial scroll reports false once.
        boolean shown = getScrollY() == 0;
        if (shown != topShown) {
            topShown = shown;
            if (topBorderListener != null) {
                topBorderListener.onTopBorderShowingChanged(shown);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the fling ends, which stops the invalidate loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            // Requests another frame so the next fling position gets applied.
            invalidate();
        }
    }
}
