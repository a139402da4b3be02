package com.renvetor.atourong.widget;

/**
 * Second listener of a ScrollRulerView's value (e.g. to recompute the yield shown beside it).
 */
public interface YieldCallback {
	void onValueChanged(int value);
}
