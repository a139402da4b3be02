/*
 * TextView subclass with no behavior of its own; its three constructors pass straight to TextView
 * so it can be created in code or from XML, with or without a default style.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HelpCenterTextView extends TextView {

	public HelpCenterTextView(Context context) {
		super(context);
	}

	public HelpCenterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HelpCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
