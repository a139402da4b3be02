package com.renvetor.atourong.view;

import android.support.v4.view.bf;

/**
 * A tab screen's page listener as the tab strip calls it: the pager's page changes, each a no-op
 * unless the screen overrides it.
 */
public interface OnPageActionListener extends bf {

    @Override
    default void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void a(int position) {
    }

    @Override
    default void b(int state) {
    }
}
