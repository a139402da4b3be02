package com.galrorel.finance.widget.tabstrip.touchgallery.galleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galrorel.finance.widget.tabstrip.touchgallery.touchView.TouchImageView;

/**
 * ViewPager of zoomable pictures: while the current picture is zoomed in, a drag pans the
 * picture, and the pager turns the page only once the picture's edge is reached.
 */
public class GalleryViewPager extends ViewPager {
    /** The picture of the current page; set by BasePagerAdapter. */
    public TouchImageView mCurrentView;
    private float downX;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean pictureTakesDrag(MotionEvent event) {
        if (mCurrentView == null || !mCurrentView.isZoomed()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return false;
        }
        return !mCurrentView.pagerCanScroll(event.getX() - downX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pictureTakesDrag(event)) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pictureTakesDrag(event)) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
