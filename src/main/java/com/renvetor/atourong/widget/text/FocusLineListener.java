package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Highlights the underline of a CustomEditTextLineRightTx while its box has focus; the delete
 * button shows only then (and only with text).
 */
class FocusLineListener implements View.OnFocusChangeListener {
	private final CustomEditTextLineRightTx view;

	FocusLineListener(CustomEditTextLineRightTx view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.setLineSelected();
			view.deleteButton.setVisibility(view.editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
		} else {
			view.setLineNormal();
			view.deleteButton.setVisibility(View.GONE);
		}
	}
}
