/*
 * A segmented selector that lays out a row or column of equal cells, each holding either a string
 * or a drawable, read from XML or set in code. onMeasure sizes the cells from the content and the
 * measure specs and stores their rectangles. onDraw and onTouchEvent then reuse those rectangles,
 * so a layout pass must run before drawing or touch. A rounded outline drawable serves as the view
 * background, and a second instance of the same drawable class fills only the selected cell,
 * rounding the corners at the outer ends. A tap that stays within the touch slop selects the cell
 * under the finger and reports it to the listener.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.utils.DrawableUtils;

@SuppressLint("ClickableViewAccessibility")
public class XHHSegmentControl extends View {
    private String[] texts;
    private Drawable[] images;
    private ContentType contentType;
    /**
     * onDraw highlights a cell only when its index equals this value, so an index outside the item
     * range highlights nothing.
     */
    private int selectedIndex;
    private Direction direction;
    private Paint textPaint;
    /**
     * Cell size in pixels, computed in onMeasure; the content loops only ever grow these values,
     * while AT_MOST specs can shrink them.
     */
    private int itemWidth;
    private int itemHeight;
    private int textSize;
    private int contentWidth;
    private int contentHeight;
    /**
     * Per-item text measurement rects, which are also allocated in image mode; itemRects holds
     * each cell's rectangle in view coordinates and is refilled on every onMeasure.
     */
    private Rect[] textBounds;
    private Rect[] itemRects;
    private int cornerRadius;
    private ColorStateList colors;
    private int horizonGap;
    private int verticalGap;
    /**
     * When true in text mode, a cell too narrow for a label is set to an equal share of the
     * available width rather than to the label's own width.
     */
    private boolean fixed = true;
    private SegmentBackgroundDrawable fillDrawable;
    private SegmentBackgroundDrawable borderDrawable;
    private int centerX;
    private int centerY;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    /**
     * Holds the square of the scaled touch slop, so it can be compared against the squared move
     * distance without a square root.
     */
    private int touchSlopSquared;
    /**
     * True from ACTION_DOWN until the finger moves beyond the slop; ACTION_UP selects only while
     * it is still true.
     */
    private boolean pressed;
    private SegmentClickListener clickListener;

    public XHHSegmentControl(Context context) {
        this(context, null);
    }

    public XHHSegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public XHHSegmentControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XHHSegmentControl);
        // The enum ordinal comes straight from the attribute int, so contextType 0 maps to TEXTS
        // and 1 maps to IMAGES.
        contentType = ContentType.values()[array.getInt(R.styleable.XHHSegmentControl_contextType, 0)];
        if (ContentType.TEXTS == contentType) {
            array.getString(R.styleable.XHHSegmentControl_texts);
            // The texts attribute must reference a string-array resource; its id is resolved into
            // the array.
            int id = array.getResourceId(R.styleable.XHHSegmentControl_texts, 0);
            texts = context.getResources().getStringArray(id);
        } else if (ContentType.IMAGES == contentType) {
            int id = array.getResourceId(R.styleable.XHHSegmentControl_images, 0);
            // The images attribute must reference a typed array of drawable ids; each entry is
            // loaded into images and the typed array is then recycled.
            TypedArray typedArray = getContext().getResources().obtainTypedArray(id);
            images = new Drawable[typedArray.length()];
            for (int i = 0; i < typedArray.length(); i++) {
                images[i] = getContext().getResources().getDrawable(typedArray.getResourceId(i, 0));
            }
            typedArray.recycle();
        }
        // Defaults are 14sp text, 5dp corners and 2dp gaps, each converted to pixels through the
        // display metrics.
        textSize = array.getDimensionPixelSize(R.styleable.XHHSegmentControl_android_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        colors = array.getColorStateList(R.styleable.XHHSegmentControl_colors);
        cornerRadius = array.getDimensionPixelSize(R.styleable.XHHSegmentControl_cornerRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
        direction = Direction.values()[array.getInt(R.styleable.XHHSegmentControl_direction, 0)];
        horizonGap = array.getDimensionPixelSize(R.styleable.XHHSegmentControl_horizonGap, 0);
        verticalGap = array.getDimensionPixelSize(R.styleable.XHHSegmentControl_verticalGap, 0);
        fixed = array.getBoolean(R.styleable.XHHSegmentControl_fixed, true);
        int gaps = array.getDimensionPixelSize(R.styleable.XHHSegmentControl_gaps, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        // A zero horizontal or vertical gap falls back to the shared gaps value, so a gap of
        // exactly 0 cannot be set through XML.
        if (horizonGap == 0) {
            horizonGap = gaps;
        }
        if (verticalGap == 0) {
            verticalGap = gaps;
        }
        array.recycle();
        //init
        borderDrawable = new SegmentBackgroundDrawable(cornerRadius, true, 0);
        this.borderDrawable.setBorderWidth(2);
        // Without a colors attribute, a single default color is used for the outline, the fill and
        // the text.
        if (colors == null) {
            colors = new ColorStateList(new int[][]{new int[0]}, new int[]{0xFF0099CC});
        }
        this.borderDrawable.setBorderColor(colors.getDefaultColor());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(borderDrawable);
        } else {
            setBackground(borderDrawable);
        }
        // The same drawable class with no inset and no border, filled with the default color;
        // onDraw moves it onto the selected cell.
        fillDrawable = new SegmentBackgroundDrawable(cornerRadius, false, colors.getDefaultColor());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(colors.getDefaultColor());

        // Falls back to the static slop when there is no context, then squares it; a slop of 8
        // gives a threshold of 64.
        touchSlopSquared = context == null ? ViewConfiguration.getTouchSlop() : ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlopSquared *= touchSlopSquared;

        pressed = false;
    }

    public void setOnSegmentControlClickListener(SegmentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SegmentClickListener getOnSegmentControlClicklistener() {
        return this.clickListener;
    }

    /**
     * Replaces the labels and requests a new layout; a null argument clears them without a
     * relayout. Labels are shown only when contentType is TEXTS.
     */
    public void setText(String... items) {
        this.texts = items;
        if (this.texts != null) {
            requestLayout();
        }
    }

    /**
     * Replaces the drawables and requests a new layout; they are shown only when contentType is
     * IMAGES.
     */
    public void setDrawable(Drawable[] images) {
        this.images = images;
        if (this.images != null) {
            requestLayout();
        }
    }

    /**
     * colors must be non-null, since its default color is pushed into both drawables and the text
     * paint before the redraw.
     */
    public void setColors(ColorStateList colors) {
        this.colors = colors;
        if (this.borderDrawable != null) {
            this.borderDrawable.setBorderColor(colors.getDefaultColor());
        }
        if (this.fillDrawable != null) {
            this.fillDrawable.setFillColor(colors.getDefaultColor());
        }
        this.textPaint.setColor(colors.getDefaultColor());
        invalidate();
    }

    /**
     * Only the outline drawable receives the new radius here, and it takes effect when that
     * drawable's path is next rebuilt in setBounds; onDraw reads cornerRadius for the selected
     * fill.
     */
    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        if (this.borderDrawable != null) {
            this.borderDrawable.setCornerRadius2(radius);
        }
        invalidate();
    }

    /**
     * Relayout and redraw happen only when the direction actually changes.
     */
    public void setDirection(Direction direction) {
        Direction dir = this.direction;
        this.direction = direction;
        if (dir != direction) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Interprets size as sp.
     */
    public void setTextSize(int size) {
        setTextSizeInUnit(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * The paint and textSize both get the size converted to pixels. For
     * example, 14sp with a scaled density of 2 gives a 28 px paint size.
     */
    public void setTextSizeInUnit(int unit, int size) {
        int px = (int) TypedValue.applyDimension(unit, size, getContext().getResources().getDisplayMetrics());
        this.textPaint.setTextSize(px);
        // The paint is updated either way, but a relayout is requested only when the pixel size
        // differs.
        if (px != this.textSize) {
            this.textSize = px;
            requestLayout();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the view has a measured size even if no content branch applies;
        // setMeasuredDimension at the end overwrites it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int itemCount = 0;
        if (ContentType.TEXTS == contentType) {
            if (texts != null && texts.length > 0) {
                // The arrays are reallocated only when the item count changes, so their rects are
                // reused across passes.
                if (this.itemRects == null || this.itemRects.length != texts.length) {
                    itemRects = new Rect[texts.length];
                }
                if (this.textBounds == null || this.textBounds.length != texts.length) {
                    this.textBounds = new Rect[texts.length];
                }

                for (int i = 0; i < texts.length; i++) {
                    String text = texts[i];
                    if (text != null) {
                        if (this.textBounds[i] == null) {
                            this.textBounds[i] = new Rect();
                        }
                        textPaint.getTextBounds(text, 0, text.length(), this.textBounds[i]);
                        // Fixed example: width 300 and three labels, with the first label 40 px
                        // wide and horizonGap 4, needs 48, so itemWidth becomes 300 / 3 = 100.
                        // Later labels change it only if they are wider than 100 including the
                        // gaps.
                        if (fixed) {
                            if (itemWidth < (this.textBounds[i].width() + 2 * horizonGap)) {
                                itemWidth = widthSize / texts.length;
                            }
                        } else {
                            // Otherwise the widest label plus both gaps sets the cell width.
                            if (itemWidth < (this.textBounds[i].width() + 2 * horizonGap)) {
                                itemWidth = this.textBounds[i].width() + 2 * horizonGap;
                            }
                        }
                        // In either mode, the cell height follows the tallest label plus both
                        // vertical gaps.
                        if (itemHeight < (this.textBounds[i].height() + 2 * verticalGap)) {
                            itemHeight = this.textBounds[i].height() + 2 * verticalGap;
                        }
                    }
                }
            }
        } else if (ContentType.IMAGES == contentType) {
            if (images != null && images.length > 0) {
                if (this.itemRects == null || this.itemRects.length != images.length) {
                    itemRects = new Rect[images.length];
                }
                if (this.textBounds == null || this.textBounds.length != images.length) {
                    this.textBounds = new Rect[images.length];
                }

                for (int i = 0; i < images.length; i++) {
                    Drawable drawable = images[i];
                    if (drawable != null) {
                        if (this.textBounds[i] == null) {
                            this.textBounds[i] = new Rect();
                        }
                        // Image cells use the drawable's intrinsic size plus the gaps; a drawable
                        // with no intrinsic size reports -1.
                        int h = drawable.getIntrinsicHeight();
                        int w = drawable.getIntrinsicWidth();
                        if (itemWidth < (w + horizonGap * 2)) {
                            itemWidth = w + horizonGap * 2;
                        }
                        if (itemHeight < (h + verticalGap * 2)) {
                            itemHeight = h + verticalGap * 2;
                        }
                    }
                }
            }
        }
        if ((ContentType.IMAGES == contentType && images != null) || (ContentType.TEXTS == contentType && texts != null)) {
            if (ContentType.IMAGES == contentType) {
                itemCount = images.length;
            } else if (ContentType.TEXTS == contentType) {
                itemCount = texts.length;
            }
            // EXACTLY keeps both the given width and the cell width. In horizontal AT_MOST, a
            // width of 300 with itemWidth 80 and three items gives 240 < 300, so the view shrinks
            // to 240; with a width of 200 the cells shrink instead to 200 / 3 = 66. Vertical uses
            // one cell width, capped by the limit.
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    break;
                case MeasureSpec.AT_MOST:
                    if (direction == Direction.HORIZON) {
                        if (widthSize <= itemWidth * itemCount) {
                            itemWidth = widthSize / itemCount;
                        } else {
                            widthSize = itemWidth * itemCount;
                        }
                    } else {
                        if (widthSize > itemWidth) {
                            widthSize = itemWidth;
                        }
                    }
                    break;
                // For UNSPECIFIED, the horizontal width is the full run of cells; the vertical
                // case only caps the given size at one cell width.
                case MeasureSpec.UNSPECIFIED:
                    if (direction == Direction.HORIZON) {
                        widthSize = itemWidth * itemCount;
                    } else {
                        if (widthSize > itemWidth) {
                            widthSize = itemWidth;
                        }
                    }
                    break;
                default:
                    widthSize = 0;
                    break;
            }
            // Mirrors the width logic on the other axis: VERTICAL stacks the cells, so it is the
            // direction whose cell height may shrink to fit.
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    break;
                case MeasureSpec.AT_MOST:
                    if (direction == Direction.VERTICAL) {
                        if (heightSize <= itemHeight * itemCount) {
                            itemHeight = heightSize / itemCount;
                        } else {
                            heightSize = itemHeight * itemCount;
                        }
                    } else {
                        if (heightSize > itemHeight) {
                            heightSize = itemHeight;
                        }
                    }
                    break;
                case MeasureSpec.UNSPECIFIED:
                    if (direction == Direction.VERTICAL) {
                        heightSize = itemHeight * itemCount;
                    } else {
                        if (heightSize > itemHeight) {
                            heightSize = itemHeight;
                        }
                    }
                    break;
                default:
                    heightSize = 0;
                    break;
            }
            // Cells are placed edge to edge from the origin, stepping by itemWidth horizontally or
            // by itemHeight vertically.
            for (int i = 0; i < itemCount; i++) {
                if (this.itemRects[i] == null) {
                    itemRects[i] = new Rect();
                }
                if (direction == Direction.HORIZON) {
                    itemRects[i].left = itemWidth * i;
                    itemRects[i].top = 0;
                } else {
                    itemRects[i].left = 0;
                    itemRects[i].top = itemHeight * i;
                }
                itemRects[i].right = itemRects[i].left + itemWidth;
                itemRects[i].bottom = itemRects[i].top + itemHeight;
            }
            this.contentWidth = direction == Direction.HORIZON ? itemWidth * itemCount : itemWidth;
            this.contentHeight = direction == Direction.VERTICAL ? itemCount * itemHeight : itemHeight;
        } else {
            // With no content, an unspecified axis measures as zero.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                widthSize = 0;
            }
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightSize = 0;
            }
        }
        this.centerX = (widthSize / 2);
        this.centerY = (heightSize / 2);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed by returning true, so the view keeps receiving the rest of the
        // gesture after ACTION_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    int index;
                    if (direction == Direction.HORIZON) {
                        // Integer division picks the segment. With downX 130 and itemWidth 50 the
                        // index is 2. A touch past the last item selects nothing.
                        index = (int) (downX / itemWidth);
                    } else {
                        index = (int) (downY / itemHeight);
                    }
                    // The index is checked against the current item count before the listener is
                    // called or the selection changes.
                    int count = ContentType.TEXTS == contentType ? (texts == null ? 0 : texts.length) : (images == null ? 0 : images.length);
                    if (index >= count) {
                        break;
                    }
                    // The listener is notified before selectedIndex changes and before the redraw.
                    if (null != clickListener) {
                        clickListener.onSegmentSelected(index);
                    }
                    selectedIndex = index;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                int dx = (int) (moveX - downX);
                int dy = (int) (moveY - downY);
                // The squared distance is compared with the squared slop: a move of 6 px on each
                // axis gives 72, which exceeds 64 and cancels the tap.
                int distance = dx * dx + dy * dy;

                if (distance > touchSlopSquared) {
                    pressed = false;
                }
                break;
        }
        return true;
    }

    /**
     * Sets the selection from code and, like a tap, notifies the listener, here even when the
     * index is unchanged.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        if (null != clickListener) {
            clickListener.onSegmentSelected(selectedIndex);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on the itemRects and textBounds arrays built in onMeasure for the current
        // content.
        int length = 0;
        if (ContentType.TEXTS == contentType && texts != null) {
            length = texts.length;
        } else if (ContentType.IMAGES == contentType && images != null) {
            length = images.length;
        }
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // A divider follows every cell except the last, drawn along the cell's right edge
                // or bottom edge in the default color.
                if (i < length - 1) {
                    textPaint.setColor(colors.getDefaultColor());
                    if (direction == Direction.HORIZON) {
                        canvas.drawLine(itemRects[i].right, 0, itemRects[i].right, getHeight(), textPaint);
                    } else {
                        canvas.drawLine(itemRects[i].left, itemHeight * (i + 1), itemRects[i].right, itemHeight * (i + 1), textPaint);
                    }
                }
                // In a horizontal control, a selected first cell rounds its left corners and a
                // selected last cell rounds its right ones; middle cells stay square. The vertical
                // case rounds the top or bottom corners instead.
                if (i == selectedIndex && fillDrawable != null) {
                    int topLeft, topRight, bottomLeft, bottomRight;
                    topRight = bottomRight = topLeft = bottomLeft = 0;
                    if (direction == Direction.HORIZON) {
                        if (i == 0) {
                            topLeft = bottomLeft = cornerRadius;
                        } else if (i == length - 1) {
                            bottomRight = topRight = cornerRadius;
                        }
                    } else {
                        if (i == 0) {
                            topLeft = topRight = cornerRadius;
                        } else if (i == length - 1) {
                            bottomLeft = bottomRight = cornerRadius;
                        }
                    }
                    // Radii must be set before setBounds, because the path is built inside
                    // setBounds.
                    fillDrawable.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
                    fillDrawable.setBounds(itemRects[i]);
                    fillDrawable.draw(canvas);
                    // Text on the selected cell is drawn in white over the fill; other cells use
                    // the default color.
                    textPaint.setColor(0xFFFFFFFF);
                } else {
                    textPaint.setColor(colors.getDefaultColor());
                }
                if (ContentType.TEXTS == contentType) {
                    // Text is centered horizontally by its measured width. The baseline is offset
                    // by half of descent plus ascent, which centers the glyph box because ascent
                    // is negative.
                    canvas.drawText(texts[i],
                            itemRects[i].left + (itemWidth - this.textBounds[i].width()) / 2,
                            (itemRects[i].top + itemRects[i].bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
                } else if (ContentType.IMAGES == contentType) {
                    // Each image is converted to a bitmap on every frame and drawn centered in its
                    // cell at its intrinsic size.
                    canvas.drawBitmap(DrawableUtils.drawableToBitmap(images[i]),
                            itemRects[i].left + (itemWidth - images[i].getIntrinsicWidth()) / 2,
                            itemRects[i].top + (itemHeight / 2 - images[i].getIntrinsicHeight() / 2),
                            textPaint);
                }
            }
        }
    }

    /**
     * Ordinals match the direction attribute values read in the constructor.
     */
    public enum Direction {
        HORIZON(0), VERTICAL(1);
        int value;

        Direction(int value) {
            this.value = value;
        }
    }

    /**
     * Ordinals match the contextType attribute values read in the constructor.
     */
    public enum ContentType {
        TEXTS(0), IMAGES(1);
        int value;

        ContentType(int value) {
            this.value = value;
        }
    }

    /**
     * A rounded-rectangle drawable with a separate radius per corner; its outline path is rebuilt
     * only in setBounds, so radius changes take effect on the next setBounds call.
     */
    public class SegmentBackgroundDrawable extends Drawable {
        private int topLeftRadius;
        private int topRightRadius;
        private int bottomLeftRadius;
        private int bottomRightRadius;
        private int borderColor;
        private int fillColor;
        private int borderWidth;
        private int left;
        private int top;
        private int right;
        private int bottom;
        private Path path;
        private final Paint paint;
        /**
         * When true, the path is inset by half the border width so that a stroke centered on it
         * stays inside the bounds.
         */
        private final boolean insetEnabled;

        public SegmentBackgroundDrawable(int cornerRadius, boolean insetEnabled, int fillColor) {
            topRightRadius = topLeftRadius = bottomRightRadius = bottomLeftRadius = cornerRadius;
            borderWidth = 0;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.insetEnabled = insetEnabled;
            this.fillColor = fillColor;
        }

        /**
         * Re-applies the stored bounds so the path is rebuilt with the new inset.
         */
        public void setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            setBounds(left, top, right, bottom);
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public void setCornerRadius2(int corenrRadius) {
            this.topLeftRadius = this.bottomLeftRadius = this.bottomRightRadius = this.topRightRadius = corenrRadius;
        }

        public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
            this.topLeftRadius = topLeft;
            this.topRightRadius = topRight;
            this.bottomLeftRadius = bottomLeft;
            this.bottomRightRadius = bottomRight;
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            // The raw bounds are stored for later rebuilds, and only the local copies used for the
            // path are inset; a 2 px border moves each edge in by 1.
            super.setBounds(left, top, right, bottom);
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            if (insetEnabled) {
                left += borderWidth / 2;
                right -= borderWidth / 2;
                top += borderWidth / 2;
                bottom -= borderWidth / 2;
            }

            path = new Path();
            // The path runs clockwise from the end of the top-left arc. Each corner arc sits in a
            // box twice its radius wide and sweeps 90 degrees, and a zero radius shrinks the arc
            // to a point, giving a square corner.
            path.moveTo(left + topLeftRadius, top);
            //top right
            path.lineTo(right - topRightRadius, top);
            path.arcTo(new RectF(right - topRightRadius * 2, top, right, top + topRightRadius * 2), -90, 90f);
            path.lineTo(right, bottom - bottomRightRadius);
            path.arcTo(new RectF(right - bottomRightRadius * 2, bottom - bottomRightRadius * 2, right, bottom), 0, 90f);
            path.lineTo(left + bottomLeftRadius, bottom);
            path.arcTo(new RectF(left, bottom - bottomLeftRadius * 2, left + bottomLeftRadius * 2, bottom), 90, 90f);
            path.lineTo(left, top + topLeftRadius);
            path.arcTo(new RectF(left, top, left + topLeftRadius * 2, top + topLeftRadius * 2), 180, 90f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            // A zero fill color skips the fill, so the outline instance draws only its stroke; a
            // zero border width skips the stroke, as on the fill instance.
            if (fillColor != 0) {
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);
            }

            if (borderWidth > 0) {
                paint.setColor(borderColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.MITER);
                paint.setStrokeWidth(borderWidth);
                canvas.drawPath(path, paint);
            }
        }

        /**
         * Alpha and color filters are ignored, and the drawable always reports itself as
         * translucent.
         */
        @Override
        public void setAlpha(int alpha) {
        }


        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Receives the index of a cell chosen by a tap or by setSelectedIndex.
     */
    public interface SegmentClickListener {
        void onSegmentSelected(int position);
    }
}
