/*
 * A password field built on BaseEditText. Its two-argument constructor masks the input and shows
 * the inherited toggle button, with a click listener that gets this view and its context. The
 * one-argument constructor only masks the input.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import com.renvetor.atourong.R;

public class CustomEditTextLeftPwdNew extends BaseEditText {
	/**
	 * Starts false, which matches the masked input type set by both constructors.
	 */
	public boolean passwordVisible = false;

	public CustomEditTextLeftPwdNew(Context context, AttributeSet attrs) {
		super(context,attrs);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	    toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.original));
	    toggleButton.setVisibility(View.VISIBLE);
	    toggleButton.setOnClickListener(new PwdToggleClickListener(this,context));
	}

	/**
	 * Only the input type is set here, so toggleButton keeps its inherited state and has no click
	 * handler.
	 */
	public CustomEditTextLeftPwdNew(Context context) {
		super(context);
		editText.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

}
