/*
 * A compound input field that inflates a layout holding an icon, an EditText and a delete button,
 * and reformats what the user types according to a text type read from XML attributes. A single
 * TextWatcher drives the formatting: beforeTextChanged snapshots the old text, onTextChanged
 * records or trims the new text, and afterTextChanged regroups bank card digits, toggles the
 * delete button and notifies the optional change listener. Focus changes are forwarded to a second
 * optional listener, and the delete button clears the text, which runs the same watcher path.
 */
package com.galrorel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.common.R;

import java.lang.reflect.Method;

public class CombinedEditText extends LinearLayout {
    private ImageView iconView;
    private View container;
    private EditText editText;
    private ImageView deleteButton;

    /**
     * Chosen once from the cetTextType attribute; it stays DEFAULT when the view is built in code
     * without attributes, and later setInputType calls change the keyboard but not this formatting
     * mode.
     */
    private TextType textType = TextType.DEFAULT;

    private OnTextChangedListener textChangedListener;

    private OnFocusChangedListener focusChangedListener;

    /**
     * Only consulted by the DECIMAL_NUMBER leading-zero rule; when false, text such as "05" is
     * left as typed.
     */
    private boolean flagInput = true;

    public CombinedEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public CombinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setOnEditTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    public void setOnEditTextFocusChangedListener(OnFocusChangedListener listener) {
        this.focusChangedListener = listener;
    }

    public void setEdtSelection(int length) {
        editText.setSelection(length);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with attach set to true, so the inner views become children of this layout and
        // can be found from either the returned view or this.
        View view = LayoutInflater.from(context).inflate(R.layout.edit_text_combined, this, true);
        container = view.findViewById(R.id.rlContainer);
        iconView = (ImageView) view.findViewById(R.id.ivIcon);
        editText = (EditText) view.findViewById(R.id.etInput);
        deleteButton = (ImageView) this.findViewById(R.id.btnDelete);

        // Must follow the lookups above because it sets the input type on editText.
        applyAttributes(context, attrs);
        editText.setFocusable(true);
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            // These fields live across watcher calls and are only written in BANKCARD mode, so the
            // three callbacks share state through them.
            int beforTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;

            StringBuffer buffer = new StringBuffer();

            // number of spaces in the text before the change
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                switch (textType) {
                    case BANKCARD:
                        onTextLength = arg0.length();

                        // beforeTextChanged empties the buffer on every change, so after this
                        // append it holds exactly the new full text.
                        buffer.append(arg0.toString());

                        // The toggle also stops the regrouping from repeating: setText in
                        // afterTextChanged runs the watcher again while isChanged is still true,
                        // and whichever branch that nested call takes leaves isChanged false, so
                        // the nested afterTextChanged skips regrouping. Texts of three characters
                        // or fewer never need a separator.
                        if (onTextLength != beforTextLength && onTextLength > 3) {
                            if(!isChanged) {
                                isChanged = true;
                            } else {
                                isChanged = false;
                            }
                        } else {
                            isChanged = false;
                        }
                        break;
                    case DECIMAL_NUMBER:
                        // keep at most two digits after the decimal point
                        if(arg0.toString().contains(".")){
                            // Counts characters after the first dot; for "12.345" that is 6-1-2 =
                            // 3, so the text is cut to subSequence(0, 5), giving "12.34" with the
                            // cursor at the end.
                            if(arg0.length()-1-arg0.toString().indexOf(".")>2){
                                arg0 = arg0.toString().subSequence(0, arg0.toString().indexOf(".")+3);
                                editText.setText(arg0);
                                editText.setSelection(arg0.length());
                            }
                        }
                        // A lone "." becomes "0." and the cursor is placed after the dot at index
                        // 2.
                        if(arg0.toString().trim().equals(".")){
                            arg0 = "0" + arg0;
                            editText.setText(arg0);
                            editText.setSelection(2);
                        }
                        // no further digits after a leading zero unless a decimal point follows
                        if(arg0.toString().startsWith("0") && arg0.toString().trim().length()>1){
                            if (isFlagInput() && !arg0.toString().substring(1, 2).equals(".")){
                                editText.setText(arg0.subSequence(0, 1));
                                editText.setSelection(1);
                            }
                        }
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                switch (textType) {
                    case BANKCARD:
                        // Records the old length and space count so onTextChanged can detect a
                        // real length change and afterTextChanged can shift the cursor by the
                        // number of separators added.
                        beforTextLength = arg0.length();
                        if (buffer.length() > 0) {
                            buffer.delete(0, buffer.length());
                        }
                        spaceCount = 0;
                        for (int i = 0; i < arg0.length(); i++) {
                            if (arg0.charAt(i) == ' ') {
                                spaceCount++;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            char[] tempChar;

            @Override
            public void afterTextChanged(Editable arg0) {
                switch (textType) {
                    case BANKCARD:
                        // regroup the card number into blocks of four digits separated by spaces
                        if (isChanged) {
                            // Taken before setText replaces the content, so it reflects where the
                            // user was typing.
                            location = editText.getSelectionEnd();
                            int index = 0;
                            // Strips every space first so the digits can be regrouped from scratch
                            // regardless of where the user inserted or deleted.
                            while (index < buffer.length()) {
                                if (buffer.charAt(index) == ' ') {
                                    buffer.deleteCharAt(index);
                                } else {
                                    index++;
                                }
                            }

                            index = 0;
                            int tempInt = 0;
                            // Inserting at each index where index+1 is a multiple of five places a
                            // space after every four digits: "123456789" becomes "1234 5678 9",
                            // with tempInt ending at 2.
                            while (index < buffer.length()) {
                                if (((index + 1) % 5) == 0) {
                                    buffer.insert(index, ' ');
                                    tempInt++;
                                }
                                index++;
                            }

                            // Only a net gain of separators moves the cursor; typing the fifth
                            // digit into "1234" gives spaceCount 0, tempInt 1, so the cursor moves
                            // from 5 to 6, landing after "1234 5".
                            if (tempInt > spaceCount) {
                                location += (tempInt - spaceCount);
                            }

                            tempChar = new char[buffer.length()];
                            buffer.getChars(0, buffer.length(), tempChar, 0);
                            String str = buffer.toString();
                            // Clamped to 0..length because the adjusted position can pass the end
                            // of the regrouped text.
                            if (location > str.length()) {
                                location = str.length();
                            } else if (location < 0) {
                                location = 0;
                            }

                            editText.setText(str);
                            Editable etable = editText.getText();
                            Selection.setSelection(etable, location);
                            // Cleared after setText so the next user edit starts a fresh toggle
                            // cycle.
                            isChanged = false;
                        }
                        if (arg0.length() > 0) {
                            deleteButton.setVisibility(VISIBLE);
                        } else {
                            deleteButton.setVisibility(GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Runs for every text type, so the delete button is shown whenever the field has
                // any text and hidden when it is empty.
                if (arg0.length() > 0) {
                    deleteButton.setVisibility(VISIBLE);
                } else {
                    deleteButton.setVisibility(GONE);
                }

                // Called after any formatting has been applied; the callback takes no arguments,
                // so listeners read the current value through getText or getEdtText.
                if (null != textChangedListener) {
                    textChangedListener.onTextChanged2();
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(null != focusChangedListener){
                    focusChangedListener.onFocusChanged(v, hasFocus);
                }
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing the text goes through the watcher, which hides the delete button and
                // notifies the change listener.
                editText.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The icon only becomes visible once an image is set.
     */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
    }

    public int getLengh() {
        return editText.length();
    }

    /**
     * Replaces any filters already on the field with a single length cap.
     */
    public void setEtInputLengh(int length){
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The attribute value is used as an ordinal into TextType, so the enum constant order
        // defines the mapping and a missing attribute yields 0, which is DEFAULT.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CombinedEditText);

        textType = TextType.values()[typedArray.getInt(R.styleable.CombinedEditText_cetTextType, 0)];
        // Recycled right after reading, since the only value needed is already stored in textType.
        typedArray.recycle();
        switch (textType) {
            case BANKCARD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case ONLY_NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case DECIMAL_NUMBER:
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUM_PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setTextSize(int size) {
        editText.setTextSize(size);
    }

    public void setBackground(int id) {
        editText.setBackgroundResource(id);
    }

    /**
     * Limits the field's width in ems; the number of characters is capped separately by
     * setEtInputLengh.
     */
    public void setmaxLengthEt(int maxLengthEt) {
        editText.setMaxEms(maxLengthEt);
    }

    private enum TextType {
        DEFAULT,
        BANKCARD,
        ONLY_NUMBER,
        DECIMAL_NUMBER,
        PASSWORD,
        NUM_PASSWORD
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(SpannedString hint) {
        editText.setHint(hint);
    }

    /**
     * Trimmed, so in BANKCARD mode a trailing separator space is dropped but the inner spaces
     * remain.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the live editable, so changes made through it run the TextWatcher like typed input.
     */
    public Editable getEdit() {
        return editText.getEditableText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public interface OnTextChangedListener {
        void onTextChanged2();
    }

    public interface OnFocusChangedListener {
        void onFocusChanged(View v, boolean hasFocus);
    }

    /** Input comes only from an in-app keypad: the field keeps its cursor but never opens the system keyboard. */
    public void disableSystemKeyboard() {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Overrides the input type chosen from attributes while leaving textType and its formatting in
     * place.
     */
    public void setInputType(int text) {
        editText.setInputType(text);
    }

    public void setInputTypeCode(int type) {
        editText.setInputType(type);
    }

    private boolean isFlagInput() {
        return flagInput;
    }

    public void setFlagInput(boolean flagInput) {
        this.flagInput = flagInput;
    }

    public String getEdtText() {
        return editText.getText().toString().trim();
    }

    public void setEdtText(String str){
        editText.setText(str);
    }

    public void setContainerBackground() {
        container.setBackgroundResource(R.drawable.common_rl_bg);
    }

    // keeps the soft keyboard from showing when the input gains focus
    public void hideSoftInput() {
        // On API 10 and below the field stops accepting soft keyboard input entirely through
        // TYPE_NULL.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            // Both method names are tried through reflection and any exception is ignored, so
            // where neither method exists the call has no effect.
            try {
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }

            try {
                setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }
}
