/*
 * Ties the clear button's visibility to the box's content. Only afterTextChanged does any work, so
 * the button is checked again after each edit, whether it came from typing, setText or the clear
 * click.
 */
package com.renvetor.atourong.widget.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of a CustomEditTextLineRightClose while its box holds text.
 */
class ClearButtonWatcher implements TextWatcher {
	private final CustomEditTextLineRightClose view;

	ClearButtonWatcher(CustomEditTextLineRightClose view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both conditions must hold, so text set while the box lacks focus leaves the button gone,
		// and so does emptying the box.
		view.clearButton.setVisibility(s.length() > 0 && view.editText.hasFocus() ? View.VISIBLE : View.GONE);
	}
}
