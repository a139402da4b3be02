package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Highlights the underline of a CustomEditTextLineRightClose while its box has focus, and shows
 * the clear button only then (and only with text).
 */
class LineFocusListener implements View.OnFocusChangeListener {
	private final CustomEditTextLineRightClose view;

	LineFocusListener(CustomEditTextLineRightClose view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.setLineSelected();
			view.clearButton.setVisibility(view.editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
		} else {
			view.setLineNormal();
			view.clearButton.setVisibility(View.GONE);
		}
	}
}
