/*
 * Draws a filled circle with a wave-edged fill inside it, whose level follows a progress value
 * from 0 to 1. setProgress only stores a target. onDraw eases the shown level toward that target,
 * slides the wave left, and redraws the view every 15 ms.
 */
package com.renvetor.atourong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class MyProgress extends View {

    /**
     * targetProgress is the value setProgress last set; progress is the level shown now, which
     * onDraw moves toward the target by 0.03 per frame.
     */
    float targetProgress = 0;
    float progress = 0;

    RectF rect = new RectF();

    Paint circlePaint = null;
    Paint wavePaint = null;

    Path wavePath;

    /**
     * waveWidth is the x where the last curve of wavePath ends, which is 650 with the shown
     * points; waveOffset is the wave's current leftward shift in pixels.
     */
    int waveWidth;
    float waveOffset;

    boolean paintFlag;
    boolean paintFlagMan;
    public MyProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps wave pixels only where the circle is already drawn in this view's
        // software layer, which clips the wave to the circle.
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        circlePaint.setColor(0xff60C1F4);
        wavePaint.setColor(0xff109FEB);


        wavePath = new Path();

        // 兩個峯一組，影響到迴圈的做法。假設兩個一組，就變成4個，還要加一個點。
        int[][] points = {
                {100, -10},
                {200, 10},
                {300, -10},
                {400, 10},
                {500, -10},
                {600, 10},
                {700, -10}, };

        waveWidth = 0;
        waveOffset = 0;

        int lastx = 0;
        int lasty = 0;
        wavePath.moveTo(0, 0);
        for (int[] point : points) {
            // Each curve uses the previous point as its control and ends halfway to the current
            // point. For example, the curve toward (100,-10) ends at (50,-5) and the next at
            // (150,0), so the last one ends at x 650.
            wavePath.quadTo(lastx, lasty, (point[0] + lastx) / 2, (lasty + point[1]) / 2);

            waveWidth = (point[0] + lastx) / 2;
            lastx = point[0];
            lasty = point[1];
        }

        wavePath.lineTo(lastx, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initSoftwareLayer();

    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        circlePaint.setColor(0xff60C1F4);
        wavePaint.setColor(0xff109FEB);


        wavePath = new Path();

        // 兩個峯一組，影響到迴圈的做法。假設兩個一組，就變成4個，還要加一個點。
        int[][] points = {
                {100, -10},
                {200, 10},
                {300, -10},
                {400, 10},
                {500, -10},
                {600, 10},
                {700, -10}, };

        waveWidth = 0;
        waveOffset = 0;

        int lastx = 0;
        int lasty = 0;
        wavePath.moveTo(0, 0);
        for (int[] point : points) {
            wavePath.quadTo(lastx, lasty, (point[0] + lastx) / 2, (lasty + point[1]) / 2);

            waveWidth = (point[0] + lastx) / 2;
            lastx = point[0];
            lasty = point[1];
        }

        wavePath.lineTo(lastx, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initSoftwareLayer();


    }

    public MyProgress(Context context) {
        super(context);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        circlePaint.setColor(0xff60C1F4);
        wavePaint.setColor(0xff109FEB);


        wavePath = new Path();

        // 兩個峯一組，影響到迴圈的做法。假設兩個一組，就變成4個，還要加一個點。
        int[][] points = {
                {100, -10},
                {200, 10},
                {300, -10},
                {400, 10},
                {500, -10},
                {600, 10},
                {700, -10}, };

        waveWidth = 0;
        waveOffset = 0;

        int lastx = 0;
        int lasty = 0;
        wavePath.moveTo(0, 0);
        for (int[] point : points) {
            wavePath.quadTo(lastx, lasty, (point[0] + lastx) / 2, (lasty + point[1]) / 2);

            waveWidth = (point[0] + lastx) / 2;
            lastx = point[0];
            lasty = point[1];
        }

        wavePath.lineTo(lastx, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initSoftwareLayer();

    }

    /**
     * 設置進度值，0到1之間！！！
     */
    public void setProgress(float v) {
        // Values are clamped to 0..1, and postInvalidate allows this call from a thread other than
        // the UI thread.
        if (v <= 0) v = 0;
        if (v > 1) v = 1;

        targetProgress = v;

        postInvalidate();

    }
/*
 * 開啟繪製並使用軟件圖層
 */
    @SuppressLint("InlinedApi")
	void initSoftwareLayer() {
    	paintFlag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
    }

    public void setPaintFlag(boolean paintFlag) {
        this.paintFlag = paintFlag;
    }

    public void setPaintFlagMan(boolean paintFlagMan) {
        this.paintFlagMan = paintFlagMan;
    }

    @Override
    @SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {

        int width = this.getWidth();
        int height = this.getHeight();

        // Moves toward the target without overshoot; going from 0 to 0.5 takes 17 frames, with the
        // last step clamped from 0.51 to 0.5.
        if (progress > targetProgress) {
            progress -= 0.03F;
            if (progress < targetProgress) progress = targetProgress;
        }

        if (progress < targetProgress) {
            progress += 0.03F;
            if (progress > targetProgress) progress = targetProgress;
        }

        int cx = width / 2;
        int cy = height / 2;

        int r = Math.min(width, height) / 2;

        canvas.drawCircle(cx, cy, r, circlePaint);

        float py = progress * r * 2;

        int layerId = canvas.save();

        waveOffset -= 1.5;
        // The offset snaps back to 0 once the path's right end would pass the circle's right edge;
        // with r 100 the limit is -450. When 2r is 649 or more, it resets every frame and the wave
        // stays still.
        if (waveOffset < -(waveWidth - r*2)) waveOffset = 0;
        canvas.translate(cx - r + waveOffset, cy - r + r*2 - py);
        if (paintFlag) {
        canvas.drawPath(wavePath, wavePaint);

        canvas.restoreToCount(layerId);
        }
        
        if(paintFlagMan){
        	// The grey colours are set after this frame's drawing, so they show from the next
        	// frame, and clearing the flag does not bring the blue back.
        	circlePaint.setColor(0xffcccccc);
        	wavePaint.setColor(0xffcccccc);
        }

        // Redraws keep coming every 15 ms while the view is drawn, which drives both the easing
        // and the wave.
        this.postInvalidateDelayed(15);

    }

}
