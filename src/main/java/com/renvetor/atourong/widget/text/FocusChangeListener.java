package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Shows the clear (confirm) button of a CustomEditTextRightClose only while its box has focus and
 * holds text.
 */
class FocusChangeListener implements View.OnFocusChangeListener {
	private final CustomEditTextRightClose view;

	FocusChangeListener(CustomEditTextRightClose view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && view.editText.getText().length() > 0) {
			view.confirmButton.setVisibility(View.VISIBLE);
		} else {
			view.confirmButton.setVisibility(View.GONE);
		}
	}
}
