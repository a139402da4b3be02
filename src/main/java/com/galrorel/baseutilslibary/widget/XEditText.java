/*
 * Keeps the cursor at the edges of the text: when the field gains focus, or non-empty text is set
 * while it has focus, the selection moves to the end; when focus is lost it moves back to the
 * start.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
        initFocusListener();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFocusListener();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFocusListener();
    }

    /**
     * A View holds only one focus listener, so a listener set later from outside replaces this one
     * and the cursor moves stop.
     */
    private void initFocusListener() {
        setOnFocusChangeListener(new FocusListener());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (!TextUtils.isEmpty(text) && hasFocus()) {
            setSelection(length());
        }
    }

    private class FocusListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                setSelection(length());
            } else {
                setSelection(0);
            }
        }
    }
}
