package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input row with its icon on the left (set with setIcon).
 */
public class CustomEditTextLeftIcon extends CustomEditText {

    public CustomEditTextLeftIcon(Context context) {
        super(context);
    }

    public CustomEditTextLeftIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
