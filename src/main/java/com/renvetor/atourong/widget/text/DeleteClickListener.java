/*
 * Empties the box of the given row by setting empty text, which also runs the box's text watchers.
 */
package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Empties the box of a CustomEditTextRightClose.
 */
class DeleteClickListener implements View.OnClickListener {
	private final CustomEditTextRightClose view;

	DeleteClickListener(CustomEditTextRightClose view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.editText.setText("");
	}
}
