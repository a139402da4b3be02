/*
 * A single-line edit box whose editor action fires a search callback. Either the keyboard's search
 * action or an enter key-down counts as a search. The event is consumed whether or not a listener
 * is set, and other actions are left to the default handling.
 */
package com.renvetor.atourong.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The products tab's search box: a one-line edit box whose keyboard key reads "search"; pressing
 * it (or enter) tells the OnSearchClickListener.
 */
public class CustomEditTextCenter extends EditText {

    /** Told when the user asks to search for what the box holds. */
    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    /**
     * At most one listener; null, the initial value, means searches are consumed silently.
     */
    private OnSearchClickListener searchClickListener;

    public CustomEditTextCenter(Context context) {
        super(context);
        init();
    }

    public CustomEditTextCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditTextCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The box is single line, so enter does not insert a newline and the keyboard can show the
        // search action.
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the soft keyboard sends only the action id. Counting
                // enter on key-down alone keeps one press from firing twice, once on down and once
                // on up.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (searchClickListener != null) {
                        searchClickListener.onSearchClick(CustomEditTextCenter.this);
                    }
                    // Returning true consumes the action even when no listener is set.
                    return true;
                }
                // Any other action falls through to the box's default handling.
                return false;
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchClickListener = listener;
    }
}
