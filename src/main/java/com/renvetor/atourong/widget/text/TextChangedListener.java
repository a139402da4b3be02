package com.renvetor.atourong.widget.text;

/**
 * Told by an input row after its text changed (the screen re-checks its submit button).
 */
public interface TextChangedListener {

    void onCardTipChanged();
}
