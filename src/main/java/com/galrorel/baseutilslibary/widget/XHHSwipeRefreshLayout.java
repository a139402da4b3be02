/*
 * Adds a direction check to the refresh layout's touch interception so that mostly horizontal
 * drags reach child views such as a ViewPager. It also reports scroll changes to an optional
 * listener. Four fields carry gesture state from one MotionEvent to the next, and ACTION_DOWN
 * resets them.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galrorel.baseutilslibary.R;

/**
 * 解析：解决与Viewpager的滑动事件冲突
 */
public class XHHSwipeRefreshLayout extends SwipeRefreshLayout {
    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollListener sl = null;


    public XHHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public XHHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context, attrs);
    }

    private void initColors(Context context, AttributeSet attrs){
        // Sets the four colours cycled by the refresh spinner.
        setColorSchemeColors(
            getResources().getColor(R.color.gplus_color_1),
            getResources().getColor(R.color.gplus_color_2),
            getResources().getColor(R.color.gplus_color_3),
            getResources().getColor(R.color.gplus_color_4));
    }


    /**
     * Last touch position, used to measure each move step.
     */
    private float lastX;
    private float lastY;
    /**
     * Running totals of absolute movement since the last ACTION_DOWN, so a long gesture is judged
     * as a whole, not by its latest step.
     */
    private float horizontalMove;
    private float verticalMove;
    //其实就是看水平位移和垂直位移之和哪一方面更大
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each new gesture; DOWN still falls through to super so the refresh
                // layout records its start point.
                verticalMove =0;
                horizontalMove = 0;
                lastX =event.getX();
                lastY =event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float tempX =event.getX();
                float tempY =event.getY();
                float absTempX =Math.abs(tempX-lastX);
                float absTempY =Math.abs(tempY-lastY);
                // Example: steps of (dx 5, dy 2) then (dx 1, dy 6) give totals 5 vs 2, which are
                // not intercepted, then 6 vs 8, which go to super.
                horizontalMove =horizontalMove+absTempX;
                verticalMove =verticalMove+absTempY;
                lastX =tempX;
                lastY =tempY;
                 // Ties are treated as vertical and go to the parent logic.
                 if(horizontalMove>verticalMove){
                    //不拦截，交给子view处理水平滑动
                     return false;
                 }
                 break;
        }
        // Reached for DOWN, for mostly vertical moves and for all other actions, letting the
        // refresh layout decide whether to start pulling.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; without one, scrolling only updates the layout.
        if(sl != null){
            sl.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(OnScrollListener sl){
        this.sl = sl;
    }
}
