/*
 * Draws a 3x3 dot grid sized to the view and turns touch strokes into an ordered list of Cell
 * objects. onTouchEvent passes each touch point through hit and addCell, which update the pattern
 * list and the drawn table together, send the listener copies of the list and lead to a redraw.
 * onDraw then paints the segments, the line to the finger and the dots. Each touch-down clears the
 * previous pattern first, so a Wrong look lasts only until the next stroke.
 */
package com.galrorel.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture lock: a 3x3 grid of dots that the user joins with one stroke. The listener hears the
 * start, each dot added, the finished pattern and its clearing. DisplayMode Wrong shows the last
 * pattern in red until it is cleared.
 */
public class LockPatternView extends View {

    /** One dot of the grid: row and column 0 to 2. */
    public static final class Cell {
        /**
         * Nine shared instances are built once; of returns the same object for the same row and
         * column, so two Cells for one position can be compared with ==.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * onDraw tests only for Wrong (red); Correct and Animate are drawn alike in blue.
     */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * pattern keeps the order the dots were joined; drawn holds the same set as a row and column
     * lookup. Only addCell and clearPattern change them, and always both together.
     */
    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] drawn = new boolean[3][3];
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    /**
     * True from the first dot of a stroke until the finger lifts. onDraw uses it for the line to
     * the finger, and moveTo uses it to send onPatternStart once per stroke.
     */
    private boolean inProgress;
    private boolean inputEnabled = true;
    private boolean tactileFeedback = true;
    private float touchX = -1;
    private float touchY = -1;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.displayMode = mode;
        invalidate();
    }

    /** Empties the grid and goes back to the Correct look. */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    public void resetPattern() {
        clearPattern();
    }

    private float cellSize() {
        // A third of the smaller inner side keeps the grid square: 200 for a 900x600 view without
        // padding.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        float size = cellSize();
        // Centres the square grid along the longer side. In the 900x600 example left is (900 -
        // 600) / 2 = 150, so column 0 sits at 250 and column 2 at 650; centerY gives rows at 100,
        // 300 and 500.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * size) / 2f;
        return left + size * column + size / 2f;
    }

    private float centerY(int row) {
        float size = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * size) / 2f;
        return top + size * row + size / 2f;
    }

    /** The dot under (x, y), within a third of a cell of its centre; null for none. */
    private Cell hit(float x, float y) {
        // A touch counts within a third of a cell from a dot centre, about 66.7 px for a 200 px
        // cell. Centres are a whole cell apart, so these circles never overlap and at most one dot
        // matches.
        float radius = cellSize() / 3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(r, c);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // A dot passed over on the way (the middle of a straight line) joins the pattern too.
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.getRow() - last.getRow();
            int dc = cell.getColumn() - last.getColumn();
            // Only a move of 0 or 2 in each direction has a dot halfway. (0,0) to (0,2) adds
            // (0,1), and (0,0) to (2,2) adds (1,1), while (0,0) to (1,2) adds nothing. A middle
            // dot already joined is not added again.
            if ((Math.abs(dr) == 2 || dr == 0) && (Math.abs(dc) == 2 || dc == 0)) {
                Cell middle = Cell.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                if (!drawn[middle.getRow()][middle.getColumn()]) {
                    drawn[middle.getRow()][middle.getColumn()] = true;
                    pattern.add(middle);
                }
            }
        }
        drawn[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (tactileFeedback) {
            try {
                Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    v.vibrate(20);
                }
            } catch (SecurityException ignored) {
                // no vibrate permission: no feedback
            }
        }
        if (listener != null) {
            // Listeners get a copy, so keeping or changing it does not touch the view's own list.
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The earlier stroke is wiped at every touch-down, but onPatternCleared is sent
                // only when there was something to clear.
                boolean hadPattern = !pattern.isEmpty();
                clearPattern();
                if (hadPattern && listener != null) {
                    listener.onPatternCleared();
                }
                Cell first = hit(x, y);
                // A touch-down between dots starts nothing; the stroke then begins in moveTo at
                // the first dot it reaches.
                if (first != null) {
                    inProgress = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    addCell(first);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Historical samples are handled first, in order, so a fast swipe that crosses a
                // dot between two frames still picks it up.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is still checked for a dot. onPatternDetected fires only when at
                // least one dot was joined; a stroke that touched no dot reports nothing.
                moveTo(x, y);
                touchX = -1;
                touchY = -1;
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x, float y) {
        Cell cell = hit(x, y);
        // Dots already joined are skipped, so a stroke can cross them without adding them twice.
        if (cell != null && !drawn[cell.getRow()][cell.getColumn()]) {
            if (!inProgress) {
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
            }
            addCell(cell);
        }
        touchX = x;
        touchY = y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // With no height limit, the width sets the size; with no width limit, the height does;
        // otherwise the smaller of the two is used, so the view asks to be square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = w;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = h;
        } else {
            size = Math.min(w, h);
        }
        // A side of 0 falls back to 300 dp, e.g. 900 px at density 3, before resolveSize fits it
        // to each spec.
        if (size == 0) {
            size = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? Color.rgb(0xf5, 0x4c, 0x4c) : Color.rgb(0x2f, 0x8c, 0xf0);
        // Joined dots use a sixth of a cell as radius (33.3 px for a 200 px cell); the other dots
        // use 0.6 of that (20 px).
        float radius = cellSize() / 6f;
        linePaint.setColor(color);
        // Segments join consecutive entries, and these include any middle dots that addCell
        // inserted, so a straight line runs through them.
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()),
                    centerX(b.getColumn()), centerY(b.getRow()), linePaint);
        }
        if (inProgress && !pattern.isEmpty() && touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), touchX, touchY, linePaint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                dotPaint.setColor(drawn[r][c] ? color : Color.rgb(0xcc, 0xcc, 0xcc));
                canvas.drawCircle(centerX(c), centerY(r), drawn[r][c] ? radius : radius * 0.6f, dotPaint);
            }
        }
    }
}
