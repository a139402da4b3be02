/*
 * Ties the delete button's visibility to the box's content. Only afterTextChanged does any work,
 * so the check runs again after every edit, including programmatic setText calls.
 */
package com.renvetor.atourong.widget.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the delete button of a CustomEditTextLineRightTx while its box holds text.
 */
class ClearVisibilityWatcher implements TextWatcher {
	private final CustomEditTextLineRightTx view;

	ClearVisibilityWatcher(CustomEditTextLineRightTx view) {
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
		// Both conditions must hold, so text set while the box lacks focus leaves the delete
		// button gone, and so does emptying the box.
		view.deleteButton.setVisibility(s.length() > 0 && view.editText.hasFocus() ? View.VISIBLE : View.GONE);
	}
}
