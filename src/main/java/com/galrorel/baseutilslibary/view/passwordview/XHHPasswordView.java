/*
 * Shows a row of password cells. The first cell is an ImeDeleteEditText that receives all typing,
 * and the others are plain TextViews separated by divider views, all masked by a
 * PasswordMaskTransformation. Characters are kept in the passwords array, one per cell. The text
 * watcher moves each newly typed character into the first empty slot, and the delete listener
 * clears the last filled slot. Both report to OnPasswordChangedListener, which also receives
 * onCompleted when the joined password reaches the cell count. Attributes are read before
 * inflation because the cell count sizes both arrays, and the array is saved and restored with the
 * instance state.
 */
package com.galrorel.baseutilslibary.view.passwordview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.a.a.a.b_2;
import com.a.a.a.a.a.c;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.baseutilslibary.R;

public class XHHPasswordView extends LinearLayout {
	private int passwordLength;
	/**
	 * Default size of 24. It goes to setTextSize, which takes scaled pixels, and to the hint's
	 * AbsoluteSizeSpan, which is in dip.
	 */
	private int textSize = 24;
	private int gridColor;
	private int lineColor;
	private int lineWidth;
	private ColorStateList textColor;
	private Drawable lineDrawable;
	private Drawable backgroundDrawable;
	private String passwordHint;
	private String maskChar;
	private int passwordType;

	private ImeDeleteEditText inputView;
	private PasswordTransformationMethod transformationMethod;

	/**
	 * Holds one character per cell, with null meaning an empty cell. Indices match textViews.
	 */
	private String[] passwords;
	private TextView[] textViews;
	private OnPasswordChangedListener passwordListener;






	public XHHPasswordView(Context context) {
		this(context, null);
	}

	public XHHPasswordView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XHHPasswordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs, defStyle);
		initView(context);
	}


	private void initAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHPasswordView, defStyle, 0);
		textColor = a.getColorStateList(R.styleable.XHHPasswordView_hs_pv_textColor);
		if (textColor == null) {
			textColor = ColorStateList.valueOf(getResources().getColor(android.R.color.primary_text_light));
		}
		// -1 marks the attribute as absent, which keeps the default size.
		int textSize_ = a.getDimensionPixelSize(R.styleable.XHHPasswordView_hs_pv_textSize, -1);
		if(textSize_!=-1) textSize = b_2.b(context, textSize_) ;
		lineWidth = (int) a.getDimension(R.styleable.XHHPasswordView_hs_pv_lineWidth, 1f);
		lineColor = a.getColor(R.styleable.XHHPasswordView_hs_pv_lineColor, 0xAA888888);
		gridColor = a.getColor(R.styleable.XHHPasswordView_hs_pv_gridColor, 0xffffffff);
		lineDrawable = a.getDrawable(R.styleable.XHHPasswordView_hs_pv_lineColor);
		// With no drawable from the attribute, dividers use a solid drawable of lineColor.
		if (lineDrawable == null) {
			lineDrawable = new ColorDrawable(lineColor);
		}

		// Must come after the gridColor, lineWidth and lineColor reads, because the background
		// drawable uses all three.
		backgroundDrawable = createBackgroundDrawable();
		passwordLength = a.getInt(R.styleable.XHHPasswordView_hs_pv_passwordLength, 6);

		maskChar = a.getString(R.styleable.XHHPasswordView_hs_pv_passwordTransformation);
		// A missing or empty mask falls back to a bullet.
		if(TextUtils.isEmpty(maskChar)) maskChar = "●";
		passwordHint = a.getString(R.styleable.XHHPasswordView_hs_pv_passwordHint);
		if(TextUtils.isEmpty(passwordHint)) passwordHint = "";
		// 0 means numeric, 1 text, 2 visible text and 3 web text. Any other value behaves like 0
		// in setCustomAttr.
		passwordType = a.getInt(R.styleable.XHHPasswordView_hs_pv_passwordType,0);
		a.recycle();
		passwords = new String[passwordLength];
		textViews = new TextView[passwordLength];
	}

	private void initView(final Context context) {
		// Calls super because this class's own setBackgroundDrawable ignores its argument.
		super.setBackgroundDrawable(backgroundDrawable);
		// 0 disables LinearLayout's own dividers; divider views are added by hand in inflateViews.
		setShowDividers(0);
		setOrientation(LinearLayout.HORIZONTAL);

		transformationMethod = new PasswordMaskTransformation(maskChar);

		inflateViews(context);
	}

	// The first cell is the real input; the remaining cells are display-only text views
	@SuppressLint("InflateParams")
	private void inflateViews(final Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_hspasswordview, this);
		inputView = (ImeDeleteEditText) findViewById(R.id.inputView);
		c.a((Activity) context).a();
		// Limits the width in ems, not the number of characters; the text watcher handles extra
		// characters.
		inputView.setMaxEms(passwordLength);
		inputView.addTextChangedListener(textWatcher);
		inputView.setDelKeyEventListener(deleteListener);
		setCustomAttr(inputView);
		// Cell 0 is the input, so it shares index 0 with the passwords array.
		textViews[0] = inputView;
		// With six cells, five divider/text-view pairs are added after the input. Each divider is
		// lineWidth pixels wide and each text view takes weight 1.
		for(int tvIndex = 1; tvIndex < passwordLength; tvIndex++) {
			View divider = inflater.inflate(R.layout.view_hspasswordview_divider, null);
			LinearLayout.LayoutParams dividerParam=new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT);
			divider.setBackgroundDrawable(lineDrawable);
            addView(divider, dividerParam);
			TextView textView = (TextView) inflater.inflate(R.layout.view_hspasswordview_textview, null);
			setCustomAttr(textView);
			addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			textViews[tvIndex] = textView;
		}
		
		// Tapping anywhere on the row focuses the input and opens the keyboard.
		setOnClickListener(clickListener);
	}

	private void setCustomAttr(TextView textView) {
		if (textColor != null) {
			textView.setTextColor(textColor);
		}
		textView.setTextSize(textSize);
		if (! TextUtils.isEmpty(passwordHint) ){
			SpannableStringBuilder ssString = new SpannableStringBuilder(passwordHint);
			ssString.setSpan(new AbsoluteSizeSpan(textSize, true),
					0, passwordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssString.setSpan(new StyleSpan(Typeface.BOLD),
					0, passwordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssString.setSpan(new ForegroundColorSpan(getResources().getColor(android.R.color.black)),
					0, passwordHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


			textView.setHint(ssString);
		}
		// Numeric password input is the default. Display cells get the same input type as the
		// input cell.
		int inputCode = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
		switch (passwordType){
			case 1:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
				break;
			case 2:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
				break;
			case 3:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
				break;
		}
		textView.setInputType(inputCode);
		textView.setTransformationMethod(transformationMethod);
	}

	private GradientDrawable createBackgroundDrawable() {
		GradientDrawable gradient = new GradientDrawable();
		gradient.setColor(gridColor);
		gradient.setStroke(lineWidth, lineColor);
		gradient.setCornerRadius(b_2.a(getContext(), 4f));
		return gradient;
	}

	private void showKeyboard() {
		inputView.setFocusable(true);
		inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// 1 is InputMethodManager.SHOW_IMPLICIT.
		inputManager.showSoftInput(inputView, 1);
	}

	private OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			showKeyboard();
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	



	// Removes the last entered character
	private ImeDeleteEditText.DelKeyListener deleteListener = new ImeDeleteEditText.DelKeyListener(){
		@Override
		public void onDelete() {
			// Walks back from the last cell, clearing empty cells on the way and emptying the
			// first filled cell it finds. For example, with "123" entered in six cells, slot 2
			// becomes null and the password reads "12". If every cell is empty, nothing is
			// reported.
			for(int pi = passwords.length - 1; pi>= 0; pi--) {
				if(passwords[pi] != null){
					passwords[pi] = null;
					textViews[pi].setText(null);
					notifyPasswordChanged();
					break;
				} else {
					textViews[pi].setText(null);
				}
			}
		}
	};



	// The input cell only ever holds the first character; a second typed character
	// is moved into the next empty cell and the input is reset to the first one
	private TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			// A single character in the input is stored as the first slot.
			String text = s == null ? null : s.toString();
			if (text != null) {
                if(text.length()==1){
                    passwords[0] = text;
					notifyPasswordChanged();
                } else if (text.length() == 2) {
					// If count is 1, one character was typed at start and it is taken; otherwise
					// the second character is taken. For example, with "1" in the input and "2"
					// typed after it, start is 1, newText is "2", and "2" lands in the first null
					// slot.
					String newText = count == 1 ? text.substring(start, start + 1) : text.substring(1);
					for(int i = 0; i < passwords.length; i++) {
						if(passwords[i] == null) {
							passwords[i] = newText;
							textViews[i].setText(newText);
							notifyPasswordChanged();
							break;
						}
					}
                    // The watcher is detached while the input is reset to slot 0's character, so
                    // the reset does not re-enter it. The cursor is then placed after that
                    // character.
                    inputView.removeTextChangedListener(this);
                    inputView.setText(passwords[0]);
                    if(inputView.getText().length() >= 1){
                        inputView.setSelection(1);
                    }
                    inputView.addTextChangedListener(this);
				}
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
	};
	
	@Deprecated
	private OnKeyListener keyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				
				if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
					deleteListener.onDelete();
					return true;
					
				}
			}
			
			return false;
		}
	};

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
        // The parent state is nested under its own key so onRestoreInstanceState can unwrap it
        // before passing it to super.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
		bundle.putStringArray("passwordArr", passwords);
		return bundle;
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            passwords = bundle.getStringArray("passwordArr");
			state = bundle.getParcelable("instanceState");
            inputView.removeTextChangedListener(textWatcher);
            // getPassWord runs before setPassword clears the array, so the joined string survives
            // the clear and is redrawn into the cells with the watcher detached.
            setPassword(getPassWord());
            inputView.addTextChangedListener(textWatcher);
		}
		
		super.onRestoreInstanceState(state);
	}
	
	private void setError(String error) {
		inputView.setError(error);
	}

	/**
	 * Joins the filled slots in order, skipping nulls.
	 */
	public String getPassWord() {
		StringBuilder sb = new StringBuilder();
		for(int pi = 0; pi < passwords.length; pi++) {
			if(passwords[pi] != null){
				sb.append(passwords[pi]);
			}
		}
		return sb.toString();
	}
	
	public void clearPassword(){
		for(int pi = 0; pi < passwords.length; pi++) {
			passwords[pi] = null;
            textViews[pi].setText(null);
        }
	}

	/**
	 * Characters beyond the cell count are dropped. For example, "1234567" with six cells keeps
	 * "123456".
	 */
	public void setPassword(final String pass) {
		clearPassword();
		if(!TextUtils.isEmpty(pass)){
            char[] passwordChars = pass.toCharArray();
			for (int pi = 0; pi < passwordChars.length; pi++){
				if(pi < passwords.length) {
					passwords[pi] = passwordChars[pi]+"";
					textViews[pi].setText(passwords[pi]);
				}
			}
		}
	}
	
	public void setPasswordVisibility(boolean visible) {
        for (TextView textView : textViews) {
            // A null transformation shows the plain characters. For the input cell, the cursor is
            // moved to the end of its text.
            textView.setTransformationMethod(visible ? null : transformationMethod);
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(((EditText) textView).getText().length());
            }
        }
	}
	
	private boolean getPassWordVisibility() {
		// Visibility is inferred from cell 0 having no transformation.
		return textViews[0].getTransformationMethod() == null;
	}
	
	public void setOnPasswordChangedListener(OnPasswordChangedListener passwordListener) {
		this.passwordListener = passwordListener;
	}

	private void notifyPasswordChanged()
	{
		if (passwordListener != null)
		{
			String password = getPassWord();
			passwordListener.onChanged(password);
			// onCompleted follows onChanged whenever the joined length equals the cell count.
			if (password.length() == passwordLength)
			{
				passwordListener.onCompleted(password);
			}
		}
	}

	public void setPasswordType(PasswordType passwordType){
		// Visibility is captured before the input types change and reapplied afterwards, since
		// setInputType can change the transformation method.
		boolean visibility = getPassWordVisibility();
		int inputCode = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
		switch (passwordType) {
			case TEXT:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
				break;
			case TEXTVISIBLE:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
				break;
			case TEXTWEB:
				inputCode = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
				break;
		}
		for (TextView textView : textViews) {
			textView.setInputType(inputCode);
		}
		setPasswordVisibility(visibility);
	}

	@Override
	public void setBackground(Drawable background) {
	}

	@Override
	public void setBackgroundColor(int color) {
	}

	@Override
	public void setBackgroundResource(int resid) {
	}

    @Override
    public void setBackgroundDrawable(Drawable background) {
    }

	@SuppressWarnings("unused")
	public interface OnPasswordChangedListener {

		void onChanged(String password);

		void onCompleted(String password);

	}


    /**
     * Declared in the same order as the XML passwordType values 0 to 3.
     */
    public enum PasswordType{
        NUMBER,TEXT,TEXTVISIBLE,TEXTWEB
    }


}
