/*
 * Vertical picker that draws a window of WheelAdapter items with StaticLayouts: itemsLayout holds
 * the neighbours of currentItem one per line, and the current value is drawn separately in the
 * label paint over a centre band, except while scrolling, when it is folded into itemsLayout.
 * scrollingOffset holds the pixel shift of that text; scrollByPixels turns whole items of it into
 * changes of currentItem, while scrollByItems and snapToItem start the Scroller and post a message
 * to the handler. Layouts and paints are built lazily during width measurement and reused until
 * resetLayouts drops the layouts.
 */
package com.renvetor.atourong.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.renvetor.atourong.R;
import com.renvetor.atourong.utils.DensityUtil;

import java.util.LinkedList;

/**
 * Numeric wheel view.
 */
public class WheelView extends View {

	public WheelView(Context context) {
		super(context);
		initialize(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	// Text settings
	public int textSize ;
	/**
	 * Like textSize, read only when initPaints first builds the paints, so both must be set before
	 * the view is first measured.
	 */
	public int labelTextSize ;
	private final int padding = textSize / 5;

	/**
	 * Static, so all wheels share one value; each initialize overwrites it, and it is the extra
	 * line spacing of every StaticLayout built here.
	 */
	private static int itemSpacing = 0;

	// Adapter to get the items
	WheelAdapter adapter = null;

	// Index of current item
	int currentItem = 0;

	// Label text
	private String label;

	// Items width
	private int itemsWidth = 0;

	// Label width
	private int labelWidth = 0;

	private GestureDetector gestureDetector;

	boolean isScrolling;

	private LinkedList<OnWheelChangedListener> changedListeners = new LinkedList<OnWheelChangedListener>();

	private LinkedList<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();
	private SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
	private StaticLayout itemsLayout;
	private StaticLayout labelLayout;

	private StaticLayout currentItemLayout;

	private TextPaint itemPaint;
	private TextPaint labelPaint;

	private Drawable centerDrawable;

	private GradientDrawable topShadow;

	private GradientDrawable bottomShadow;

	private static final int[] gradientColors = { 0x80FFFFFF, 0x40FFFFFF, 0x20FFFFFF };

	Scroller scroller;

	int scrollStart;

	/**
	 * Pixel shift of the drawn items from their resting place; resetLayouts zeroes it.
	 */
	int scrollingOffset;

	private int visibleItems = 5;
	/**
	 * Measured from itemsLayout once it has more than two lines and never cleared afterwards.
	 */
	private int cachedItemHeight = 0;

	private final int MESSAGE_SCROLL = 0;
	private final int MESSAGE_JUSTIFY = 1;

	/** Scrolling duration */
	private static final int SCROLLING_DURATION = 400;

	boolean cyclic = false;

	Handler handler = new ScrollHandler(this);

	/**
	 * Moves the selection by the whole items the offset contains: with 60 px items, currentItem 5
	 * and an offset reaching 130, modifier is 2, the selection becomes item 3 and 10 px remain.
	 * Does nothing without an adapter.
	 */
	void scrollByPixels(int pixels) {
		if (adapter == null)
			return;
		scrollingOffset += pixels;

		int itemHeight = getItemHeight();
		int modifier = scrollingOffset / itemHeight;
		int position = currentItem - modifier;

		if (cyclic && adapter.getItemsCount() > 0) {
			// Java's % keeps the sign, so negatives are lifted first: with 10 items, -2 becomes 8.
			while (position < 0) {
				position += adapter.getItemsCount();
			}
			position %= adapter.getItemsCount();
		} else if (isScrolling) {
			// While scrolling the selection stops at the first or last item and modifier counts
			// only the items actually passed, so the excess stays as overscroll: from item 1 with
			// 200 px of 60 px items, modifier drops from 3 to 1 and 140 px remain.
			if (position < 0) {
				modifier = currentItem;
				position = 0;
			} else if (position >= adapter.getItemsCount()) {
				modifier = currentItem - adapter.getItemsCount() + 1;
				position = adapter.getItemsCount() - 1;
			}
		} else {
			position = Math.min(Math.max(position, 0), adapter.getItemsCount() - 1);
		}

		// Saved because scrollToItem zeroes scrollingOffset through resetLayouts.
		int offset = scrollingOffset;
		if (position != currentItem) {
			scrollToItem(position, false);
		} else {
			invalidate();
		}

		// update offset
		scrollingOffset = offset - modifier * itemHeight;
		// Keeps large offsets between one and two view heights: with a 300 px view, 700 becomes
		// 400.
		if (scrollingOffset > getHeight()) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		if (this.visibleItems == 0) {
			snapToItem();
		}
		super.onWindowVisibilityChanged(visibility);
	}

	/**
	 * Set the the specified scrolling interpolator
	 * 
	 * @param interpolator
	 *            the interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void setVisibleItems(int count) {
		// Only redraws; an existing itemsLayout keeps its old line count until resetLayouts drops
		// it.
		visibleItems = count;
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	/**
	 * Initializes the view
	 */
	private void initialize(Context context) {
		itemSpacing = DensityUtil.dip2px(context, 30.0F);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	/**
	 * Gets wheel adapter
	 * 
	 * @return the adapter
	 */
	public WheelAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Sets wheel adapter
	 * 
	 * @param adapter
	 *            the new wheel adapter
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		resetLayouts();
		invalidate();
	}

	private String getItemText(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}

		int itemsCount = adapter.getItemsCount();
		if (index < 0 || index >= itemsCount) {
			// Wraps out-of-range indexes on cyclic wheels, so with 10 items -3 gives 7 and 12
			// gives 2; other wheels get null, which buildItemsText leaves as an empty line.
			if (cyclic) {
				while (index < 0) {
					index += itemsCount;
				}
				index %= itemsCount;
			} else {
				return null;
			}
		}
		return adapter.getItem(index);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Rebuilds layouts after resetLayouts; if no width was measured yet, measureWidth runs
		// with the view width as exact, which also creates the paints and drawables used below.
		if (itemsLayout == null) {
			if (itemsWidth == 0) {
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			} else {
				createLayouts(itemsWidth, labelWidth);
			}
		}

		if (itemsWidth > 0) {
			canvas.save();
			// The 10 px shift matches the side padding reserved in measureWidth.
			canvas.translate(10, -padding);
			drawItems(canvas);
			drawLabel(canvas);
			canvas.restore();
		}

		drawCenterDrawable(canvas);
		drawShadows(canvas);

	}

	private void drawShadows(Canvas canvas) {
		// The top band is one item slot plus visibleItems/2 px: a 300 px view with 5 items gives
		// 62 px; the bottom band covers the last 60 px.
		topShadow.setBounds(0, 0, getWidth(), getHeight() / getVisibleItems() + (getVisibleItems() / 2));

		topShadow.draw(canvas);

		bottomShadow.setBounds(0, getHeight() - getHeight() / getVisibleItems(), getWidth(), getHeight());

		bottomShadow.draw(canvas);
	}

	private void drawItems(Canvas canvas) {
		canvas.save();

		// itemsLayout starts one line above the visible window, so its first line is shifted out
		// of view and scrollingOffset moves the rest: with lineTop(1) at 60 and an offset of 10
		// the text moves up 50 px.
		canvas.translate(0, -itemsLayout.getLineTop(1) + scrollingOffset);
		itemPaint.setColor(0xFF919191);

		itemPaint.drawableState = getDrawableState();
		itemsLayout.draw(canvas);

		canvas.restore();
	}

	private void drawLabel(Canvas canvas) {
		labelPaint.setColor(0xFFFF6102);
		labelPaint.drawableState = getDrawableState();

		Rect bounds = new Rect();
		itemsLayout.getLineBounds(visibleItems / 2, bounds);

		// draw label
		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemsLayout.getWidth() + 8, bounds.top);
			labelLayout.draw(canvas);
			canvas.restore();
		}

		// draw current value
		if (currentItemLayout != null) {
			canvas.save();
			canvas.translate(0, bounds.top + scrollingOffset);
			currentItemLayout.draw(canvas);
			canvas.restore();
		}

	}

	private void drawCenterDrawable(Canvas canvas) {
		int center = getHeight() / 2;
		int offset = getItemHeight() / 2;
		centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
		centerDrawable.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = measureWidth(widthSize, widthMode);
		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = getDesiredHeight(itemsLayout);
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);

	}

	private int getDesiredHeight(Layout layout) {
		if (layout == null) {
			return 0;
		}
		// Five 80 px items with 60 px spacing give 400 minus 60 minus twice the padding, never
		// below the suggested minimum.
		int desired = getItemHeight() * visibleItems - padding * 2 - itemSpacing;
		// Check against our minimum height
		desired = Math.max(desired, getSuggestedMinimumHeight());
		return desired;
	}

	private int measureWidth(int maxWidth, int widthMode) {
		initPaints();
		// Measure width
		int textWidth = getMaxTextLength();
		if (textWidth > 0) {
			// Treats every character as wide as "0": a 4-character maximum with a 20.3 px zero
			// gives 4 x 21 = 84 px, before the 10 px added below.
			itemsWidth = (int) (textWidth * (float) Math.ceil(Layout.getDesiredWidth("0", itemPaint)));
		} else {
			itemsWidth = 0;
		}
		// padding on both sides of the text
		itemsWidth += 10;

		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) Math.ceil(Layout.getDesiredWidth(label, labelPaint));
		}

		int width;
		boolean recalculate = false;
		if (widthMode == MeasureSpec.EXACTLY) {
			// Fixed width
			width = maxWidth;
			recalculate = true;
		} else {
			// Wrap width: 10 px on each side, plus an 8 px gap when a label follows the items.
			width = itemsWidth + labelWidth + 2 * 10;
			if (labelWidth > 0) {
				width += 8;
			}

			// Check against our minimum width
			width = Math.max(width, getSuggestedMinimumWidth());

			if (widthMode == MeasureSpec.AT_MOST && maxWidth < width) {
				width = maxWidth;
				recalculate = true;
			}
		}

		if (recalculate) {
			// recalculate width
			int pureWidth = width - 10 * 2 - 8;
			if (pureWidth <= 0) {
				itemsWidth = labelWidth = 0;
			}
			if (labelWidth > 0) {
				double newWidthItems = (double) itemsWidth * pureWidth / (itemsWidth + labelWidth);
				itemsWidth = (int) newWidthItems;
				labelWidth = pureWidth - itemsWidth;
			} else {
				itemsWidth = pureWidth + 8;
			}
		}

		if (itemsWidth > 0) {
			createLayouts(itemsWidth, labelWidth);
		}

		return width;
	}

	@SuppressWarnings("deprecation")
	private void createLayouts(int widthItems, int widthLabel) {
		// A layout that fits is widened in place and keeps its text, so new content only appears
		// after resetLayouts nulls it.
		if (itemsLayout != null && itemsLayout.getWidth() <= widthItems) {
			itemsLayout.increaseWidthTo(widthItems);
		} else {
			itemsLayout = new StaticLayout(buildItemsText(isScrolling), itemPaint, widthItems, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE
					: Layout.Alignment.ALIGN_CENTER, 1, itemSpacing, false);
		}
		// While scrolling the current value's layout is dropped, since buildItemsText(isScrolling)
		// then puts that value into itemsLayout.
		if (isScrolling || currentItemLayout != null && currentItemLayout.getWidth() <= widthItems) {
			if (isScrolling) {
				currentItemLayout = null;
			} else {
				currentItemLayout.increaseWidthTo(widthItems);
			}
		} else {
			String currentText = null;
			try {
				currentText = getAdapter() != null ? getAdapter().getItem(currentItem) : null;
			} catch (Exception e) {
				currentText = getAdapter() != null ? getAdapter().getItem(currentItem) : null;
			}
			// Uses the label paint, so the current value shares the label's color; a missing item
			// becomes an empty string.
			currentItemLayout = new StaticLayout(currentText != null ? currentText : "", labelPaint, widthItems, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE
					: Layout.Alignment.ALIGN_CENTER, 1, itemSpacing, false);
		}

		if (widthLabel > 0) {
			if (labelLayout != null && labelLayout.getWidth() <= widthLabel) {
				labelLayout.increaseWidthTo(widthLabel);
			} else {
				labelLayout = new StaticLayout(label, labelPaint, widthLabel, Layout.Alignment.ALIGN_NORMAL, 1, itemSpacing, false);
			}
		}
	}

	private int getMaxTextLength() {
		WheelAdapter adapter = getAdapter();
		if (adapter == null) {
			return 0;
		}

		// A positive adapter maximum wins; otherwise the longest item from currentItem -
		// visibleItems/2 up to, not including, currentItem + visibleItems is used, e.g. items 0 to
		// 4 for item 0 with five visible.
		int adapterLength = adapter.getMaximumLength();
		if (adapterLength > 0) {
			return adapterLength;
		}

		String maxText = null;
		int addItems = visibleItems / 2;
		for (int i = Math.max(currentItem - addItems, 0); i < Math.min(currentItem + visibleItems, adapter.getItemsCount()); i++) {
			String text = adapter.getItem(i);
			if (text != null && (maxText == null || maxText.length() < text.length())) {
				maxText = text;
			}
		}

		return maxText != null ? maxText.length() : 0;
	}

	private String buildItemsText(boolean currentItemInclude) {
		StringBuilder itemsText = new StringBuilder();
		// Covers visibleItems/2 + 1 items on each side: five visible at item 3 give indexes 0 to
		// 6, seven lines; skipped or missing items still get their line break so line positions
		// stay aligned.
		int addItems = visibleItems / 2 + 1;

		for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
			if (currentItemInclude || i != currentItem) {
				String itemText = getItemText(i);
				if (itemText != null) {
					try {
						itemsText.append(itemText);
					} catch (Exception e) {
						itemsText.append(itemText);
					}
				}
			}
			if (i < currentItem + addItems) {
				itemsText.append("\n");
			}
		}
		return itemsText.toString();
	}

	final int getItemHeight() {
		if (cachedItemHeight != 0) {
			return cachedItemHeight;
		} else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
			cachedItemHeight = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
			return cachedItemHeight;
		}

		// Before a layout exists the height is estimated as view height divided by visibleItems.
		return getHeight() / visibleItems;
	}

	@SuppressWarnings("deprecation")
	private void initPaints() {
		// Each paint and drawable is created once, so later changes to the text sizes do not reach
		// existing paints.
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			itemPaint.setTextSize(textSize);
		}

		if (labelPaint == null) {
			labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			labelPaint.setTextSize(labelTextSize);
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
		}
		if (centerDrawable == null) {
			centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		}
		if (topShadow == null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
		}
		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
		}
		setBackgroundResource(R.drawable.wheel_bg);
	}

	private void resetLayouts() {
		// Dropping both layouts makes createLayouts rebuild them with fresh text on the next
		// measure or draw.
		itemsLayout = null;
		currentItemLayout = null;
		scrollingOffset = 0;
	}

	/**
	 * Scrolls the wheel to the given item
	 * 
	 * @param index
	 *            item index
	 * @param animated
	 *            whether to scroll with animation
	 */
	public void scrollToItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}

		if (index < 0 || index >= adapter.getItemsCount()) {
			if (cyclic) {
				while (index < 0) {
					index += adapter.getItemsCount();
				}
				index %= adapter.getItemsCount();
			} else {
				return;
			}
		}

		// An unchanged index does nothing and notifies nobody; otherwise the change is either
		// animated through scrollByItems or applied at once with changed listeners getting old and
		// new index.
		if (index != currentItem) {
			if (animated) {
				scrollByItems(index - currentItem, SCROLLING_DURATION);
			} else {
				resetLayouts();

				int oldItem = currentItem;
				currentItem = index;

				notifyChangingListeners(oldItem, currentItem);

				invalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getAdapter() != null) {
			// Every event is consumed; a release the gesture detector does not handle snaps the
			// wheel to the nearest item.
			if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
				snapToItem();
			}
		}
		return true;
	}

	final void removeScrollMessages() {
		handler.removeMessages(MESSAGE_SCROLL);
		handler.removeMessages(MESSAGE_JUSTIFY);
	}

	public void scrollByItems(int items, int time) {
		scroller.forceFinished(true);
		scrollStart = scrollingOffset;
		// Scrolls from the current offset to items x item height: 3 items of 60 px from an offset
		// of 10 starts at 10 and moves 170 px.
		int maxY = items * getItemHeight();
		scroller.startScroll(0, scrollStart, 0, maxY - scrollStart, time);
		setNextMessage(MESSAGE_SCROLL);
		startScrolling();
	}
	final void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			notifyScrollingStarted();
		}
	}
	final void setNextMessage(int message) {
		// Removing both message kinds first leaves at most one scroll or justify message from this
		// method pending.
		removeScrollMessages();
		handler.sendEmptyMessage(message);
	}
	public void addChangingListener(OnWheelChangedListener listener) {
		// Listeners are called in the order added; adding one twice calls it twice.
		changedListeners.add(listener);
	}
	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changedListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	/**
	 * Scrolls to the nearest item, jumping to the next one if more than half an item was passed
	 */
	public void snapToItem() {
		if (adapter == null) {
			return;
		}

		scrollStart = 0;
		int offset = scrollingOffset;
		int itemHeight = getItemHeight();
		boolean canMove = offset > 0 ? currentItem < adapter.getItemsCount() : currentItem > 0;
		// Past half an item the target moves to the neighbouring slot: with 60 px items an offset
		// of 40 becomes 40 - 61 = -21, while 20 stays 20.
		if ((cyclic || canMove) && Math.abs((float) offset) > itemHeight / 2.0f) {
			if (offset < 0) {
				offset += itemHeight + 1;
			} else {
				offset -= itemHeight + 1;
			}
		}

		// Offsets of at most 1 px finish at once instead of animating.
		if (Math.abs(offset) > 1) {
			scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
			setNextMessage(MESSAGE_JUSTIFY);
		} else {
			onScrollFinished();
		}
	}
	void onScrollFinished() {
		// Scroll listeners hear the end only if a scroll was started; the reset gives the current
		// value its own layout again.
		if (isScrolling) {
			notifyScrollingFinished();
			isScrolling = false;
		}
		resetLayouts();
		invalidate();
	}
	
	public int getCurrentItem() {
		return currentItem;
	}
	public void setCurrentItem(int index) {
		scrollToItem(index, false);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
		resetLayouts();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		if (this.label == null || !this.label.equals(label)) {
			this.label = label;
			labelLayout = null;
			invalidate();
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollListeners.add(listener);
	}
	protected void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingStarted(this);
		}
	}
	protected void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollListeners) {
			listener.onScrollingFinished(this);
		}
	}

}
