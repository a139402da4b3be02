/*
 * Draws a horizontal ruler whose ticks sit left and right of a fixed center line, and turns drags
 * and flings into a selected integer value. Touch moves and Scroller frames add pixel deltas to
 * mScrollOffset. updateValueFromScroll turns each whole mTickSpacing in that offset into one mStep
 * of mValue and keeps the remainder, so onDraw shifts the ticks by less than one spacing. On
 * release, snapToStep rounds the remainder to a whole tick and clamps the value; a fling then
 * feeds the same path through computeScroll. Labels show the value times 100, and listeners hear
 * only changes made by scrolling or snapping.
 */
package com.renvetor.atourong.widget;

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

import com.renvetor.atourong.R;

/**
 * 这是一个可以滚动的刻度尺控件
 */
@SuppressLint("NewApi")
public class ScrollRulerView extends View {


	float mLongTickTop;// 长刻度的top位置
	float mShortTickTop;

	Context mContext;

	float mTextWidth; // 文本的宽度
	float mTextBaselineY; // 刻度文本baseline的Y位置

	int mValue; // 刻度尺当前选择值
	int mStep; // 值的解析度
	int mDefaultValue; // 默认值
	int mLabelInterval;// 长刻度间隔

	private int mMaxValue;
	private int mTextColor;
	private int mTextColorDark;

	float mTickSpacing;// 刻度间隔

	private float mCenterX; // 中轴线在x轴的位置
	private float mCenterY;
	private float mDensity;
	/**
	 * Kept after construction because updateGradientBounds reads the tick heights from it again on
	 * every layout.
	 */
	TypedArray mAttributes;

	private Paint mLeftFadePaint; // 左边控件的梯度渐变画笔
	private Paint mRightFadePaint; // 右边控件的梯度渐变画笔
	private Paint mTickPaint; // 刻度线画笔
	private Paint mCenterLinePaint;
	private TextPaint mTextPaint; // 刻度线文本画笔
	private RulerTouchState mTouchState;

	private RectF mLeftFadeRect; // 左渐变区域
	private RectF mRightFadeRect; // 右渐变区域

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private ValueChangeListener mValueChangeListener;
	
	 YieldCallback mYieldCallback;
	private int mMinFlingVelocity;

	/**
	 * Holds the last pointer x during a touch, and the last Scroller x during a fling, so each
	 * delta is measured from the previous event or frame.
	 */
	int mLastTouchX;
	/**
	 * Pixel offset not yet turned into whole steps; a positive offset moves the ticks left and
	 * raises the value, and after updateValueFromScroll it is less than one mTickSpacing in size.
	 */
	int mScrollOffset;
	/**
	 * Bounds used only by updateValueFromScroll; both are 0 until the setters are called, so with
	 * no setup any whole-tick move clamps the value to 0.
	 */
	private int mEdgeLeft;
	private int mEdgeRight;

	public ScrollRulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		mContext = context;
	}

	/**
	 * 更新渐变背景的区域
	 */

	private void updateGradientBounds() {
		if (mTextPaint != null)
			mTextWidth = Layout.getDesiredWidth("0", mTextPaint);
		// Tick tops are measured up from the bottom edge, so the ticks grow from the baseline that
		// drawIndicator draws at getHeight().
		mTextBaselineY = getHeight() / 2;
		mLongTickTop = getHeight()
				- mAttributes.getDimension(3, 30 * mDensity);
		mShortTickTop = getHeight()
				- mAttributes.getDimension(4, 15 * mDensity);

		mCenterX = getWidth() / 2;
		mCenterY = getHeight() / 2;
		// Each fade strip is 50 dp wide, and the two strips are placed against the left and right
		// edges below.
		float fadeWidth = 50 * mDensity;
		LinearGradient linearGradient = new LinearGradient(0, 0, fadeWidth, 0,
				new int[] { 0x00FFFFFF, 0x00FFFFFF }, null, Shader.TileMode.CLAMP);/* 线性渐变 */

		mLeftFadePaint.setShader(linearGradient);
		mLeftFadeRect = new RectF(0, 0, fadeWidth, getHeight());

		linearGradient = new LinearGradient(getWidth() - fadeWidth, 0,
				getWidth(), 0, new int[] { 0x00FFFFFF, 0x00FFFFFF }, null,
				Shader.TileMode.CLAMP);/* 线性渐变 */

		mRightFadePaint.setShader(linearGradient);
		mRightFadeRect = new RectF(getWidth() - fadeWidth, 0, getWidth(),
				getHeight());

	}

	/**
	 * 绘制标尺的刻度
	 *
	 */
	private void drawTicks(Canvas canvas) {

		canvas.save();

		String strMainText = null;
		int tickCount = 0; // 刻度计数
		float leftCoordinate = 0, rightCoordinate = 0;
		int tmpValue = 0; // 刻度的值
		int textLength = 0; // 刻度值的文本长度

		// x only counts iterations: with a width of 400 and spacing of 20 it steps by 40 up to
		// 1600, giving tickCount 0..40, so each side reaches 800 px from the center, well past the
		// 200 px half width.
		for (int x = 0; x <= getWidth() * 4; x += mTickSpacing * 2, ++tickCount) {

			// 1. 绘制中轴线右侧刻度
			tmpValue = mValue + mStep * tickCount; // 刻度值
			strMainText = String.valueOf(tmpValue * 100); // 刻度对应的文本
			// Labels are centered by taking the width of "0" as the digit width: value 10 shows
			// "1000", so with 7 px digits the text starts 14 px left of the tick.
			textLength = strMainText.length(); // 刻度文本的长度

			// 值字体的颜色值变化
			mTextPaint
					.setColor(tmpValue == mValue ? mTextColor : mTextColor);

			// 刻度线在画布上的X位置
			rightCoordinate = (mCenterX - mScrollOffset) + tickCount
					* mTickSpacing;
			// A tick is drawn only inside the right padding and only for values from 0 to
			// mMaxValue, so the ruler ends visibly at both limits.
			if (rightCoordinate + getPaddingRight() < getWidth()
					&& isValueInRange(tmpValue)) {
				// 绘制刻度线
				if (tmpValue % mLabelInterval == 0) {
					// 长刻度线
					canvas.drawLine(rightCoordinate, getHeight()-getPaddingBottom(),
							rightCoordinate, mLongTickTop, mTickPaint);

					// 刻度值文本(显示值为刻度值的100倍)
					canvas.drawText(String.valueOf(tmpValue * 100), rightCoordinate - mTextWidth * textLength
							/ 2, mTextBaselineY, mTextPaint);
				} else {
					canvas.drawLine(rightCoordinate, getHeight()-getPaddingBottom(),
							rightCoordinate, mShortTickTop, mTickPaint);
				}
			}

			// 2. 绘制中轴线左侧刻度
			leftCoordinate = mCenterX - mScrollOffset - tickCount * mTickSpacing;
			// The left half mirrors the right: the same tickCount, subtracted from both the
			// position and the value.
			tmpValue = mValue - mStep * tickCount;
			strMainText = String.valueOf(tmpValue * 100); // 刻度对应的文本

			textLength = strMainText.length(); // 刻度对应的文本长度
			if (leftCoordinate > getPaddingLeft() && isValueInRange(tmpValue)) {
				// 绘制刻度线
				if ((tmpValue % mLabelInterval == 0) || tmpValue == 0) {
					// 长刻度线
					canvas.drawLine(leftCoordinate, getHeight()-getPaddingBottom(),
							leftCoordinate, mLongTickTop, mTickPaint);

					// 值文本(显示值为刻度值的100倍)
					canvas.drawText(String.valueOf(tmpValue * 100), leftCoordinate - mTextWidth * textLength
							/ 2, mTextBaselineY, mTextPaint);
				} else {
					canvas.drawLine(leftCoordinate, getHeight()-getPaddingBottom(),
							leftCoordinate, mShortTickTop, mTickPaint);
				}
			}
		}
		canvas.restore();
	}

	private void readAttributes(AttributeSet attrs) {

		// Runs from the constructor before mContext is set, so it reads everything through
		// getContext().
		mAttributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.ScrollRulerView);
		mScroller = new Scroller(getContext());
		mDensity = getContext().getResources().getDisplayMetrics().density;
		mMinFlingVelocity = ViewConfiguration.get(getContext())
				.getScaledMinimumFlingVelocity();
		mTickPaint = new Paint();
		mTickPaint.setStrokeWidth(2);
		mTickPaint.setColor(0xFFECF0F1);

		mCenterLinePaint = new Paint();
		mCenterLinePaint.setStrokeWidth(2);
		mCenterLinePaint.setColor(0x00FF7C14);

		mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextSize(mAttributes.getDimension(5, 12 * mDensity));
		mTextColorDark = mAttributes.getColor(6, 0xff000000); // 深色文本
		mTextColor = mAttributes.getColor(7, 0xFFBEC3C7); // 浅色文本
		// Tick spacing is in pixels, and it is the unit that updateValueFromScroll and snapToStep
		// divide the scroll offset by.
		mTickSpacing = mAttributes.getDimension(1, 10 * mDensity);

		// Defaults are a maximum of 500000, a value of 1000, a long tick every 10 values and a
		// step of 1.
		mMaxValue = mAttributes.getInt(8, 500 * 1000); // 默认最大500K
		mValue = mAttributes.getInt(9, 1 * 1000); // 默认值为1 K
		mLabelInterval = mAttributes.getInteger(0, 10);
		mStep = mAttributes.getInt(10, 1); // 默认步长为1

		mLeftFadePaint = new Paint();
		mRightFadePaint = new Paint();
	}

	/**
	 * 开始一个fling操作
	 */
	private void startFling(MotionEvent ev) {
		// Units of 1000 give the velocity in pixels per second, the same unit as the scaled
		// minimum fling velocity.
		mVelocityTracker.computeCurrentVelocity(1000);
		float velocityX = mVelocityTracker.getXVelocity();

		if (Math.abs(velocityX) > mMinFlingVelocity) {
			// The fling starts at x 0 with no bounds; computeScroll only uses the change in currX,
			// and value limits are applied by updateValueFromScroll.
			mScroller.fling(0, 0, (int) velocityX, 0, Integer.MIN_VALUE,
					Integer.MAX_VALUE, 0, 0);
		}
	}

	/**
	 * 判断值是否在范围内
	 */
	private boolean isValueInRange(int value) {
		return value >= 0 && value <= mMaxValue;
	}

	/**
	 * 强制不让父控件截断触摸事件
	 */
	private void disallowParentIntercept() {
		if (getParent() != null) {
			// Stops a scrolling parent from taking over horizontal drags on the ruler.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * 在刻度尺中间添加选择的指针线条，并且刻度尺两头区域加半透明效果
	 *
	 * @param canvas
	 *            画布
	 */
	private void drawIndicator(Canvas canvas) {
		canvas.save();
		canvas.drawLine(mCenterX, 0, mCenterX, getHeight(), mCenterLinePaint);
		canvas.drawRect(mLeftFadeRect, mLeftFadePaint);
		canvas.drawRect(mRightFadeRect, mRightFadePaint);
		// Baseline across the bottom edge, drawn with the tick paint.
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), mTickPaint);
		canvas.restore();

	}

	/**
	 * Casting truncates toward zero: at a spacing of 20, an offset of 45 moves 2 steps and leaves
	 * 5, and an offset of -30 moves -1 step and leaves -10.
	 */
	private void updateValueFromScroll() {

		// 1. 计算滚动的刻度数
		int tickCount = (int) (mScrollOffset / mTickSpacing);

		// 2. 要至少滚动一个刻度
		if (Math.abs(tickCount) > 0) {

			mValue += mStep * tickCount; // 重新计算刻度值
			// Removing the consumed ticks keeps the offset within one spacing, so onDraw never
			// shifts the ticks by a whole tick or more.
			mScrollOffset -= tickCount * mTickSpacing; // 重新计算滚动的偏移值(这里就是每次都会把偏移控制在一个刻度内)

			// 3. 更边界处理.
			if (mValue < mEdgeLeft || mValue > mEdgeRight) { // 不能越过左右边界

				// 超过右边界取右边界，超过左边界取左边界
				mValue = mValue <= mEdgeLeft ? mEdgeLeft : mEdgeRight;

				// 不能继续Fling(即使正在Fling)
				mScrollOffset = 0;
				// Stopping the Scroller ends a fling at the edge; otherwise later frames would
				// keep pushing against the clamp.
				mScroller.forceFinished(true);
			}

			notifyValueChanged(); // 更新值
		}

		// Redraws even when no whole tick was crossed, because the offset alone still shifts the
		// ticks; during a fling this redraw also leads to the next computeScroll.
		postInvalidate();
	}

	/**
	 * 修正滚动到一个的刻度(这个函数的作用就是滚动完成时候让中轴线对准一个刻度)
	 */
	private void snapToStep() {

		// 把偏移转换成刻度数
		int tikeCount = Math.round(mScrollOffset / mTickSpacing);

		// 更新值(因为可能是小于1的小数)
		mValue += tikeCount * mStep;
		// The offset was rounded to the nearest tick just above (12 px at a spacing of 20 gives
		// 0.6, which rounds to 1 step); the result is then held between mStep and mMaxValue, and
		// mEdgeLeft is not used here.
		mValue = mValue < mStep ? mStep : mValue;
		mValue = mValue > mMaxValue ? mMaxValue : mValue;

		// 重置偏移
		mLastTouchX = 0;
		// mLastTouchX is reset to 0 because startFling begins the Scroller at x 0, so the first
		// fling frame is measured from the same origin.
		mScrollOffset = 0;
		notifyValueChanged();

		postInvalidate();

	}

	/**
	 * The yield callback is reached only when a value listener is also set.
	 */
	private void notifyValueChanged() {
		if (mValueChangeListener != null) {
			mValueChangeListener.onValueChanged(mValue);
			if (mYieldCallback != null) {
				mYieldCallback.onValueChanged(mValue);
			}
		}
	}

	/**
	 * Each Scroller frame is handled like a touch move; when the frame reaches the final x it
	 * snaps to a tick instead.
	 */
	@Override
	public void computeScroll() {
		super.computeScroll();

		// scroller计算如果有变化则更新视图
		if (mScroller.computeScrollOffset()) {

			// fling滚到最后一帧(getCurrX() == getFinalX())时对准刻度,
			// 否则按滚动偏移更新值(越界由updateValueFromScroll处理)
			if (mScroller.getCurrX() == mScroller.getFinalX()) {
				// 是否为最后一帧
				snapToStep();
			} else {

				// 1. 当前滚动值
				int currX = mScroller.getCurrX();

				// 2. 滚动偏移值
				mScrollOffset += mLastTouchX - currX;

				// 3. 重绘界面
				updateValueFromScroll();

				// 4. 更新Touch位置
				mLastTouchX = currX;
			}
		}
	}

	/**
	 * 获取刻度尺最大刻度值
	 */
	public int getMaxValue() {

		return mMaxValue;
	}

	/**
	 * 获取当前刻度尺的选中值.
	 */
	public int getValue() {

		return mValue == mDefaultValue ? mDefaultValue : mValue;
	}

	public int getmEdgeLeft() {
		return mEdgeLeft;
	}

	public int getmEdgeRight() {
		return mEdgeRight;
	}

	public int getmMaxValue() {
		return mMaxValue;
	}

	/**
	 * Ticks are drawn first so that the center line and fade strips are painted over them.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawTicks(canvas); // 绘制刻度
		drawIndicator(canvas); // 绘制指示器
	}

	/**
	 * Geometry depends on the view size, so it is rebuilt on every layout before any draw uses it.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

		// 重新计算梯度颜色的bounds
		updateGradientBounds();
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(mTouchState != null){
			mTouchState.touched = true;
		}
		
		disallowParentIntercept();
		int x, action;
		action = event.getAction();
		x = (int) event.getX();

		// The tracker is created on the first touch and reused; every event is added so that
		// ACTION_UP can read a velocity.
		if (mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(event);

		switch (action) {
		case MotionEvent.ACTION_DOWN:

			// 当滚到的过程再次Touch则完成所有的动画
			mScroller.forceFinished(true);

			// 获取最后位置并重置滚动偏移值
			mLastTouchX = x;
			// Touching during a fling stops it, and dropping the offset starts the new drag from
			// the current value.
			mScrollOffset = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			// Moving the finger right gives a negative delta, which lowers the value, matching the
			// ticks moving with the finger.
			mScrollOffset += mLastTouchX - x;
			updateValueFromScroll();
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Snapping first resets mLastTouchX to 0 for the fling; the early return skips the
			// mLastTouchX = x update below, which would undo that reset.
			snapToStep();
			startFling(event);
			return false;

		}

		// 更新触摸位置
		mLastTouchX = x;
		return true;

	}

	/**
	 * 设置刻度尺最大刻度值.
	 * <p>
	 * 比如传2000代表刻度尺最大刻度值为2000
	 * </p>
	 */
	public void setMaxValue(int maxValue) {
		
		// 把maxValue转为100的倍数
		maxValue = maxValue < mStep ? mStep : maxValue;
		// With the default step of 1 every value divides evenly and is stored as given; with a
		// step of 3, 1250 leaves a remainder and becomes 1200.
		if (maxValue % mStep == 0) {
			mMaxValue = maxValue;
		} else {
			mMaxValue = maxValue / 100 * 100;
		}
		postInvalidate();
		mLastTouchX = 0;
		mScrollOffset = 0;
		if(mTouchState != null){
			mTouchState.touched = true;
		}
	}

	/**
	 * 设置刻度尺当前值.
	 */
	public void setValue(int value) {
		
		// Values that are not a multiple of mStep are rounded down to a multiple of 100; a step of
		// 1 keeps every value.
		if (value % mStep == 0) {
			mValue = value;
		} else {
			// 把value转为100的倍数
			mValue = (value / 100) * 100;
		}
		// Setting the value does not notify listeners; only scrolling and snapping call
		// notifyValueChanged.
		postInvalidate();
		mLastTouchX = 0;
		mScrollOffset = 0;
		if(mTouchState != null){
			mTouchState.touched = true;
		}
	}

	/**
	 * 设置值改变的监听对象，用于处理刻度尺值改变时候的逻辑
	 */
	public void setValueChangeListener(ValueChangeListener listener) {

		mValueChangeListener = listener;
	}
	public void setYieldCallBack(YieldCallback yieldCallBack) {

		mYieldCallback = yieldCallBack;
	}

	public void setmEdgeLeft(int mEdgeLeft) {
		this.mEdgeLeft = mEdgeLeft;
	}

	public void setmEdgeRight(int mEdgeRight) {
		this.mEdgeRight = mEdgeRight;
	}

	public void setmMaxValue(int mMaxValue) {
		// Stores the maximum directly, without the rounding that setMaxValue applies.
		this.mMaxValue = mMaxValue;
	}

}
