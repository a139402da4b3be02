/*
 * Handler that drives the partner home's tip animation. One message 1 starts a loop that swaps
 * which of the two tip texts is on top and schedules the next swap, until the screen starts
 * finishing.
 */
package com.renvetor.atourong.ui.partner;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Switches the partner home's two tip texts (message 1) every few seconds while the screen is
 * open.
 */
public class UiHandler extends Handler {

    private static final long SWITCH_INTERVAL = 4000;

    private final PartnerActivity activity;
    /**
     * Starts false, so the first swap passes content1Text as top and contentText as bottom; each
     * swap flips it.
     */
    private boolean firstOnTop;

    public UiHandler(PartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, and once the screen is finishing no further message is
        // scheduled, which ends the loop.
        if (msg.what != 1 || activity.isFinishing()) {
            return;
        }
        TextView top = firstOnTop ? activity.contentText : activity.content1Text;
        TextView bottom = firstOnTop ? activity.content1Text : activity.contentText;
        activity.animateTexts(top, bottom);
        firstOnTop = !firstOnTop;
        // Queues the next swap 4000 ms after this one.
        sendEmptyMessageDelayed(1, SWITCH_INTERVAL);
    }
}
