/*
 * Input row with an icon, a note, a clear button and a text button around an EditText, inflated
 * from XML into this LinearLayout. The constructor registers two of its own text watchers and a
 * focus listener, each given this widget, and callers may append further watchers with
 * setTextChangeListener. Some View methods are redirected to inner parts: getY reports the
 * background layout's window position and setBackgroundColor paints that layout instead of this
 * view.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;

public class CustomEditTextLineRightTx extends LinearLayout{
	
	View lineView;
	protected EditText editText;
	protected RelativeLayout backgroundLayout;
	protected ImageView iconView;
	protected Button deleteButton;
	protected TextView noteTextView;
	private Button btn_text_Dycode;
	private TextView tv_Other;
	protected boolean zeroFlag;
	
	/**
	 * Inflates nothing, so all child-view fields stay null.
	 */
	public CustomEditTextLineRightTx(Context context) {
		super(context);
	}

	public CustomEditTextLineRightTx(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View view = layoutInflater.inflate(R.layout.custom_edit_text_line_right_tx, this, true);
		lineView = view.findViewById(R.id.lineView);
		btn_text_Dycode = (Button) view.findViewById(R.id.btn_text_Dycode);
		backgroundLayout = (RelativeLayout)view.findViewById(R.id.backgroundLayout);
		iconView = (ImageView)view.findViewById(R.id.iconView);
		editText = (EditText)view.findViewById(R.id.editText);
		deleteButton = (Button)view.findViewById(R.id.clearBT);
		noteTextView = (TextView)view.findViewById(R.id.noteTextView);
		editText.addTextChangedListener(new ClearVisibilityWatcher(this));
		editText.setOnFocusChangeListener(new FocusLineListener(this));
		editText.addTextChangedListener(new TextChangeWatcher(this));
	}
	
	public void setLineNormal () {
		lineView.setFocusable(false);
		lineView.setBackgroundResource(R.color.edit_line_normal);
	}
	
	public void setLineSelected () {
		lineView.setFocusable(false);
		lineView.setBackgroundResource(R.color.edit_line_selected);
	}
	
	public EditText getET() {
		return editText;
	}
	
	public Button getBtn_text_Dycode() {
		return btn_text_Dycode;
	}
	
	public String getEdtText() {
		return editText.getText().toString();
	}
	
	public void setIcon(Drawable drawable) {
		iconView.setVisibility(View.VISIBLE);
		iconView.setBackgroundDrawable(drawable);
	}

	/**
	 * Only stored here; the field is protected, so subclasses and classes in this package can read
	 * it.
	 */
	public void setZero(boolean zeroFlag) {
		this.zeroFlag = zeroFlag;
	}
	
	/**
	 * Returns the background layout's top in window coordinates, not this view's own Y: a layout
	 * drawn 300 px below the window's top yields 300.0.
	 */
	@Override
	public float getY() {
		int[] location = new int[2] ;
		backgroundLayout.getLocationInWindow(location);
		return location[1];
	}
	
	public void setText(String editTextText) {
		editText.setText(editTextText);
	}

	public void setHint(String hintText) {
		editText.setHint(hintText);
	}

	public void setHint(SpannedString spanned) {
		editText.setHint(spanned);
	}

	public void setHintTextColor(int hintTextColor) {
		editText.setHintTextColor(hintTextColor);
	}
	
	@Override
	public void setBackgroundColor(int color) {
		backgroundLayout.setBackgroundColor(color);
	}
	
	public void setInputType(int type) {
		editText.setInputType(type);
	}
	
	/**
	 * Adds rather than replaces, so each call stacks another watcher after the two registered in
	 * the constructor.
	 */
	public void setTextChangeListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	public void setTextNote(String noteText) {
		noteTextView.setText(noteText);
	}
	
	/**
	 * TextView.setTextSize(float) reads the value as scaled pixels.
	 */
	public void setTextSize(int size) {
		editText.setTextSize(size);
	}
	
	public void setDeleteButtonSize(int size) {
		// The cast requires the clear button's parent in the inflated layout to be a
		// RelativeLayout, otherwise it throws ClassCastException; width and height get the same
		// pixel value, making the button square.
		RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) deleteButton.getLayoutParams();
		para.width = size;
		para.height = size;
		deleteButton.setLayoutParams(para);
	}
	/**
	 * Replaces only the stored reference; the button inside the layout stays, while
	 * getBtn_text_Dycode now returns the new one.
	 */
	public void setBtn_text_Dycode(Button btn_text_Dycode) {
		this.btn_text_Dycode = btn_text_Dycode;
	}
	
	public TextView getNoteTv() {
		return noteTextView;
	}

	/**
	 * tv_Other is never looked up in the layout, so it is null until this setter runs.
	 */
	public void setTv_Other(TextView tv_Other) {
		this.tv_Other = tv_Other;
	}
	
	public TextView getTv_Other() {
		return tv_Other;
	}
	
	public Button getDeleteBT() {
		return deleteButton;
	}

}
