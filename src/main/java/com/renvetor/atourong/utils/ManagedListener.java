package com.renvetor.atourong.utils;

/**
 * A screen that parts of its page (fragments, panels) ask to show its first-start tip or to hide
 * its bottom panel, through ListenerManager.
 */
public interface ManagedListener {

    void showFirstStartTip();

    void hideWithAnimation();
}
