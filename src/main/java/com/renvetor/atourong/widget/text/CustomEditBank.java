/*
 * Adds nothing to CustomEditText; the one-argument constructor passes a null attribute set to the
 * two-argument one.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input row for a bank card number.
 */
public class CustomEditBank extends CustomEditText {

    public CustomEditBank(Context context) {
        this(context, null);
    }

    public CustomEditBank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
