/*
 * Amount row that adds two optional callbacks on top of CustomEditText's clear button. A second
 * watcher, added after the base one, tells the TextChangedListener after every change. The box's
 * focus listener passes focus changes on with the row, not the inner box, as the view. Several
 * methods forward box settings, and setEnabled keeps the row and the box in step.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;

/**
 * Input row for an amount: besides the plain row it tells a TextChangedListener after each
 * change and a FocusChangedListener when the field gains or loses focus.
 */
public class CustomEditTextExtra extends CustomEditText {

    /**
     * Each callback holds one listener at a time; setting another replaces it, and null stops the
     * calls.
     */
    private TextChangedListener textChangedListener;
    private FocusChangedListener focusChangedListener;

    public CustomEditTextExtra(Context context) {
        this(context, null);
    }

    public CustomEditTextExtra(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fires on every change, including setText, setEdtText and the clear button, not only on
        // typing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onCardTipChanged();
                }
            }
        });
        // This replaces any focus listener already on the box; callers should use
        // setOnEditTextFocusChangedListener instead of setting one on getET.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChangedListener != null) {
                    focusChangedListener.onFocusChanged(CustomEditTextExtra.this, hasFocus);
                }
            }
        });
    }

    public void setAddWVPWTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setOnEditTextFocusChangedListener(FocusChangedListener listener) {
        this.focusChangedListener = listener;
    }

    /**
     * Replaces all filters on the box with the given array.
     */
    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setKeyListener(KeyListener listener) {
        editText.setKeyListener(listener);
    }

    /**
     * Overrides the row's own method, so key events are heard on the edit box, which holds the
     * focus.
     */
    @Override
    public void setOnKeyListener(OnKeyListener listener) {
        editText.setOnKeyListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Also disables the box, so the base watcher keeps the clear button gone when the text
        // next changes.
        editText.setEnabled(enabled);
    }
}
