/*
 * Builds a single-line input row in code rather than from a layout: an optional icon, an edit box
 * that takes the remaining width, and a clear button. A watcher on the box keeps the button's
 * visibility in step with the text. The public methods forward to the inner views, so callers and
 * subclasses reach the edit box through the row. The subclasses in this package change only the
 * box's input type, add accessors, or add listeners on top of this setup.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Input row of the old screens: an optional icon on the left, the text field, and a clear button
 * on the right shown while there is text.
 */
public class CustomEditText extends LinearLayout {

    /**
     * Package and subclasses share these three views; the package's listeners and subclasses
     * change them directly.
     */
    protected final ImageView iconView;
    protected final EditText editText;
    protected final ImageView deleteButton;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        // Gone, not invisible, so the icon takes no space until setIcon shows it.
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Width 0 with weight 1 makes the edit box fill whatever the icon and the button leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        deleteButton = new ImageView(context);
        deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        deleteButton.setVisibility(GONE);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher below, which then hides this button.
                editText.setText("");
            }
        });
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows length and the enabled state, not focus. For example, "12"
                // typed into an enabled row shows the button, while text set on a disabled row
                // leaves it gone. The check runs only on text changes, so toggling enabled alone
                // does not update it.
                deleteButton.setVisibility(s.length() > 0 && editText.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public EditText getET() {
        return editText;
    }

    public String getEdtText() {
        return editText.getText().toString();
    }

    /**
     * Same result as getEdtText.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public void setEdtText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text, so "abc" leaves it at 3; a null text skips
        // this step.
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public void setText(String text) {
        setEdtText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setTextSize(float size) {
        editText.setTextSize(size);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(VISIBLE);
    }

    public View getDeleteBT() {
        return deleteButton;
    }

    /**
     * Adds to the box's watchers and does not replace the row's own one, so the clear button keeps
     * working.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setLayoutPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setIconPadding(int left, int top, int right, int bottom) {
        iconView.setPadding(left, top, right, bottom);
    }

    public void setEditPadding(int left, int top, int right, int bottom) {
        editText.setPadding(left, top, right, bottom);
    }

    /** Width and height of the delete button in px. */
    public void setDeleteButtonSize(int size) {
        // These are the LinearLayout params given in the constructor, so they are not null. Only
        // width and height change; the other settings are kept.
        android.view.ViewGroup.LayoutParams lp = deleteButton.getLayoutParams();
        lp.width = size;
        lp.height = size;
        deleteButton.setLayoutParams(lp);
    }
}
