/*
 * Toggles password masking on the row. It flips the row's shared passwordVisible flag, sets the
 * matching input type and button icon, and then moves the cursor to the end.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import com.renvetor.atourong.R;

/**
 * Shows or masks the password of a CustomEditTextLeftPwdNew, swapping the button's icon and
 * keeping the cursor at the end.
 */
class PwdToggleClickListener implements View.OnClickListener {
	private final CustomEditTextLeftPwdNew view;
	/**
	 * Used only to load the two icons from resources.
	 */
	private final Context context;

	PwdToggleClickListener(CustomEditTextLeftPwdNew view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The flag flips first, so the branch below applies the new state: a hidden password
		// becomes visible on the first click.
		view.passwordVisible = !view.passwordVisible;
		if (view.passwordVisible) {
			view.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			view.toggleButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_hide));
		} else {
			view.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			view.toggleButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.original));
		}
		// Changing the input type can move the cursor, so it is put back at the end; for "abc"
		// that is position 3.
		view.editText.setSelection(view.editText.getText().length());
	}
}
