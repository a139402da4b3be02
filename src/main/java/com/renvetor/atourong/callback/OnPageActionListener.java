package com.renvetor.atourong.callback;

/**
 * A tab screen's page listener (listener.OnPageActionListener) that hears the tab that became
 * current as onTabChanged.
 */
public interface OnPageActionListener extends com.renvetor.atourong.listener.OnPageActionListener {

    void onTabChanged(int position);

    @Override
    default void onTabSwitched(int position) {
        onTabChanged(position);
    }
}
