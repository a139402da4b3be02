package com.renvetor.atourong.widget.picker;

/**
 * Told which bank the user picked (its position in the names given to the picker).
 */
public interface OnBankSelectListener {

    void onBankSelected(int position);
}
