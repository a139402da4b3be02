/*
 * An input box with a unit label on its right, inflated from a layout by the two-argument
 * constructor. Its methods forward hint, input type, text and text watchers to the edit box and
 * set the unit label's text. The one-argument constructor inflates nothing, so with it the fields
 * stay null and every method that uses them needs the two-argument constructor.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;

/** 带单位的EditText **/
public class CustomEditTextRightUnit extends LinearLayout {
	protected TextView unitText;
	protected EditText editText;

	public CustomEditTextRightUnit(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_edittext_right_nit,
				this, true);

		editText = (EditText) view.findViewById(R.id.ediTextRnit_EditText);
		unitText = (TextView) view.findViewById(R.id.ediTextRnit_unit_TV);
		
	}
 

	public CustomEditTextRightUnit(Context context) {
		super(context);
	}

	public void setHint(String string) {
		this.editText.setHint(string);
	}

	public EditText getET() {
		return editText;
	}
 
	public void setInputType(int inputType) {
		this.editText.setInputType(inputType);
	}

	public void setText(String s) {
		this.editText.setText(s);
	}
	
	/**
	 * Returns the text as typed, without trimming, so "  5 " stays "  5 ".
	 */
	public String getEdtText() {
		return this.editText.getText().toString();
	}
	
	public void setUnit(String unit){
		this.unitText.setText(unit);
	}

	/**
	 * Each call adds another watcher, and earlier watchers stay attached, so a watcher added twice
	 * runs twice for each change.
	 */
	public void setTextChangeListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}
}
