package com.renvetor.atourong.widget;

/**
 * Bounds measured for one child of a ChangeLineLinearlayout, applied in its onLayout.
 */
class ChildRect {
	int left, top, right, bottom;

	ChildRect(ChangeLineLinearlayout parent) {
	}
}
