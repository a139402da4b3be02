/*
 * Detects a fling that closes the hosting activity, for use as the listener of an Android
 * GestureDetector. The constructor reads the display size and derives the horizontal and vertical
 * distance limits from it. onFling checks each finished gesture against those limits. The
 * callbacks for taps, presses and scrolls return false, so they consume nothing.
 */
package com.galrorel.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galrorel.common.R;
import com.galrorel.common.base.BaseActivity;

public class SwipeBackDetector implements GestureDetector.OnGestureListener{
    private Context context;
    /**
     * The same 5/16 ratio is used for both axes. On a 1080 x 1920 display the horizontal limit is
     * (int)337.5 = 337 and the vertical limit is 600.
     */
    private static final float horizontalRatio = 5/16f;
    private static final float verticalRatio = 5/16f;
    /**
     * These fields are static, so they are shared by every instance, and each construction
     * overwrites them with its own display's values.
     */
    private static int horizontalThreshold ;
    private static int verticalThreshold;
    private static int screenWidth;
    private static int screenHeight;

    private SwipeDirection direction;

    /**
     * The context must be an Activity for the display lookup, and a BaseActivity for onFling to
     * finish it.
     */
    public SwipeBackDetector(Context context,SwipeDirection direction) {
        this.context = context;
        this.direction = direction;
        initScreenSize(context);
    }

    /**
     * 初始化屏幕相关属性
     */
    private void initScreenSize(Context context){
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        horizontalThreshold = (int)(screenWidth * horizontalRatio);
        verticalThreshold = (int)(screenHeight * verticalRatio);
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without both events the swipe distance is unknown, so the fling is left unconsumed.
        if (e1 == null || e2 == null) {
            return false;
        }
        float x1 = e1 != null ? e1.getX() : 0;
        float x2 = e2 != null ? e2.getX() : 0;
        float y1 = e1 != null ? e1.getY() : 0;
        float y2 = e2 != null ? e2.getY() : 0;

        // The swipe qualifies only when it moves left to right (x2 > x1), covers more than the
        // horizontal limit, and drifts less than the vertical limit. For example, 400 px across
        // and 100 px down qualifies on the 1080 x 1920 display.
        if((x1 - x2 < 0)
                &&(Math.abs(x1-x2) > horizontalThreshold)
                &&(Math.abs(y1-y2) < verticalThreshold)){
            // A qualifying swipe closes the activity only when the direction is RIGHT. It then
            // keeps the screen below and slides this activity out to the right. Every other
            // direction leaves the fling unconsumed.
            if(direction == SwipeDirection.RIGHT){
                ((BaseActivity)context).doFinish();
                ((BaseActivity)context).overridePendingTransition(R.anim.hold,R.anim.activity_right_out);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置滑动方向
     */
    public void setDirection(SwipeDirection direction){
        this.direction = direction;
    }
    /**
     * 维护一个滑动方向的枚举值
     */
    public enum SwipeDirection{
        NONE,LEFT,RIGHT,TOP,BOTTOM
    }


}
