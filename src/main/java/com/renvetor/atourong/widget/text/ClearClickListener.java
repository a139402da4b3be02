/*
 * Empties the row's edit box by setting empty text, which in turn runs the box's text watchers.
 */
package com.renvetor.atourong.widget.text;

import android.view.View;

/**
 * Empties the box of a CustomEditTextLineRightClose.
 */
class ClearClickListener implements View.OnClickListener {
	private final CustomEditTextLineRightClose view;

	ClearClickListener(CustomEditTextLineRightClose view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.editText.setText("");
	}
}
