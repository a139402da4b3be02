/*
 * Draws a 3x3 grid of circles, records the order in which a finger passes over them and turns that
 * order into a pattern string such as "0|4|8". onLayout builds the main grid and a small preview
 * grid once, from the view width. onDraw paints the connecting path, the hint text and the
 * circles. onTouchEvent collects hit cells and, on release, builds the pattern and calls verify,
 * which checks the length and compares against savedKey. scheduleReset then clears the selection
 * on the handler thread after a delay. When lockType is 1, the first valid pattern becomes
 * savedKey and a second entry must match it.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All drawing, touch and verification state lives in the fields below and is shared between
 * onDraw, onTouchEvent, verify and the reset runnable.
 */
@SuppressWarnings("WeakerAccess")
public class GestureLockView extends View {
    @SuppressWarnings("FieldCanBeLocal")
    String tag = "GestureLockView";

    @SuppressWarnings("unused")
    public class Cell {

        private int x; // x coordinate of center point

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private int y;
        private float radius;
        private boolean checked;
        private int index;

        /**
         * Hits when the Euclidean distance is strictly below the radius; for center (100,100),
         * radius 67 and touch (150,140), sqrt(2500+1600)≈64 is a hit.
         */
        public boolean hitTest(int x, int y) {
            return Math.sqrt((x - this.x) * (x - this.x) + (y - this.y) * (y - this.y)) < radius;
        }
    }

    /**
     * Only drawn and updated when lockType is 1, where it mirrors the selection of the first
     * entry.
     */
    private Cell[] miniCells; // 小九宫格
    private Cell[] cells; // [3][3];	// 九宫格
    /**
     * False from ACTION_UP until the reset runnable runs, so touches are ignored while a result is
     * shown.
     */
    private boolean inputEnabled = true;
    /**
     * Cell indices in the order they were touched; the contains check in onTouchEvent keeps each
     * index once.
     */
    private List<Integer> selectedCells = new ArrayList<>();
    @SuppressWarnings("FieldCanBeLocal")
    private Paint normalPaint, activePaint, linePaint, dotPaint, fillPaint;
    // 辅助Path
    private Path linePath = new Path();
    /**
     * Last finger position, used as the loose end of the drawn line while input is enabled.
     */
    private int touchX, touchY;
    private Vibrator vibrator;
    /**
     * Passed with repeat -1, so it plays once: 50 ms off, then 50 ms on.
     */
    private long[] vibratePattern = {50, 50};
    private int normalColor = Color.rgb(160, 162, 185);
    private int activeColor = Color.rgb(1, 182, 239);
    private int innerColor = Color.rgb(1, 182, 239);
    private int innerDotColor = Color.rgb(1, 182, 239);
    private int removeColor = Color.rgb(1, 182, 239);
    private int lineColor = Color.rgb(1, 182, 239);
    /**
     * Last entered pattern, written on ACTION_UP and read by verify and getKey.
     */
    private String pattern;
    private boolean matched;
    /**
     * Reference pattern; while it is empty, onTouchEvent treats any entry as matched.
     */
    private String savedKey;
    private boolean showError = false;
    private Timer resetTimer;
    /**
     * Counts onDraw calls; the one-time downward shift of the cells in lockType 1 happens only
     * while it is 0.
     */
    private int frameCount = 0;
    /**
     * Recomputed by drawStatus on each draw, but applied to the cells only on the first frame.
     */
    private int animOffset;
    /**
     * Set after the first pattern is stored in lockType 1; from then on the mini grid stops
     * mirroring touches.
     */
    private boolean keyConfirmed = false;
    /**
     * Keeps drawStatus from vibrating on every redraw while status is 5.
     */
    private boolean mismatchVibrated = false;
    /**
     * Computed once in initAttributes from maxErrors, so a later setMaxerr does not change it.
     */
    private boolean limitErrors = true;


    public GestureLockView(Context context) {
        this(context, null);
    }

    /**
     * Keeps the context in a field because onLayout and drawing convert dp and sp through it.
     */
    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    private OnCompleteListener onCompleteListener;
    private OnResetListener onResetListener;

    public Integer getGesLockType() {
        return lockType;
    }

    public void setGesLockType(int gesLockType) {
        this.lockType = gesLockType;
    }

    public int getMinpwd() {
        return minLength;
    }

    public void setMinpwd(int minpwd) {
        this.minLength = minpwd;
    }

    public int getMaxerr() {
        return maxErrors;
    }

    public void setMaxerr(int maxerr) {
        this.maxErrors = maxerr;
    }

    /**
     * Sets the text shown by drawHint when lockType is not 1, and vibrates for 500 ms.
     */
    public void setPassError(String errormsg) {
        this.errorMessage = errormsg;
        vibrator.vibrate(500);
    }

    /**
     * Writes the entered pattern, not the reference key; setKeySet sets the key that entries are
     * compared against.
     */
    public void setKey(String key) {
        this.pattern = key;
    }

    @SuppressLint("Recycle")
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GestureLockView);
            lineColor = ta.getColor(R.styleable.GestureLockView_line_color, lineColor);
            normalColor = ta.getColor(R.styleable.GestureLockView_out_cycle_normal, normalColor);
            activeColor = ta.getColor(R.styleable.GestureLockView_out_cycle_ontouch, activeColor);
            removeColor = ta.getColor(R.styleable.GestureLockView_inner_cycle_onremove, removeColor);

            minLength = ta.getInt(R.styleable.GestureLockView_minpwd, minLength);
            maxErrors = ta.getInt(R.styleable.GestureLockView_maxerr, maxErrors);
            lockType = ta.getInt(R.styleable.GestureLockView_gesLockType, 0);

            errorMessage = ta.getString(R.styleable.GestureLockView_errormsg);
            innerColor = ta.getColor(R.styleable.GestureLockView_inner_cycle, innerColor);
            innerDotColor = ta.getColor(R.styleable.GestureLockView_inner_inner_cycle, innerDotColor);
        }

        normalPaint = new Paint();
        normalPaint.setAntiAlias(true);
        normalPaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        normalPaint.setStyle(Paint.Style.STROKE);

        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        activePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil.dp2px(context, 2));
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStrokeWidth(3);
        dotPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Derived here, so a maxerr of 0 or less disables the error limit in verify.
        limitErrors = maxErrors > 0;

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);


        if (this.cells == null) {
            // 九宫对象格初始化
            int spacing, side;

            side = getWidth() / 6;
            spacing = side;

            if (spacing > 0) {
                cells = new Cell[3 * 3];

                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        Cell c = new Cell();
                        c.setX((j * 2 + 1) * spacing);
                        if (1 == lockType) {
                            c.setY((i * 2 + 1) * spacing);
                        } else {
                            c.setY((i * 2 + 1) * spacing + DensityUtil.dp2px(context, 16));
                        }
                        c.setIndex(i * 3 + j);
                        c.setRadius(spacing * 0.67f);
                        cells[i * 3 + j] = c;
                    }
                }
            }

        }

        if (this.miniCells == null) {
            // 初始化小格
            int miniCellRadius = getWidth() / 6 / 2 / 6 * 3 / 2;

            if (miniCellRadius > 0) {
                miniCells = new Cell[3 * 3];

                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        Cell cell = new Cell();
                        // With radius 12 and width 600, columns land at x = 276, 300 and 324,
                        // packed around the horizontal center.
                        cell.setX(getWidth() / 2 - ((2 - j) * 2 - 2) * miniCellRadius);
                        cell.setY((i * 2 + 1) * miniCellRadius);
                        cell.setIndex(i * 3 + j);
                        cell.setRadius(miniCellRadius * 0.6f);
                        miniCells[i * 3 + j] = cell;
                    }
                }
            }
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLines(canvas);

        drawHint(canvas);

        if (1 == lockType) {
            // 先画小格
            for (int i = 0; i < miniCells.length; i++) {
                if (miniCells[i].isChecked()) {
                    fillPaint.setColor(Color.rgb(51, 158, 226));
                } else {
                    fillPaint.setColor(Color.rgb(153, 153, 153));
                }
                canvas.drawCircle(miniCells[i].getX(), miniCells[i].getY(), miniCells[i].getRadius(), fillPaint);
            }

        }

        // Draw view
        for (int i = 0; i < cells.length; i++) {
            // Colors are refreshed only while input is enabled, so the red set on a mismatch in
            // ACTION_UP stays until the reset re-enables input.
            if (this.inputEnabled) {
                if (cells[i].isChecked()) {
                    activePaint.setColor(activeColor);
                    linePaint.setColor(lineColor);
                    dotPaint.setColor(innerDotColor);
                } else {
                    normalPaint.setColor(normalColor);
                    linePaint.setColor(lineColor);
                    dotPaint.setColor(removeColor);
                    activePaint.setColor(activeColor);
                }
            }
            // drawHint ran just before this, so animOffset already holds this frame's value. The
            // new Y is stored in the cell, so the shift is permanent and also moves hit testing.
            if (frameCount <= 0 && 1 == lockType) {
                // 需要移动
                cells[i].setY(cells[i].getY() + animOffset * 3);
            }
            // A selected cell gets its ring plus a filled dot of a third of the radius.
            if (cells[i].isChecked()) {
                canvas.drawCircle(cells[i].getX(), cells[i].getY(), cells[i].getRadius(), activePaint);
                canvas.drawCircle(cells[i].getX(), cells[i].getY(), cells[i].getRadius() / 3, dotPaint);
            } else {
                canvas.drawCircle(cells[i].getX(), cells[i].getY(), cells[i].getRadius(), normalPaint);
            }
        }


        frameCount++;

    }

    /**
     * Joins the selected cell centers in touch order. While dragging, the path ends at the finger;
     * after release, it ends on the last cell. An empty selection draws an empty path.
     */
    public void drawLines(Canvas canvas) {
        linePath.reset();
        if (selectedCells != null && selectedCells.size() > 0) {
            for (int i = 0; i < selectedCells.size(); i++) {
                int position = selectedCells.get(i).intValue();
                float x = cells[position].getX();
                float y = cells[position].getY();
                if (i == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }
            }
            if (inputEnabled) {
                linePath.lineTo(touchX, touchY);
            } else {
                linePath.lineTo(cells[selectedCells.get(selectedCells.size() - 1)].getX(), cells[selectedCells.get(selectedCells.size() - 1)].getY());
            }
        }
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Set to 1 by onTouchEvent and to 2 through 5 by verify; read only by drawStatus.
     */
    private int status = 0;
    // 状态 0:初始提示 1:绘制中 2:密码建立成功 3:请再次输入 4:密码长度短
    // 5:两次密码不一致

    private void drawHint(Canvas canvas) {
        // lockType 1 shows status text below the mini grid. Other types show red error text with
        // priority: max-error text, then minimum-length text, then errorMessage.
        if (1 == lockType) {
            drawStatus(canvas);
        } else {
            Paint textpaint = new Paint();
            textpaint.setColor(Color.RED);
            textpaint.setTextSize(DensityUtil.sp2px(context, textSize));

            if (textSize != 0) {
                textpaint.setTextSize(DensityUtil.sp2px(context, textSize));
            }

            if (showError && maxErrors > 0) {

                String maxmsg = getResources().getString(R.string.ssmm_relase_maxerror_info, maxErrors);
                float y;
                float x = (getWidth() - textpaint.measureText(maxmsg)) / 2;

                Rect bounds = new Rect();
                // The height of the first character serves as the baseline, so the text sits at
                // the top edge.
                textpaint.getTextBounds(maxmsg, 0, 1, bounds);
                y = bounds.height();
                if (miniCells.length > 0 && 1 == lockType) {
                    y = y + miniCells[miniCells.length - 1].y + DensityUtil.dp2px(getContext(), 8);
                }
                canvas.drawText(maxmsg, x, y, textpaint);
            } else if (showError && minLength != 0) {
                // 需要显示最小密码长度不正确
                String minmsg = getResources().getString(R.string.ssmm_relase_err_minpwd, minLength);
                float y;
                float x = (getWidth() - textpaint.measureText(minmsg)) / 2;

                Rect bounds = new Rect();
                textpaint.getTextBounds(minmsg, 0, 1, bounds);
                y = bounds.height();
                if (miniCells.length > 0 && 1 == lockType) {
                    y = y + miniCells[miniCells.length - 1].y + DensityUtil.dp2px(getContext(), 8);
                }
                canvas.drawText(minmsg, x, y, textpaint);
            } else if (errorMessage != null && errorMessage.length() > 0) {
                float y;
                float x = (getWidth() - textpaint.measureText(errorMessage)) / 2;

                Rect bounds = new Rect();
                textpaint.getTextBounds(errorMessage, 0, 1, bounds);
                y = bounds.height();
                if (miniCells.length > 0 && 1 == lockType) {
                    y = y + miniCells[miniCells.length - 1].getY() + DensityUtil.dp2px(getContext(), 8);
                }
                canvas.drawText(errorMessage, x, y, textpaint);
            }
        }
    }

    private void drawStatus(Canvas canvas) {
        // Picks the message from status; statuses 4 and 5 switch the text to red.
        Paint pointPaint = new Paint();
        pointPaint.setColor(Color.rgb(160, 162, 185));
        pointPaint.setTextSize(DensityUtil.sp2px(context, textSize));

        if (textSize != 0) {
            pointPaint.setTextSize(DensityUtil.sp2px(context, textSize));
        }
        switch (status) {
            case 0:
                message = getResources().getString(R.string.ssmm_before);
                break;
            case 1:
                message = getResources().getString(R.string.ssmm_paining);
                break;
            case 2:
                message = getResources().getString(R.string.ssmm_relase_success);
                break;
            case 3:
                message = getResources().getString(R.string.ssmm_again);
                break;
            case 4:
                message = getResources().getString(R.string.ssmm_relase_err_minpwd, minLength);
                pointPaint.setColor(Color.RED);
                break;
            case 5:
                message = getResources().getString(R.string.ssmm_relase_err_unlikeness);
                pointPaint.setColor(Color.RED);
                break;
        }
        int side = getWidth() / 6;
        float x = (getWidth() - pointPaint.measureText(message)) / 2;
        // The margin threshold is side/2*3/2: width 600 gives 75, so a 480px-wide message (margin
        // 60) starts at x 0 instead of being centered.
        if (x < side / 2 * 3 / 2) {
            x = 0;
        }
        float y = 0;
        Rect bounds = new Rect();
        pointPaint.getTextBounds(message, 0, 1, bounds);
        y = bounds.height() + DensityUtil.dp2px(getContext(), 8);

        // With a text height of 20, 8dp equal to 16px and the first mini row at 12, this is 48,
        // and onDraw shifts the cells by 144.
        animOffset = (int) y + miniCells[0].getY();
        // Places the message below the last mini row, at twice the text height plus spacing.
        y = y * 2 + miniCells[miniCells.length - 1].getY();
        canvas.drawText(message, x, y, pointPaint);

        // Vibrates once when status 5 appears during drawing; verify sets the same flag when it
        // vibrates itself.
        if (status == 5 && !mismatchVibrated) {
            vibrator.vibrate(500);
            mismatchVibrated = true;
        }
    }

    // 为 1 时显示小九宫格和状态提示
    private int lockType = 0;
    /**
     * Replaced in initAttributes when an attribute set is given.
     */
    private String errorMessage = "密码错误";
    private String message;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (this.inputEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();

                    // Centers are two spacings apart and radii are 0.67 spacing, so the circles do
                    // not overlap and one event checks at most one cell.
                    for (int i = 0; i < cells.length; i++) {
                        if (cells[i].hitTest(touchX, touchY)) {
                            status = 1;
                            cells[i].setChecked(true);
                            if (!keyConfirmed) {
                                miniCells[i].setChecked(true);
                            }
                            if (!selectedCells.contains(cells[i].getIndex())) {
                                vibrator.vibrate(vibratePattern, -1);
                                selectedCells.add(cells[i].getIndex());
                            }
                        }
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // Blocks further input until scheduleReset's runnable sets it back.
                    this.inputEnabled = false;
                    StringBuffer sb = new StringBuffer();

                    for (int i = 0; i < selectedCells.size(); i++) {
                        // The separator goes between elements only: [0,4,8] gives "0|4|8".
                        sb.append((i == selectedCells.size() - 1) ? selectedCells.get(i) : selectedCells.get(i) + "|");
                    }
                    pattern = sb.toString();
                    if (TextUtils.isEmpty(savedKey) || TextUtils.equals(pattern, savedKey)) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                    if (!matched) {
                        dotPaint.setColor(Color.RED);
                        activePaint.setColor(Color.RED);
                        linePaint.setColor(Color.RED);
                    }
                    verify();
                    break;
            }
            invalidate();
        }

        return true;
    }

    /**
     * Counts cells from the string as (length+1)/2, which holds because every index is one digit:
     * "0|4|8" has length 5, so 3 cells, and minLength 4 triggers status 4.
     */
    public void verify() {
        int delay = 500;

        // resetDelay applies only to lockType 1; other types wait 500 ms.
        if (1 == this.lockType) {
            delay = this.resetDelay;
        }


        // A release without touching any cell just resets.
        if (TextUtils.isEmpty(pattern)) {
            scheduleReset(delay);
        } else if (!TextUtils.isEmpty(pattern) && (minLength > (pattern.length() + 1) / 2)) {
            showError = true;
            status = 4;
            if (lockType == 1) {
                for (int i = 0; i < miniCells.length; i++) {
                    miniCells[i].setChecked(false);
                }
            }
            scheduleReset(delay);
        } else {
            showError = false;

            if (1 == this.lockType) {
                // First entry: store it as the key, call onResetListener, show status 2, then
                // switch to status 3 after the delay to ask for the second entry. The listener
                // must be set before this runs.
                if (!keyConfirmed) {
                    savedKey = pattern;
                    status = 2;
                    keyConfirmed = true;
                    onResetListener.onReset();
                    postInvalidate();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            status = 3;
                            postInvalidate();
                        }
                    }, delay);
                } else {
                    if (!pattern.equals(savedKey)) {
                        if (limitErrors) {
                            // Post-decrement compares the old value; with maxErrors 5,
                            // onErrorLimit fires on the sixth mismatch (old value 0) and on every
                            // one after it.
                            if (maxErrors-- <= 0) {
                                onCompleteListener.onErrorLimit();
                            }
                        }

                        status = 5;
                        showError = true;
                        vibrator.vibrate(500);
                        mismatchVibrated = true;
                    } else {
                        onCompleteListener.onComplete(pattern);
                    }
                }


            } else {
                // With no reference key, any pattern of sufficient length completes;
                // onCompleteListener must be set before this point.
                if (!TextUtils.isEmpty(savedKey) && !pattern.equals(savedKey)) {
                    if (limitErrors) {
                        if (maxErrors-- <= 0) {
                            onCompleteListener.onErrorLimit();
                        }
                    }
                    showError = true;
                    status = 5;
                } else {
                    onCompleteListener.onComplete(pattern);
                }
            }
            // Reached on both the success and the mismatch paths, so the grid clears either way.
            scheduleReset(delay);
        }

    }

    /**
     * A new Timer is made on every call. The reset itself is posted to the handler.
     */
    private void scheduleReset(int delay) {
        // Cancelling the previous timer drops its pending reset, so only the latest request runs.
        if (resetTimer != null) {
            resetTimer.cancel();
        }
        final Timer timer = new Timer();
        resetTimer = timer;
        resetTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ends this timer's background thread after its single task.
                timer.cancel();
                // Moves the state changes onto the handler's thread, the thread that created the
                // view, so touch and draw code does not race with them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                // status and showError are left as they were, so the hint stays until the next
                // touch or verify.
                touchX = touchY = 0;
                for (int i = 0; i < cells.length; i++) {
                    cells[i].setChecked(false);
                }
                if (selectedCells != null) {
                    selectedCells.clear();
                }
                linePath.reset();
                inputEnabled = true;
                // postInvalidate also works from the handler's thread.
                postInvalidate();
                    }
                });
            }
        }, delay);
    }

    public String getKey() {
        return pattern;
    }

    /**
     * At 0 no length check fires, because any non-empty pattern has at least one cell.
     */
    private int minLength = 0;
    /**
     * Decremented by verify on each mismatch, so getMaxerr reports the remaining allowance.
     */
    private int maxErrors = 5;
    private int resetDelay = 500;
    private float textSize = 14;
    /**
     * Bound to the Looper of the thread that constructs the view.
     */
    private Handler handler = new Handler();
    private Context context;

    /**
     * onComplete receives the pattern string; onErrorLimit is called once the mismatch allowance
     * is used up.
     */
    public interface OnCompleteListener {
        void onComplete(String key);

        void onErrorLimit();
    }

    /**
     * Called in lockType 1 when the first pattern is stored as the key.
     */
    public interface OnResetListener {
        void onReset();
    }

    @SuppressWarnings("unused")
    public void setOnCompleteListener(OnCompleteListener mCompleteListener) {
        this.onCompleteListener = mCompleteListener;
    }

    public void setOnResetListener(OnResetListener mOnResetListener) {
        this.onResetListener = mOnResetListener;
    }

    /**
     * Must use the same "i|j|k" format that onTouchEvent builds, or no entry can match.
     */
    public void setKeySet(String key) {
        this.savedKey = key;
    }
}
