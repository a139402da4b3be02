/*
 * A single-line EditText whose editor action listener turns the keyboard's search action, or an
 * enter key press, into a call to the OnSearchClickListener. searching is true only while that
 * call runs, and focused mirrors the last focus change passed to onFocusChange.
 */
package com.galrorel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Search box: an EditText whose keyboard action is "search". The search action (or the enter key)
 * calls the OnSearchClickListener. focused and searching are kept for the screen: onFocusChange
 * sets focused, and searching is true while a search is being made.
 */
public class SearchText extends EditText implements View.OnFocusChangeListener {

    public interface OnSearchClickListener {
        void onSearchClick(View v);
    }

    /**
     * Public fields for the screen to read; nothing in this class reads them.
     */
    public boolean focused;
    public boolean searching;
    private OnSearchClickListener searchClickListener;

    public SearchText(Context context) {
        this(context, null);
    }

    public SearchText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the ACTION_DOWN of enter counts, so the up event of the same press does not
                // start a second search.
                boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN);
                if (search && searchClickListener != null) {
                    searching = true;
                    // finally resets searching even when the listener throws.
                    try {
                        searchClickListener.onSearchClick(SearchText.this);
                    } finally {
                        searching = false;
                    }
                    // Returning true consumes the action; with no listener, false leaves it to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
    }
}
