/*
 * Ties a button's enabled state and text colour to a set of fields: one shared watcher reruns
 * update() after any edit in any of them.
 */
package com.renvetor.atourong.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keeps a submit button enabled (white text) only while every bound field has text; otherwise it
 * is disabled and grey.
 */
public class ButtonEnabler {

    private final Button button;
    private EditText[] inputs = new EditText[0];

    public ButtonEnabler(Button button) {
        this.button = button;
    }

    public void bindInputs(EditText... fields) {
        // Replaces the checked fields. Watchers added by an earlier bind stay on those fields but
        // now check only this set.
        this.inputs = fields;
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update();
            }
        };
        for (EditText field : fields) {
            field.addTextChangedListener(watcher);
        }
        // Applied once at bind time, so the button is correct before the first edit.
        update();
    }

    public void bind(EditText... fields) {
        bindInputs(fields);
    }

    /**
     * Any single empty field disables the button and turns its text grey. For example, "ab" and ""
     * leave it disabled, and "ab" and "c" enable it with white text. An empty field set counts as
     * filled and enables it.
     */
    private void update() {
        boolean filled = true;
        for (EditText field : inputs) {
            if (field.getText().length() == 0) {
                filled = false;
                break;
            }
        }
        button.setEnabled(filled);
        button.setTextColor(filled ? Color.WHITE : Color.parseColor("#999999"));
    }
}
