/*
 * Adds only getEditTextET, which returns the same box as getET.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input row with a clear button.
 */
public class CustomEditTextDel extends CustomEditText {

    public CustomEditTextDel(Context context) {
        super(context);
    }

    public CustomEditTextDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText getEditTextET() {
        return editText;
    }
}
