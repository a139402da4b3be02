/*
 * Wraps an inflated layout of an EditText, icon, container, delete button, note text, bottom line
 * and the button found as btnDynamicCode. Gaining focus shows the note only when it has text and
 * sets one line color; losing focus hides the note and sets another color. A built-in watcher
 * keeps empty in step with whether the text has length zero. Nothing here toggles or wires the
 * delete button; callers reach the inner views through getters and may add watchers through
 * setTextChangeListener.
 */
package com.galrorel.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrorel.login.R;

/**
 * 右边有独立文字点击的EditText
 */
public class RightTextEditText extends LinearLayout {
    private EditText editText;
    private ImageView iconView;
    private RelativeLayout container;
    private Button deleteButton;
    private TextView noteText;
    private View bottomLine;
    private boolean empty;
    private Button dynamicCodeButton;//验证码按钮

    /**
     * Never looked up from the layout, so it stays null until setTv_Other supplies a view.
     */
    private TextView tvOther; // 右边文字描述

    public RightTextEditText(Context context) {
        // Inflates nothing, so every view field stays null and the other methods throw
        // NullPointerException.
        super(context);
    }

    public RightTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.edit_text_right_text, this,
                true);
        bottomLine = contentView.findViewById(R.id.vBottomLine);

        dynamicCodeButton = (Button) contentView.findViewById(R.id.btnDynamicCode);

        container = (RelativeLayout) contentView.findViewById(R.id.rlContainer);
        iconView = (ImageView) contentView.findViewById(R.id.ivIcon);
        editText = (EditText) contentView.findViewById(R.id.etInput);
        deleteButton = (Button) contentView.findViewById(R.id.btnDelete);
        noteText = (TextView) contentView.findViewById(R.id.tvNote);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !noteText.getText().equals("")) {
                    noteText.setVisibility(VISIBLE);
                } else {
                    noteText.setVisibility(GONE);
                }

                // The focused line uses common_common_gray_two and the unfocused line uses
                // common_txt_gray_two, which is a different pair from the other bottom-line
                // widgets.
                if (hasFocus) {
                    bottomLine
                            .setBackgroundResource(R.color.common_common_gray_two);
                } else {
                    bottomLine.setBackgroundResource(R.color.common_txt_gray_two);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // beforeTextChanged sets empty from the old text and onTextChanged overwrites it
                // from the new text, so after an edit the flag reflects the new text. Typing into
                // an empty field sets it true, then false.
                if (s.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public float getY() {
        // Returns the container's top in window coordinates rather than this view's position
        // relative to its parent.
        int[] leftTop = new int[2];
        container.getLocationInWindow(leftTop);
        return leftTop[1];
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    /**
     * Sets the line color the focus listener uses on focus, for callers that replace that
     * listener.
     */
    public void applyFocusedStyle() {
        bottomLine.setBackgroundResource(R.color.common_common_gray_two);
    }

    /**
     * Sets the line color the focus listener uses when focus is lost.
     */
    public void applyUnfocusedStyle() {
        bottomLine.setBackgroundResource(R.color.common_txt_gray_two);
    }

    public void setIcon(Drawable drawable) {
        iconView.setBackgroundDrawable(drawable);
        iconView.setVisibility(VISIBLE);
    }

    public void setDeleteButtonSize(int size) {
        // The cast throws ClassCastException unless the delete button's parent is a
        // RelativeLayout. The size is in pixels and is applied to width and height alike.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) deleteButton.getLayoutParams();
        lp.width = size;
        lp.height = size;
        deleteButton.setLayoutParams(lp);
    }

    public void setText(String text) {
        // Runs the built-in watcher, which updates empty, and every watcher added through
        // setTextChangeListener.
        editText.setText(text);
    }

    public EditText getET() {
        return editText;
    }

    public Button getDeleteBT() {
        return deleteButton;
    }

    public TextView getNoteTv() {
        return noteText;
    }

    public void setTextSize(int size) {
        // The int is passed to EditText.setTextSize, which reads it as scaled pixels (sp).
        editText.setTextSize(size);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(SpannedString hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public String getEdtText() {
        return editText.getText().toString();
    }

    public void setTextNote(String text) {
        // Takes effect on the next focus change, since only the focus listener updates the note's
        // visibility.
        noteText.setText(text);
    }

    public void setTextChangeListener(TextWatcher watcher) {
        // Adds rather than replaces: each call attaches another watcher alongside the built-in one
        // and any added before.
        editText.addTextChangedListener(watcher);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public TextView getTv_Other() {
        return tvOther;
    }

    public void setTv_Other(TextView tv_Other) {
        this.tvOther = tv_Other;
    }

    public Button getBtnDynamicCode() {
        return dynamicCodeButton;
    }

    public void setBtnDynamicCode(Button btnDynamicCode) {
        // Replaces only the stored reference; the button in the inflated layout stays in place.
        this.dynamicCodeButton = btnDynamicCode;
    }

    public void setZero(boolean empty) {
        // The next text change overwrites this value from the field's length.
        this.empty = empty;
    }
}
