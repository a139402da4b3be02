package com.renvetor.atourong.widget;

/**
 * Told the new value of a ScrollRulerView after it settles on a step.
 */
public interface ValueChangeListener {
	void onValueChanged(int value);
}
