/*
 * Composite input row: the XML constructor inflates a layout into this LinearLayout, keeps
 * references to a caption text, an edit box, an underline, a close text and a clear button, and
 * hands this widget to three listener objects so they can call back into it. Callers then read and
 * write the caption and edit box through the accessors, and the two underline methods swap the
 * line's color resource.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;

/**  
* @ClassName: CustomEditTextLineRightClose  
* @Description: 带下划线和右侧清除按钮的自定义编辑框
*/
public class CustomEditTextLineRightClose extends LinearLayout{
	
	private TextView textView;
	View lineView;
	Button clearButton;
	EditText editText;
	int lineColor;
	private TextView deleteBT;
	/**
	 * Inflates nothing, so every child-view field stays null; the accessors only work on instances
	 * built by the two-argument constructor, as happens when the view is declared in XML.
	 */
	public CustomEditTextLineRightClose(Context context) {
		super(context);
	}

	public CustomEditTextLineRightClose(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// With attachToRoot true the children are added to this layout and the returned view is
		// this layout itself, so the lookups below search its own children.
		View view = layoutInflater.inflate(R.layout.custom_edit_text_line_right_close, this, true);
		lineView = view.findViewById(R.id.lineView);
		textView = (TextView)view.findViewById(R.id.tv_edit_text);
		editText = (EditText)view.findViewById(R.id.editText);
		deleteBT=(TextView) view.findViewById(R.id.tv_close);
		clearButton = (Button)view.findViewById(R.id.clearBT);
		editText.addTextChangedListener(new ClearButtonWatcher(this));
		editText.setOnFocusChangeListener(new LineFocusListener(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
	}
	
	public void setLineNormal () {
		lineView.setFocusable(false);
		lineView.setBackgroundResource(R.color.edit_line_normal);
	}
	
	public void setLineSelected () {
		lineView.setFocusable(false);
		lineView.setBackgroundResource(R.color.edit_line_selected);
	}
	
	/**
	 * Returns the caption TextView's text, not what was typed; getEdtText reads the edit box and
	 * trims it, so "  ab " yields "ab".
	 */
	public String getText() {
		return textView.getText().toString();
	}
	public String getEdtText() {
		return editText.getText().toString().trim();
	}
	public TextView getDeleteBT() {
		return deleteBT;
	}
	public void setText(String editTextText) {
		textView.setText(editTextText);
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
	
	public void setEdtText(String text) {
		editText.setText(text);
	}
	
	public void setInputType(int type) {
		editText.setInputType(type);
	}
	
	public EditText getEditTextET(){
		return editText;
	}
}
