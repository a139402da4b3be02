/*
 * Sets up state for a NumberTicker task: animateNumber parses the target from text, resets
 * currentValue and tickCount, wraps this view and an integer NumberFormat in a NumberTicker, and
 * posts it on the caller's Handler 15 ms later.
 */
package com.renvetor.atourong.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.NumberFormat;

public class AutoNumber extends TextView {
	Handler handler;
	Runnable updateTask = null;
	int targetValue;
	int currentValue;
	int tickCount = 0;

	public AutoNumber(Context context, Handler handler) {
		super(context);
	}
	

	public AutoNumber(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	
	public AutoNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void animateNumber(CharSequence text, BufferType type, Handler hand) {
		updateTask = null;
		handler = hand;
		currentValue = 0;
		// Integer.valueOf throws NumberFormatException for text such as "1,200" or "abc", so
		// nothing is posted in that case.
		targetValue = Integer.valueOf(text.toString());

		NumberFormat formatter = NumberFormat.getIntegerInstance();
		formatter.setMinimumFractionDigits(0);
		tickCount = 0;
		updateTask = new NumberTicker(this, formatter);       
		handler.postDelayed(updateTask, 15);	
	}

	@Override
	public CharSequence getText() {
		return super.getText();
	}
		
	
;}
