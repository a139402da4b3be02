package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Told by an input row when its edit box gains or loses focus.
 */
public interface FocusChangedListener {

    void onFocusChanged(View view, boolean hasFocus);
}
