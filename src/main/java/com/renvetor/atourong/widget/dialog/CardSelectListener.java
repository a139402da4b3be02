package com.renvetor.atourong.widget.dialog;

/**
 * Told which card the user chose (its position).
 */
public interface CardSelectListener {

    void selectCard(int index);
}
