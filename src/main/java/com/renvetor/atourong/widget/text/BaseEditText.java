package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvetor.atourong.R;

/**
 * Input row shared by the custom edit texts: an edit box and a button beside it, hidden until a
 * subclass gives it a job (e.g. showing the password).
 */
public class BaseEditText extends LinearLayout {
	protected EditText editText;
	protected View toggleButton;

	public BaseEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseEditText(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.base_edit_text, this, true);
		editText = (EditText) view.findViewById(R.id.editText);
		toggleButton = view.findViewById(R.id.toggleButton);
	}
}
