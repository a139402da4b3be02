package com.galrorel.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galrorel.baseutilslibary.widget.SwitchButton;

/**
 * The on/off switch with two more controls: whether a tap may change it, and setting the state
 * without telling the listener.
 */
public class NewSwitchButton extends SwitchButton {

    private boolean checkEnable = true;
    private OnCheckedChangeListener listener;

    public NewSwitchButton(Context context) {
        super(context);
    }

    public NewSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** false: taps no longer change the switch (code still may). */
    public void setCheckEnable(boolean enable) {
        this.checkEnable = enable;
    }

    @Override
    public boolean performClick() {
        if (!checkEnable) {
            return false;
        }
        return super.performClick();
    }

    /** Sets the state without telling the OnCheckedChangeListener. */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
