package com.renvetor.atourong.widget.wheelview;

/**
 * Items of a WheelView.
 */
public interface WheelAdapter {
	/** Number of items. */
	int getItemsCount();

	/** Text of the item at index. */
	String getItem(int index);

	/** Length of the longest item, or 0 to let the wheel measure the visible ones. */
	int getMaximumLength();
}
