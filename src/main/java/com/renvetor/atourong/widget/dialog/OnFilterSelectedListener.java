package com.renvetor.atourong.widget.dialog;

/**
 * Told which filter entry the user picked (its position, 0 for all).
 */
public interface OnFilterSelectedListener {

    void onFilterSelected(int index);
}
