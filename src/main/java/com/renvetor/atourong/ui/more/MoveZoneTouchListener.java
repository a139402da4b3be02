package com.renvetor.atourong.ui.more;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the activity list: the list keeps scrolling as usual (the touch is not consumed).
 */
public class MoveZoneTouchListener implements View.OnTouchListener {

    private final MoveZoneActivity activity;

    public MoveZoneTouchListener(MoveZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
