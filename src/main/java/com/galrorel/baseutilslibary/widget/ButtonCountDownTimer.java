/*
 * Drives a button through a countdown. The platform timer calls onTick each interval, which blocks
 * clicks and writes the remaining whole seconds in one of three formats, and onFinish, which
 * restores the resend text and clickability. The caller must still call start() inherited from
 * CountDownTimer.
 */
package com.galrorel.baseutilslibary.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import com.galrorel.baseutilslibary.R;

/**
 * 按钮倒计时：倒计时期间按钮显示剩余秒数且不可点击，结束后恢复为重新发送文字。
 */
public class ButtonCountDownTimer extends CountDownTimer {
    private Button button;
    private boolean colorful = false;
    /**
     * Only read in colorful mode; the non-colorful branch of onTick ignores it.
     */
    private boolean compactText = false;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button mButton, boolean colorful) {
        super(millisInFuture, countDownInterval);
        this.button = mButton;
        // The colorful flag also decides whether onTick and onFinish change the text colour at
        // all.
        this.colorful = colorful;
    }

    @Override
    public void onFinish() {
        if (button != null) {
            button.setText(button.getContext().getResources().
                    getString(R.string.common_txt_code_resend_two));
            button.setEnabled(true);
            button.setClickable(true);
            // Only colorful mode restores the text colour here.
            if (colorful) {
                button.setTextColor(button.getContext().getResources().getColor(R.color.common_common_blue));
            }
        }
    }

    public void setCompactText(boolean compactText) {
        this.compactText = compactText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (button != null) {
            // Only clicks are blocked here, not the enabled state, which onFinish sets back to
            // true anyway.
            button.setClickable(false);
            if (colorful) {
                button.setTextColor(button.getContext().getResources().getColor(R.color.enabled_color));
                if (!compactText) {
                    // Integer division truncates, so 59,999 ms left shows as 59.
                    button.setText((millisUntilFinished / 1000) + button.getContext().getResources().
                            getString(R.string.common_txt_code_again_after_second));
                } else {
                    button.setText("(" + millisUntilFinished / 1000 + "s)");
                }
            } else {
                // Non-colorful mode never touches the text colour and wraps the seconds in the two
                // bracket resource strings.
                button.setText(button.getContext().getResources().
                        getString(R.string.recommend_txt_dynamic_left_bracket) + millisUntilFinished / 1000
                        + button.getContext().getResources().getString(R.string.recommend_txt_right_bracket));
            }
        }
    }
}
