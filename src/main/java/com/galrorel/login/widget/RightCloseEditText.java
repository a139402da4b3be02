/*
 * Wraps an inflated layout of an EditText, bottom line, delete button and an icon view. The
 * watcher shows the delete button only while the field holds text, and on each change it builds a
 * spaced copy of the text in its own buffer. The focus listener switches the line color, and the
 * delete button clears the field. applyFocusedStyle and applyUnfocusedStyle set the same two
 * colors directly.
 */
package com.galrorel.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.login.R;

/**
 * 右边只有关闭按钮的EditText
 */
public class RightCloseEditText extends LinearLayout {
    private EditText editText;
    private ImageView hideIcon;
    private Button deleteButton;
    private View bottomLine;

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    /**
     * Returns hideIcon, the ImageView found as tvHide, not deleteButton.
     */
    public ImageView getDeleteBT() {
        return hideIcon;
    }

    public EditText getEditTextET() {
        return editText;
    }

    /**
     * Inflates nothing, so every view field stays null and any method that uses one throws
     * NullPointerException.
     */
    public RightCloseEditText(Context context) {
        super(context);
    }

    public RightCloseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.edit_text_right_close, this,
                true);
        bottomLine = contentView.findViewById(R.id.vBottomLine);
        editText = (EditText) contentView.findViewById(R.id.etInput);
        hideIcon = (ImageView) contentView.findViewById(R.id.tvHide);
        deleteButton = (Button) contentView.findViewById(R.id.btnDelete);

        editText.addTextChangedListener(new TextWatcher() {
            char[] chars;
            boolean isFormart = false;
            // The buffer and isFormart carry state from onTextChanged to afterTextChanged within
            // one edit.
            StringBuffer sb_new = new StringBuffer();

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Copies the whole new text; beforeTextChanged empties the buffer first, so it
                // holds only the latest text.
                sb_new.append(s.toString());
                // Set on every change, so afterTextChanged rebuilds the buffer after each edit.
                isFormart = true;
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int before, int count) {
                if (sb_new.length() > 0)
                    sb_new.delete(0, sb_new.length());
            }

            public void afterTextChanged(Editable s) {
                if (isFormart) {

                    int i = 0;
                    // Removes every space before regrouping; "123 4567" becomes "1234567".
                    while (i < sb_new.length()) {
                        if (sb_new.charAt(i) == ' ') {
                            sb_new.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }

                    // A space goes in at index 3 and, after that shift, another at index 8. So
                    // "12345678901" becomes "123 4567 8901", and "1234" becomes "123 4".
                    for (int j = 0; j < sb_new.length(); j++) {
                        if (j == 3 || j == 8) {
                            sb_new.insert(j, ' ');
                        }
                    }

                    chars = new char[sb_new.length()];
                    sb_new.getChars(0, sb_new.length(), chars, 0);

                    sb_new.toString();
                    isFormart = false;
                }

                // The delete button shows only while the field holds text.
                if (s.length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }

            }

        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bottomLine
                            .setBackgroundResource(R.color.common_txt_gray_one);
                } else {
                    bottomLine
                            .setBackgroundResource(R.color.common_common_gray_two);
                }
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing the text fires the watcher, which hides the delete button.
                editText.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Sets the unfocused line color directly; the next focus change on the EditText sets the color
     * again.
     */
    public void applyUnfocusedStyle() {
        bottomLine.setFocusable(false);
        bottomLine.setBackgroundResource(R.color.common_common_gray_two);
    }

    public void applyFocusedStyle() {
        bottomLine.setFocusable(false);
        bottomLine.setBackgroundResource(R.color.common_txt_gray_one);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(SpannedString hint) {
        editText.setHint(hint);
    }

    /**
     * Trims leading and trailing whitespace, unlike the raw field text; inner spaces stay.
     */
    public String getEdtText() {
        return editText.getText().toString().trim();
    }

    public void setEdtText(String text) {
        editText.setText(text);
    }

    /**
     * Replaces whatever input type the EditText currently has.
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }
}
