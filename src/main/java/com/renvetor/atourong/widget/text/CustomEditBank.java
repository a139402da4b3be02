package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Input row for a bank card number, whose paddings and delete button size the screen sets.
 */
public class CustomEditBank extends CustomEditText {

    public CustomEditBank(Context context) {
        this(context, null);
    }

    public CustomEditBank(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        ViewGroup.LayoutParams lp = deleteButton.getLayoutParams();
        lp.width = size;
        lp.height = size;
        deleteButton.setLayoutParams(lp);
    }
}
