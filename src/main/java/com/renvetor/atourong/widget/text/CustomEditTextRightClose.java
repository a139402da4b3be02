/*
 * A labelled input row inflated from a layout, with a title, an edit box, a confirm button and a
 * delete button. The two-argument constructor attaches a text watcher and a focus listener to the
 * edit box and a click listener to the confirm button, each given this view so it can use the
 * package-visible fields. The other methods read or change the title or the edit box.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;

public class CustomEditTextRightClose extends LinearLayout {
	/**
	 * Sets the title label, not the edit box; use setEdtText for the input.
	 */
	public void setText(String s) {
		textView.setText(s);
	}

	/** 标题内容 **/
	private TextView textView;

	/** 输入内容的编辑框 **/
	EditText editText;

	/** 确定按钮 **/
	Button confirmButton;

	/** 删除按钮 **/
	private ImageButton deleteButton;

	@SuppressWarnings("unused")
	int inputType;

	public CustomEditTextRightClose(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Because the layout is attached to this view, the returned view is this view, so the
		// lookups below search the inflated children.
		View view = inflater.inflate(R.layout.view_edittext_right_deleteflag,
				this, true);

		textView = ((TextView) view.findViewById(R.id.ediTextRFd_TextView));
		editText = (EditText) view.findViewById(R.id.ediTextRFd_EditText);
		deleteButton = (ImageButton) view
				.findViewById(R.id.ediTextRFd_btn_Delete);
		confirmButton = (Button) view.findViewById(R.id.ediTextRFd_btn_confrim);

		editText.addTextChangedListener(new TextChangeWatcher(this));
		editText.setOnFocusChangeListener(new FocusChangeListener(this));
		// The confirm button, not deleteButton, gets the DeleteClickListener here; deleteButton
		// gets no listener in this class and is only exposed through getDeleteBT.
		confirmButton.setOnClickListener(new DeleteClickListener(this));
	}

	public String getText() {
		return this.textView.getText().toString();
	}

	public void setInputType(int inputType) {
		this.editText.setInputType(inputType);
	}

	public void setHint(SpannedString spannedString) {
		this.editText.setHint(spannedString);
	}

	public void setHint(String string) {
		this.editText.setHint(string);
	}

	public void setHintTextColor(int color) {
		this.editText.setHintTextColor(color);
	}

	public EditText getEditTextET() {
		return editText;
	}

	public void setEdtText(String s) {
		this.editText.setText(s);
	}

	/**
	 * Leading and trailing spaces are trimmed, so "  12 " comes back as "12".
	 */
	public String getEdtText() {
		String s = this.editText.getText().toString();
		return s.trim();
	}

	/**
	 * Nothing is inflated here, so every child field stays null and the accessors need the
	 * two-argument constructor.
	 */
	public CustomEditTextRightClose(Context context) {
		super(context);
	}

	public ImageButton getDeleteBT() {
		return this.deleteButton;
	}

}
