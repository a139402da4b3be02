package com.renvetor.atourong.widget;

/**
 * Records that a ScrollRulerView was touched or had its value or range set.
 */
class RulerTouchState {
	boolean touched;
}
