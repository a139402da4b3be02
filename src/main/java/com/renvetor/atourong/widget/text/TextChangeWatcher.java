package com.renvetor.atourong.widget.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher of two edit rows. For a CustomEditTextRightClose it shows the clear (confirm)
 * button while the box holds text. For a CustomEditTextLineRightTx set to refuse a leading zero
 * (setZero(true)) it drops a "0" typed in front of other digits.
 */
class TextChangeWatcher implements TextWatcher {
	private CustomEditTextRightClose rightClose;
	private CustomEditTextLineRightTx lineRightTx;

	TextChangeWatcher(CustomEditTextRightClose view) {
		this.rightClose = view;
	}

	TextChangeWatcher(CustomEditTextLineRightTx view) {
		this.lineRightTx = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (rightClose != null) {
			rightClose.confirmButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		} else if (lineRightTx != null && lineRightTx.zeroFlag) {
			// "05" becomes "5"; a lone "0" and "0." stay.
			if (s.length() > 1 && s.charAt(0) == '0' && Character.isDigit(s.charAt(1))) {
				s.delete(0, 1);
			}
		}
	}
}
