/*
 * Pager that shares a GalleryTouchState with its content and consults it before taking a gesture:
 * when the state allows paging, ViewPager's normal handling runs; otherwise the pager only takes a
 * horizontal drag that pushes past the edge the content reports it has reached. getTouchDelta
 * records where ACTION_DOWN happened and, on later moves and the release, returns the offset from
 * that point, which both touch methods use to decide.
 */
package com.renvetor.atourong.widget.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.renvetor.atourong.widget.touchgallery.view.GalleryTouchState;

/**
 * ViewPager that only pages when the touch state of the current child allows it.
 */
public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // context to turn off paging if necessary when the widget should pan.
    public GalleryTouchState scrollState;
    /**
     * Set on each ACTION_DOWN; later MOVE and UP deltas are measured from it.
     */
    PointF downPoint;

    private float[] getTouchDelta(MotionEvent ev) {
    	float[] xDiff = null;
        // Returns null for DOWN and for every action other than MOVE and UP, such as a second
        // pointer going down; only pointer index 0 is read.
        final int action = ev.getAction();
        int actionType = action & MotionEvent.ACTION_MASK;
        PointF curPoint = null;
        switch (actionType) {
        case MotionEvent.ACTION_DOWN: {
        	downPoint = new PointF(ev.getX(0), ev.getY(0));
        	break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_MOVE:
            curPoint = new PointF(ev.getX(0), ev.getY(0));
            xDiff = new float[]{curPoint.x - downPoint.x, curPoint.y - downPoint.y};
            break;
        }
        return xDiff;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float[] touchDelta = null;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_UP:
        	// The release goes to ViewPager before the decision below, so it sees the end of the
        	// gesture even when the pager then declines it.
        	super.onInterceptTouchEvent(event);
        }
        touchDelta = getTouchDelta(event);

        boolean isIDragging = true;
        // Without a touch state nothing is intercepted and the child keeps every event.
        if (scrollState == null) {
        	isIDragging = false;
        } else if (scrollState.canPagerScroll()) {
            try {
            	isIDragging = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            	isIDragging = false;
            }
        } else if (touchDelta != null && scrollState.atRightEdge && touchDelta[0] < 0) {
        	isIDragging = super.onInterceptTouchEvent(event);
        } else if (touchDelta != null && scrollState.atLeftEdge && touchDelta[0] > 0) {
        	isIDragging = super.onInterceptTouchEvent(event);
        } else if (touchDelta == null && (scrollState.atLeftEdge || scrollState.atRightEdge)) {
        	isIDragging = super.onInterceptTouchEvent(event);
        } else {
            // let the child handle the touch
        	isIDragging = false;
        }

        return isIDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isIDragging = false;
        try {

        	// 255 equals MotionEvent.ACTION_MASK; as in interception, the release reaches
        	// ViewPager first.
        	if ((event.getAction() & 255) == MotionEvent.ACTION_UP)
        		super.onTouchEvent(event);

        float[] touchDelta = getTouchDelta(event);

        // A null scrollState throws here; the catch below turns it, like any other exception, into
        // a false result.
        if (scrollState.canPagerScroll()) {
        	isIDragging = super.onTouchEvent(event);
        } else if (touchDelta != null && scrollState.atRightEdge && touchDelta[0] < 0) {
        	isIDragging = super.onTouchEvent(event);
        } else if (touchDelta != null && scrollState.atLeftEdge && touchDelta[0] > 0) {
        	isIDragging = super.onTouchEvent(event);
        } else if (touchDelta == null && (scrollState.atLeftEdge || scrollState.atRightEdge)) {
            return super.onTouchEvent(event);
        }

        } catch (Exception e){
        	// errors while paging are ignored
        }
        return isIDragging;
    }
}
