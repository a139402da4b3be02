package com.renvetor.atourong.widget.dialog;

/**
 * A screen with tabs of sort orders: told the sort code chosen, and when the current one is chosen
 * again.
 */
public interface TabChangeListener {

    void onTabChanged(int tabIndex);

    void onTabReselected(int tabIndex);
}
