/*
 * A horizontal ruler picker for an integer value: onDraw paints ticks spreading left and right of
 * the centre line, and dragging or flinging shifts value by minModDivider for every dividerSpacing
 * pixels of movement. Touch moves feed scrollOffset, and applyScrollDelta turns whole tick widths
 * of it into value steps clamped to edgeLeft..edgeRight. On release, snapToValue rounds the
 * remainder before any fling starts. A Scroller then keeps feeding positions through computeScroll
 * until it stops and snaps again. value, scrollOffset and lastTouchX are shared by the touch path,
 * computeScroll, the public setters and SettleThread.
 */
package com.galrorel.finance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.galrorel.finance.R;

@SuppressLint("NewApi") public class ScrollRulerView extends View {

	private Context context;
	private SettleThread settleThread;
	/**
	 * Value step between neighbouring ticks; also the lower clamp used when snapping and when
	 * setting the maximum.
	 */
	private int maxValue;
	private int minModDivider;
	private float density;
	private int value;
	private float dividerSpacing;
	private int textColor;
	private int textColorHint;
	private Paint rulerPaint;
	private Paint centerLinePaint;
	private TypedArray attributes;
	private TextPaint textPaint;
	private Scroller scroller;
	private VelocityTracker velocityTracker;
	private int minFlingVelocity;
	/**
	 * Last x seen, from the finger or from the Scroller; each move or scroll frame adds the
	 * difference to scrollOffset.
	 */
	private int lastTouchX;
	/**
	 * Pixels of drag not yet turned into value steps; positive when the finger moves left, which
	 * raises value.
	 */
	private int scrollOffset;
	private float minLineY;
	private float maxLineY;
	private float textBaselineY;
	private float centerX;
	private float halfHeight;
	private Paint leftFadePaint;
	private Paint rightFadePaint;
	private RectF leftFadeRect;
	private RectF rightFadeRect;
	private float digitWidth;
	/**
	 * Ticks whose value is a multiple of this get the long line and a label.
	 */
	private int labelInterval;
	private ValueChangeListener valueChangeListener;
    private YieldCallback yieldCallback;
	/**
	 * Bounds for value while dragging or flinging; both start at 0 and change only through
	 * setmEdgeLeft and setmEdgeRight.
	 */
	private int edgeLeft;
	private int edgeRight;
	/**
	 * Value that SettleThread counts up to.
	 */
	private int targetValue;

	public ScrollRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
		this.context = context;
	}

	private void initAttributes(AttributeSet attrs) {
		attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollRulerView);
		scroller = new Scroller(getContext());
		density = getContext().getResources().getDisplayMetrics().density;
		minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

		rulerPaint = new Paint();
		rulerPaint.setStrokeWidth(2.0f);
		rulerPaint.setColor(0xffecf0f1);

		centerLinePaint = new Paint();
		centerLinePaint.setStrokeWidth(2.0f);
		centerLinePaint.setColor(0x00ff7c14);

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(attributes.getDimension(R.styleable.ScrollRulerView_srTextSize, 12 * density));
		textColor = attributes.getColor(R.styleable.ScrollRulerView_srTextColor, 0xff000000);
		textColorHint = attributes.getColor(R.styleable.ScrollRulerView_srTextColorHint, 0xffbec3c7);
		dividerSpacing = attributes.getDimension(R.styleable.ScrollRulerView_srDivider, 10 * density);
		maxValue = attributes.getInt(R.styleable.ScrollRulerView_srMaxValue, 500000);
		value = attributes.getInt(R.styleable.ScrollRulerView_srValue, 1000);
		labelInterval = attributes.getInteger(R.styleable.ScrollRulerView_srvType, 10);
		minModDivider = attributes.getInt(R.styleable.ScrollRulerView_srMinModDivider, 1);

		leftFadePaint = new Paint();
		rightFadePaint = new Paint();
	}

	public void setValueChangeListener(ValueChangeListener listener) {
		valueChangeListener = listener;
	}

	public int getValue() {
		return value == targetValue ? targetValue : value;
	}

	/**
	 * A value that is not a multiple of minModDivider is cut down to a multiple of 100 by integer
	 * division, e.g. 1234 with minModDivider 5 becomes 1200. Any partial drag is dropped and a
	 * running SettleThread is told to stop.
	 */
	public void setValue(int value) {
		if (value % minModDivider == 0) {
			this.value = value;
		} else {
			this.value = value / 100 * 100;
		}
		postInvalidate();
		lastTouchX = 0;
		scrollOffset = 0;
		if (settleThread != null) {
			settleThread.finished = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		updateLayoutMetrics();
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Recomputes geometry from the current size on each layout: tick lines run from the bottom
	 * padding up to maxLineY (long) or minLineY (short), and labels sit on the vertical middle.
	 */
	private void updateLayoutMetrics() {
		if (textPaint != null) {
			digitWidth = Layout.getDesiredWidth("0", textPaint);
		}
		// getHeight() / 2 is integer division, so an odd height loses the half pixel before the
		// float conversion.
		textBaselineY = getHeight() / 2 * 1.0f;
		maxLineY = getHeight() - attributes.getDimension(R.styleable.ScrollRulerView_srMaxHeightLine, 30 * density);
		minLineY = getHeight() - attributes.getDimension(R.styleable.ScrollRulerView_srMinHeightLine, 15 * density);
		centerX = getWidth() / 2 * 1.0f;
		halfHeight = getHeight() / 2 * 1.0f;

		final int width = 50;
		final int transparentWhite = 0x00ffffff;
		LinearGradient gradient = new LinearGradient(0, 0, width * density, 0f, new int[] { transparentWhite, transparentWhite }, null, Shader.TileMode.CLAMP);
		leftFadePaint.setShader(gradient);
		leftFadeRect = new RectF(0, 0, width * density, getHeight());

		gradient = new LinearGradient(getWidth() - width * density, 0.0f, getWidth(), 0.0f, new int[] { transparentWhite, transparentWhite }, null, Shader.TileMode.CLAMP);
		rightFadePaint.setShader(gradient);
		rightFadeRect = new RectF(getWidth() - width * density, 0, getWidth(), getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawTicks(canvas);
		drawOverlay(canvas);
	}

	/**
	 * Each pass i draws two ticks, value + i*minModDivider right of the centre and value -
	 * i*minModDivider left of it, both shifted by scrollOffset, skipping values outside
	 * 0..maxValue. scaleSpacing grows by two tick widths per pass until it passes four view
	 * widths, so the loop runs about 2*width/dividerSpacing passes; at i = 0 both halves draw the
	 * same centre tick.
	 */
	private void drawTicks(Canvas canvas) {
		canvas.save();
		for (int i = 0, scaleSpacing = 0; scaleSpacing <= getWidth() * 4; i++) {
			int currentTickValue = value + minModDivider * i;
			int len = String.valueOf(currentTickValue * 100).length();
			// Only the centre tick's label gets textColor; the left tick of the same pass reuses
			// whatever colour is set here.
			if (currentTickValue == value) {
				textPaint.setColor(textColor);
			} else {
				textPaint.setColor(textColorHint);
			}
			final float xLeft = centerX - scrollOffset + i * dividerSpacing;
			if (xLeft + getPaddingRight() < getWidth()) {
				if (isValidValue(currentTickValue)) {
					// The label is centred on the tick by moving left half its estimated width,
					// digit width times digit count; tick 1000 prints six digits, so it shifts
					// three digit widths.
					if (currentTickValue % labelInterval == 0) {
						canvas.drawLine(xLeft, getHeight() - getPaddingBottom(), xLeft, maxLineY, rulerPaint);
						// labels show the tick value scaled by 100
						canvas.drawText(String.valueOf(currentTickValue * 100), xLeft - digitWidth * len / 2, textBaselineY, textPaint);
					} else {
						canvas.drawLine(xLeft, getHeight() - getPaddingBottom(), xLeft, minLineY, rulerPaint);
					}
				}
			}
			final float xRight = centerX - scrollOffset - i * dividerSpacing;
			int currentTickValue2 = value - minModDivider * i;
			int lenRight = String.valueOf(currentTickValue2 * 100).length();
			if (xRight > getPaddingLeft()) {
				if (isValidValue(currentTickValue2)) {
					if ((currentTickValue2 % labelInterval == 0) || currentTickValue2 == 0) {
						canvas.drawLine(xRight, getHeight() - getPaddingBottom(), xRight, maxLineY, rulerPaint);
						canvas.drawText(String.valueOf(currentTickValue2 * 100), xRight - digitWidth * lenRight / 2, textBaselineY, textPaint);
					} else {
						canvas.drawLine(xRight, getHeight() - getPaddingBottom(), xRight, minLineY, rulerPaint);
					}
				}
			}
			scaleSpacing += dividerSpacing * 2;
		}
		canvas.restore();
	}

	private boolean isValidValue(int candidate) {
		return candidate >= 0 && candidate <= maxValue;
	}

	private void disallowParentIntercept() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * Drawn after the ticks so the centre line, the edge fade rectangles and the bottom baseline
	 * sit on top of them.
	 */
	private void drawOverlay(Canvas canvas) {
		canvas.save();
		canvas.drawLine(centerX, 0, centerX, getHeight(), centerLinePaint);
		canvas.drawRect(leftFadeRect, leftFadePaint);
		canvas.drawRect(rightFadeRect, rightFadePaint);
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), rulerPaint);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch stops a running SettleThread so it no longer writes value.
		if (settleThread != null) {
			settleThread.finished = true;
		}
		// Keeps parent views from taking over the gesture once it starts here.
		disallowParentIntercept();
		final int action = event.getAction();
		final int touchX = (int) event.getX();

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// A new touch stops any fling and starts a fresh drag from zero offset.
				scroller.forceFinished(true);
				lastTouchX = touchX;
				scrollOffset = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// A finger moving left makes lastTouchX - touchX positive, so scrollOffset grows
				// and value rises.
				scrollOffset += lastTouchX - touchX;
				applyScrollDelta();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Release first rounds the partial drag into value, then starts a fling; returning
				// false skips the lastTouchX update below, and snapToValue has set it to 0 to
				// match the fling's starting x.
				snapToValue();
				startFling(event);
				return false;
		}

		lastTouchX = touchX;
		return true;
	}

	private void startFling(MotionEvent event) {
		// Velocity in pixels per second.
		velocityTracker.computeCurrentVelocity(1000);
		final float velocityX = velocityTracker.getXVelocity();

		if (Math.abs(velocityX) > minFlingVelocity) {
			// The fling starts at x 0 with no bounds; computeScroll turns its position changes
			// into drag offset.
			scroller.fling(0, 0, (int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
		}
	}

	private void applyScrollDelta() {
		// Whole tick widths leave scrollOffset and become value steps while the remainder stays:
		// with dividerSpacing 20 and scrollOffset 45, valueDelta is 2, value gains 2*minModDivider
		// and scrollOffset keeps 5. Negative offsets truncate toward zero the same way.
		final int valueDelta = (int) (scrollOffset / dividerSpacing);
		if (Math.abs(valueDelta) > 0) {
			value += minModDivider * valueDelta;
			scrollOffset -= valueDelta * dividerSpacing;

			// Past an edge, value is pinned to it, the leftover offset is discarded and the fling
			// is stopped.
			if (value < edgeLeft || value > edgeRight) {
				value = value <= edgeLeft ? edgeLeft : edgeRight;
				scrollOffset = 0;
				scroller.forceFinished(true);
			}
			notifyValueChanged();
		}
		postInvalidate();
	}

	public int getmMaxValue() {
		return maxValue;
	}

	public void setmMaxValue(int mMaxValue) {
		this.maxValue = mMaxValue;
	}

	private void snapToValue() {
		// Rounds to the nearest tick: scrollOffset 12 with dividerSpacing 20 gives 0.6, so one
		// more step; 9 gives 0.45 and none.
		final int valueDelta = Math.round(scrollOffset / dividerSpacing);
		value += valueDelta * minModDivider;

		// Clamps to minModDivider..maxValue, which differs from the edgeLeft..edgeRight range used
		// while dragging.
		value = value < minModDivider ? minModDivider : value;
		value = value > maxValue ? maxValue : value;
		lastTouchX = 0;
		scrollOffset = 0;
		notifyValueChanged();
		postInvalidate();
	}

	/**
	 * yieldCallback is called only inside the valueChangeListener check, right after the listener.
	 */
	private void notifyValueChanged() {
		if (valueChangeListener != null) {
			valueChangeListener.onValueChanged(value);
			yieldCallback.onYield(value);
		}
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			// Once the fling reaches its final x, the remaining offset is rounded in and the drag
			// state reset.
			if (scroller.getCurrX() == scroller.getFinalX()) {
				snapToValue();
			} else {
				final int currentX = scroller.getCurrX();
				scrollOffset += lastTouchX - currentX;
				applyScrollDelta();
				lastTouchX = currentX;
			}
		}
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		// Raised to at least minModDivider, then cut to a multiple of 100 unless already a
		// multiple of minModDivider; e.g. 12345 with minModDivider 10 becomes 12300.
		if (maxValue < minModDivider) {
			maxValue = minModDivider;
		}
		if (maxValue % minModDivider == 0) {
			this.maxValue = maxValue;
		} else {
			this.maxValue = maxValue / 100 * 100;
		}
		postInvalidate();
		lastTouchX = 0;
		scrollOffset = 0;
		if (settleThread != null) {
			settleThread.finished = true;
		}
	}

	public interface ValueChangeListener {
		public void onValueChanged(int value);
	}

	public int getmEdgeLeft() {
		return edgeLeft;
	}

	public void setmEdgeLeft(int mEdgeLeft) {
		this.edgeLeft = mEdgeLeft;
	}

	public int getmEdgeRight() {
		return edgeRight;
	}

	public void setmEdgeRight(int mEdgeRight) {
		this.edgeRight = mEdgeRight;
	}

	/**
	 * Counts owner.value up by two steps every 20 ms until it reaches targetValue, where it is
	 * pinned and the loop ends; setting finished from elsewhere also ends it after the current
	 * sleep.
	 */
	class SettleThread extends Thread {
		ScrollRulerView owner;
		boolean finished;

		@Override
		public void run() {
			owner.lastTouchX = 0;
			owner.scrollOffset = 0;
			// A step can overshoot targetValue, so the value is cut back to it on the final pass.
			int tmpValue = owner.minModDivider * 2;
			while (!finished) {
				owner.value += tmpValue;
				if (owner.value >= owner.targetValue) {
					owner.value = owner.targetValue;
					finished = true;
				}
				owner.postInvalidate();
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public interface YieldCallback {
	    void onYield(int value);
    }
	public void setYieldCallBack(YieldCallback callback){
	    this.yieldCallback = callback;
    }

}
