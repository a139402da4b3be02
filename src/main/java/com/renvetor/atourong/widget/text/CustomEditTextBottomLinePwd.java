/*
 * Password variant of the row: the same layout and clear button, with the box's characters masked.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Password row (text hidden) with a clear button.
 */
public class CustomEditTextBottomLinePwd extends CustomEditText {

    public CustomEditTextBottomLinePwd(Context context) {
        this(context, null);
    }

    public CustomEditTextBottomLinePwd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so it replaces the box's default input type; text class plus password
        // variation is what masks the characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
