/*
 * Enables a button from text watchers on input fields and keeps its text color in step. bindInputs
 * records in the shared flags firstEmpty and secondEmpty whether the first two fields are empty,
 * and enables the button only when both hold text. bindInput enables the button whenever its one
 * field has text. The button must come from the one-argument constructor, since every watcher
 * calls it directly.
 */
package com.galrorel.login.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.galrorel.login.R;

public class ButtonEnableBinder {
	/**
	 * 一直有效
	 */
	protected boolean enabled = true;
	private Button button;
	/**
	 * Both flags start true, so bindInputs enables nothing until each of its watchers has seen
	 * text.
	 */
	private boolean firstEmpty = true;
	private boolean secondEmpty = true;

	public ButtonEnableBinder() {
	}

	public ButtonEnableBinder(Button button) {
		this.button = button;
	}

	/**
	 * Only the first two fields are watched; fewer than two arguments throws
	 * ArrayIndexOutOfBoundsException, and extra arguments are ignored.
	 */
	public void bindInputs(EditText... editTexts) {
		editTexts[0].addTextChangedListener(new TextWatcher() {
			private CharSequence lastText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// beforeTextChanged passes the old text, so the button briefly reflects the state
				// before the edit until onTextChanged and afterTextChanged apply the new text.
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void afterTextChanged(Editable s) {

				updateEnabled(lastText);
			}

			void updateEnabled(CharSequence newtext) {
				// Emptiness rests on the length check, so clearing field one disables the button
				// even when field two still has text.
				if ("".equals(newtext) || newtext.length() == 0) {
					firstEmpty = true;
					button.setEnabled(false);
					updateTextColor(button);
					return;
				}
				firstEmpty = false;
				if (!secondEmpty) {
					button.setEnabled(true);
					updateTextColor(button);
					return;
				}
			}
		});
		editTexts[1].addTextChangedListener(new TextWatcher() {
			private CharSequence lastText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateEnabled(lastText);
			}

			public void updateEnabled(CharSequence newtext) {
				if ("".equals(newtext) || newtext.length() == 0) {
					secondEmpty = true;
					button.setEnabled(false);
					updateTextColor(button);
					return;
				}
				secondEmpty = false;
				if (!firstEmpty) {
					button.setEnabled(true);
					updateTextColor(button);
					return;
				}
			}
		});
	}

	public void bindInput(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			private CharSequence lastText;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				lastText = s;
				updateEnabled(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateEnabled(lastText);
			}

			public void updateEnabled(CharSequence newtext) {
				if ("".equals(newtext) || newtext.length() == 0) {
					button.setEnabled(false);
					updateTextColor(button);
					return;
				} else {
					button.setEnabled(true);
					updateTextColor(button);
				}
			}
		});
	}

	/**
	 * Reads isEnabled, so it must follow setEnabled to pick white or the disabled color.
	 */
	private void updateTextColor(Button btn) {
		if (btn.isEnabled()) {
			btn.setTextColor(btn.getContext().getResources()
					.getColor(R.color.white));
		} else {
			btn.setTextColor(btn.getContext().getResources()
					.getColor(R.color.login_unable_click_txt));
		}
	}
}
