/*
 * An EditText that reports Delete presses to a DelKeyListener. It wraps the keyboard's input
 * connection so that both DEL key events and single-character deleteSurroundingText calls reach
 * the listener. When a listener is set, the DEL press is consumed instead of editing the text.
 * Without a listener, events pass through unchanged.
 */
package com.galrorel.baseutilslibary.view.passwordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class ImeDeleteEditText extends EditText {
	private DelKeyListener delKeyListener;


	public ImeDeleteEditText(Context context) {
		super(context);
	}

	public ImeDeleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImeDeleteEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Every connection the keyboard opens goes through the wrapper, which is created as
		// mutable.
		return new DelKeyConnection(super.onCreateInputConnection(outAttrs),true);
	}

	public void setDelKeyEventListener(DelKeyListener listener){
		this.delKeyListener = listener;
	}

	private class DelKeyConnection extends InputConnectionWrapper {

		public DelKeyConnection(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		// Some soft keyboards delete via deleteSurroundingText instead of sending DEL key events
		@Override
		public boolean deleteSurroundingText(int before, int after) {
			// Only a one-character backward delete becomes a DEL down/up pair. The call reports
			// success only if both events do.
			if (before == 1 && after == 0) {
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
						&& sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}
			return super.deleteSurroundingText(before, after);
		}

		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			// Only the down event calls onDelete, so a converted down/up pair fires the listener
			// once.
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				if (delKeyListener != null) {
					delKeyListener.onDelete();
					return true;
				}
			}
			return super.sendKeyEvent(event);

		}
	}



	public interface DelKeyListener{
		void onDelete();
	}
	
}
