package com.renvetor.atourong.widget.dialog;

/**
 * Told when the card list was closed without a choice.
 */
public interface CardPickerDismissListener {

    void onCloseCardWindow();
}
