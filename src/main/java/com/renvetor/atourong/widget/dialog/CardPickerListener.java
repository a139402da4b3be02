package com.renvetor.atourong.widget.dialog;

/**
 * Told which card the user picked in the card list (its position).
 */
public interface CardPickerListener {

    void selectCard(int index);
}
