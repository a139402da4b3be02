/*
 * Asks parent views not to intercept touches once a move is more horizontal than vertical; the
 * ViewPager itself still handles every event through super.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HoriConflictViewPager extends ViewPager{

    float lastX;
    float lastY;
    public HoriConflictViewPager(Context context) {
        super(context);
    }

    public HoriConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

        case MotionEvent.ACTION_DOWN:
            lastX = ev.getX();
            lastY = ev.getY();
            break;

        case MotionEvent.ACTION_MOVE:
            float nowX = ev.getX();
            float nowY = ev.getY();
            // A value of (0,0) in lastX/lastY means no previous point. ACTION_UP and ACTION_CANCEL
            // set it, so the first move after them only records a position.
            if (lastX==0&&lastY==0) {
                lastX = nowX;
                lastY = nowY;
                break;
            }
            // For example, a move from (100,100) to (120,105) gives 20 > 5, so ancestors stop
            // intercepting for this gesture.
            if (Math.abs(nowX - lastX) > Math.abs(nowY - lastY)) {
                requestDisallowInterceptTouchEvent(true);
            }
            lastX = nowX;
            lastY = nowY;
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastX=0;
            lastY=0;
            break;
        }

        return super.onTouchEvent(ev);
    }
}
