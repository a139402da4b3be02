/*
 * Draws a round progress gauge: a light circle filled from the bottom by a darker wave that drifts
 * sideways, with the fill height following the progress. All three constructors build the same
 * wave path and switch to a software layer. setProgress clamps the target; onDraw eases the shown
 * level toward it, draws the circle and then the wave, and schedules itself again after 15 ms, so
 * it animates for as long as it is drawn. The wave uses SRC_ATOP, so it only covers pixels the
 * circle has already painted.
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

public class MyProgressView extends View {

    /**
     * Target level from setProgress, always within 0 to 1.
     */
    private float progress = 0;
    /**
     * Level actually drawn; onDraw moves it toward progress by 0.03 per frame.
     */
    private float displayedProgress = 0;
    RectF bounds = new RectF();
    private Paint circlePaint = null;
    private Paint wavePaint = null;
    private Path wavePath = new Path();

    /**
     * x where the wave's curved top edge ends; the offset wrap and extendWave use it to keep the
     * path wider than the circle.
     */
    private int waveWidth = 0;
    /**
     * Horizontal shift, lowered each frame from 0 and wrapped back to 0, which makes the wave
     * drift left.
     */
    private float waveOffset = 0;


    public MyProgressView(Context context) {
        super(context);

        //设置画笔对象
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        //设置画笔颜色
        circlePaint.setColor(0xFF60C1F4);
        wavePaint.setColor(0xFF109FEB);

        //数据（坐标x,坐标y）是关键点
        int[][] waveData = {{100, -10}, {200, 10}, {300, -10}
                , {400, 10}, {500, -10}, {600, 10},
                {700, -10}};

        int startX = 0;
        int startY = 0;
        wavePath.moveTo(0, 0);

        for (int i = 0; i < waveData.length; i++) {
            // Each key point becomes the control point, and the midpoint to the next key point
            // becomes the end point. From (0,0) toward (100,-10) the first curve ends at (50,-5),
            // the next at (150,0), and the last at (650,0), so waveWidth ends at 650.
            wavePath.quadTo(startX, startY, (startX + waveData[i][0]) / 2, (waveData[i][1] + startY) / 2);
            waveWidth = (startX + waveData[i][0]) / 2;
            startX = waveData[i][0];
            startY = waveData[i][1];
        }
        // Closing the path far below the wave makes it a filled band under the curve rather than a
        // line.
        wavePath.lineTo(startX, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initLayer();
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置画笔对象
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        //设置画笔颜色
        circlePaint.setColor(0xFF60C1F4);
        wavePaint.setColor(0xFF109FEB);

        //数据（坐标x,坐标y）是关键点
        int[][] waveData = {{100, -10}, {200, 10}, {300, -10}
                , {400, 10}, {500, -10}, {600, 10},
                {700, -10}};

        int startX = 0;
        int startY = 0;
        wavePath.moveTo(0, 0);

        for (int i = 0; i < waveData.length; i++) {
            wavePath.quadTo(startX, startY, (startX + waveData[i][0]) / 2, (waveData[i][1] + startY) / 2);
            waveWidth = (startX + waveData[i][0]) / 2;
            startX = waveData[i][0];
            startY = waveData[i][1];
        }
        wavePath.lineTo(startX, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initLayer();
    }

    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置画笔对象
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        //设置画笔颜色
        circlePaint.setColor(0xFF60C1F4);
        wavePaint.setColor(0xFF109FEB);

        //数据（坐标x,坐标y）是关键点
        int[][] waveData = {{100, -10}, {200, 10}, {300, -10}
                , {400, 10}, {500, -10}, {600, 10},
                {700, -10}};

        int startX = 0;
        int startY = 0;
        wavePath.moveTo(0, 0);

        for (int i = 0; i < waveData.length; i++) {
            wavePath.quadTo(startX, startY, (startX + waveData[i][0]) / 2, (waveData[i][1] + startY) / 2);
            waveWidth = (startX + waveData[i][0]) / 2;
            startX = waveData[i][0];
            startY = waveData[i][1];
        }
        wavePath.lineTo(startX, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();

        initLayer();

    }

    // 使用软件图层绘制（关闭硬件加速）
    private boolean paintFlag = false;

    // 按相同的关键点规律重建更长的波浪路径，直到宽度不小于 minWidth
    private void extendWave(int minWidth) {
        wavePath.reset();
        wavePath.moveTo(0, 0);
        int startX = 0;
        int startY = 0;
        waveWidth = 0;
        // Continues the same key-point pattern until the path is wide enough: for minWidth 800 the
        // loop stops at i = 9, whose curve ends at 850.
        for (int i = 1; waveWidth < minWidth; i++) {
            int endX = i * 100;
            int endY = i % 2 == 1 ? -10 : 10;
            wavePath.quadTo(startX, startY, (startX + endX) / 2, (endY + startY) / 2);
            waveWidth = (startX + endX) / 2;
            startX = endX;
            startY = endY;
        }
        wavePath.lineTo(startX, 1000);
        wavePath.lineTo(0, 1000);
        wavePath.close();
    }

    @SuppressLint("InlinedApi")
    private void initLayer() {
        paintFlag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A software layer gives the view its own bitmap, so the SRC_ATOP wave composites
            // against the circle drawn just before it.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 设置进度百分比
     *
     * @param progress 进度（0到1之间）
     */
    public void setProgress(float progress) {
        // e.g. 1.4 becomes 1 and -0.2 becomes 0. postInvalidate may be called from any thread.
        this.progress = progress <= 0 ? 0 : progress;
        this.progress = this.progress > 1 ? 1 : this.progress;
        this.postInvalidate();
    }

    public void setPaintFlag(boolean paintFlag) {
        this.paintFlag = paintFlag;
    }

    private boolean paintFlagMan = false;

    public void setPaintFlagMan(boolean paintFlagMan) {
        // Turns both paints gray from the next frame on, since onDraw applies the change after
        // drawing.
        this.paintFlagMan = paintFlagMan;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Moves 0.03 per frame and is clamped so it never overshoots: going from 0 to 0.6 takes 20
        // frames, at least 300 ms at the 15 ms delay.
        if (displayedProgress > progress) {
            displayedProgress -= 0.03F;
            if (displayedProgress < progress) {
                displayedProgress = progress;
            }
        }
        if (displayedProgress < progress) {
            displayedProgress += 0.03F;
            if (displayedProgress > progress) {
                displayedProgress = progress;
            }
        }
        //画背景圆
        int centerX = width / 2;
        int centerY = height / 2;
        // The circle fits the smaller side, e.g. a 200 × 160 view gives a radius of 80 centred at
        // (100, 80).
        int radius = Math.min(width, height) / 2;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        float progressSize = 2 * radius * displayedProgress;
        int saved = canvas.save();
        //画波浪
        if (waveWidth <= radius * 2) {
            // 路径比圆窄时加长一个波长（200）以上
            extendWave(radius * 2 + 200);
        }
        // The offset runs from 0 to -(waveWidth - diameter) and then wraps, so the curve's end
        // never moves left of the circle's right edge. With a width of 850 and a radius of 300 it
        // wraps after -250.
        waveOffset -= 1.5F;
        if (waveOffset < -(waveWidth - radius * 2)) {
            waveOffset = 0;
        }
        // Moves the path origin to the circle's left edge, raised from the circle's bottom by the
        // diameter times displayedProgress. With radius 100 and 0.5 shown, the wave line sits at
        // the centre.
        canvas.translate(centerX - radius + waveOffset,   //相切的点在水平方向上的移动距离
                centerY + radius - progressSize);   //相切的点在竖直方向上的移动距离
        // paintFlag is set true by initLayer in every constructor; setPaintFlag(false) stops the
        // wave from being drawn.
        if (paintFlag) {
            canvas.drawPath(wavePath, wavePaint);
            canvas.restoreToCount(saved);
        }

        if (paintFlagMan) {
            circlePaint.setColor(0xFFCCCCCC);
            wavePaint.setColor(0xFFCCCCCC);
        }
        // Re-posting from onDraw keeps the wave moving and the level easing without a separate
        // timer.
        postInvalidateDelayed(15);//重画
    }


}
