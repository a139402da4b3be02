/*
 * Wraps an inflated layout of an EditText, bottom line, icon, delete button and note text, and
 * adds behavior according to a text type read from XML attributes. One text watcher regroups
 * bank-card digits into blocks of four and limits decimals to two fraction digits with
 * leading-zero rules. It shows the delete button only while there is text and then notifies an
 * optional change listener. The focus listener toggles the note, the delete button and the line
 * color before notifying its own listener. The delete button clears the text and then notifies the
 * delete listener.
 */
package com.galrorel.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.login.R;

/**
 * 底部有线的edittext
 */
public class BottomLineEditText2 extends LinearLayout {

    /**
     * Stays DEFAULT when the view is built without attributes, since applyTextType reads a type
     * only when attrs is non-null.
     */
    private TextType textType = TextType.DEFAULT;
    private EditText editText;
    private View bottomLine;
    private RelativeLayout container;
    private ImageView iconView;
    private Button deleteButton;
    private OnEditTextChangedListener textChangedListener;
    private OnEditTextFocusChangedListener focusChangedListener;
    private OnDelBtnClickedListener delClickListener;
    private TextView noteText;

    public BottomLineEditText2(Context context) {
        // Passing null attrs leaves the type DEFAULT and the EditText's input type untouched.
        this(context, null);
    }

    public BottomLineEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * 初始化界面
     *
     * @param context
     * @param attrs
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.edit_text_bottom_line2, this, true);
        bottomLine = contentView.findViewById(R.id.vBottomLine);
        container = (RelativeLayout) contentView.findViewById(R.id.rlContainer);
        iconView = (ImageView) contentView.findViewById(R.id.ivIcon);
        editText = (EditText) contentView.findViewById(R.id.etInput);
        deleteButton = (Button) contentView.findViewById(R.id.btnDelete);
        noteText = (TextView) contentView.findViewById(R.id.tvNote);
        applyTextType(context, attrs);

        editText.addTextChangedListener(new TextWatcher() {
            // State shared by the three callbacks of one edit: lastLength comes from before the
            // change, newLength and sb_new (a copy of the new text) come from during it, and
            // isNeedFormart tells afterTextChanged to regroup.
            char[] chars;
            int lastLength = 0;
            int newLength = 0;
            boolean isNeedFormart = false;
            int selectionEndIndex = 0;

            StringBuffer sb_new = new StringBuffer();

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                switch (textType) {
                    case BANKCARD:
                        // Emptying sb_new here makes the append in onTextChanged hold only the
                        // current text.
                        lastLength = s.length();
                        if (sb_new.length() > 0)
                            sb_new.delete(0, sb_new.length());
                        break;
                    default:
                        break;

                }

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (textType) {
                    case BANKCARD:
                        newLength = s.length();
                        sb_new.append(s.toString());
                        // No regroup happens when the length is unchanged, when the text has three
                        // or fewer characters, or when a regroup is already under way. In that
                        // last case the flag is cleared, so the nested pass does nothing.
                        if (newLength == lastLength || newLength <= 3 || isNeedFormart) {
                            isNeedFormart = false;
                            return;
                        }
                        isNeedFormart = true;
                        break;
                    case DECIMAL_NUMBER:
//                        使edittext只能输入两位小数
                        if (s.toString().contains(".")) {
                            // Keeps at most two characters after the dot. For "12.345" the dot is
                            // at index 2 and 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0,
                            // 5), which is "12.34", and the cursor moves to the end.
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString()
                                        .subSequence(0,
                                                s.toString().indexOf(".") + 3);
                                editText.setText(s);
                                editText.setSelection(s.length());
                            }
                        }
//                        只输入点时在前面补0
                        if (s.toString().equals(".")) {
                            // A lone "." becomes "0.", with the cursor at index 2, after the dot.
                            s = "0" + s;
                            editText.setText(s);
                            editText.setSelection(2);
                        }

//                        如果第一个数字为0，第二个不为点，就不允许输入
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                editText.setText(s.subSequence(0, 1));
                                editText.setSelection(1);
                            }
                        }
                        break;
                    default:
                        break;
                }

            }

            public void afterTextChanged(Editable s) {
                switch (textType) {
                    case BANKCARD:
                        if (isNeedFormart) {
                            selectionEndIndex = editText.getSelectionEnd();
                            int i = 0;
                            // Strips every space so the digits are regrouped from scratch; "1234
                            // 56789" becomes "123456789".
                            while (i < sb_new.length()) {
                                if (sb_new.charAt(i) == ' ') {
                                    sb_new.deleteCharAt(i);
                                } else {
                                    i++;
                                }
                            }
                            // The loop rereads the growing length and inserts a space wherever (j
                            // + 1) % 5 == 0, which falls at indexes 4, 9, 14 and so on. So
                            // "123456789" becomes "1234 5678 9", and exactly eight digits get no
                            // trailing space.
                            for (int j = 0; j < sb_new.length(); j++) {
                                if ((j + 1) % 5 == 0) {
                                    sb_new.insert(j, ' ');
                                }
                            }
                            // Places the cursor after the same digits as typed, past the spaces
                            // between them; a cursor that ends a group of four stays before its
                            // space.
                            int digitsBefore = 0;
                            for (int k = 0; k < selectionEndIndex && k < s.length(); k++) {
                                if (s.charAt(k) != ' ') {
                                    digitsBefore++;
                                }
                            }
                            // Four digits before the cursor give 4 + 3 / 4 = 4, which is before
                            // the space; five digits give 5 + 4 / 4 = 6, which is after "1234 5".
                            // With no digits, (0 - 1) / 4 truncates to 0, so the cursor goes to 0.
                            selectionEndIndex = digitsBefore + (digitsBefore - 1) / 4;

                            chars = new char[sb_new.length()];
                            sb_new.getChars(0, sb_new.length(), chars, 0);

                            String str = sb_new.toString();
                            // Clamps the cursor into the rebuilt text so Selection.setSelection
                            // gets a valid index.
                            if (selectionEndIndex > str.length()) {
                                selectionEndIndex = str.length();
                            } else if (selectionEndIndex < 0) {
                                selectionEndIndex = 0;
                            }
                            // setText re-enters this watcher while isNeedFormart is still true, so
                            // the nested onTextChanged returns early and the nested
                            // afterTextChanged skips regrouping. The flag is then cleared again
                            // below.
                            editText.setText(str);
                            Editable et = editText.getText();
                            Selection.setSelection(et, selectionEndIndex);
                            isNeedFormart = false;
                        }
                        if (s.length() > 0) {
                            deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }

                // Applies to every text type: the delete button shows only while the field holds
                // text, and then the change listener, if set, is notified.
                if (s.length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }

                if (textChangedListener != null) {
                    textChangedListener.onEditTextChanged();
                }
            }

        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The note shows only while the field is focused and the note's text is not equal
                // to "". The delete button shows only while the field is focused and non-empty, so
                // losing focus hides both.
                if (hasFocus && !noteText.getText().equals("")) {
                    noteText.setVisibility(VISIBLE);
                } else {
                    noteText.setVisibility(GONE);
                }
                if (hasFocus && editText.getText().toString().length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                if (hasFocus) {
                    bottomLine.setBackgroundResource(R.color.common_txt_gray_one);
                } else {
                    bottomLine.setBackgroundResource(R.color.common_common_gray_two);
                }
                if (focusChangedListener != null) {
                    focusChangedListener.onFocusChanged(v, hasFocus);
                }
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing the text fires the watcher, which hides the delete button and notifies
                // the change listener before the delete listener runs.
                editText.setText("");
                if (delClickListener != null) {
                    delClickListener.onDeleteClicked(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 应用输入框类型
     */
    private void applyTextType(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomLineEditText2);
            // The attribute's integer indexes TextType.values() directly, so it must follow the
            // enum's declared order, from 0 for DEFAULT to 5 for NUM_PASSWORD. A missing attribute
            // gives 0, which is DEFAULT, and a value outside 0 to 5 throws
            // ArrayIndexOutOfBoundsException.
            int val = ta.getInt(R.styleable.BottomLineEditText2_cetTextType, 0);
            this.textType = TextType.values()[val];
            ta.recycle();
            switch (textType) {
                case BANKCARD:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case ONLY_NUMBER:
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case DECIMAL_NUMBER:
                    // The decimal flag allows a dot key; the two-fraction-digit rule is enforced
                    // by the watcher.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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
    }

    @Override
    public float getY() {
        int[] leftTop = new int[2];
        container.getLocationInWindow(leftTop);
        return leftTop[1];
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setIcon(Drawable drawable) {
        iconView.setBackgroundDrawable(drawable);
        iconView.setVisibility(VISIBLE);
    }

    /**
     * 设置输入内容变化监听器
     *
     * @param listener
     */
    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * 设置输入框焦点监听器
     *
     * @param listener
     */
    public void setOnEditTextFocusChangedListener(OnEditTextFocusChangedListener listener) {
        this.focusChangedListener = listener;
    }

    /**
     * 设置删除按钮点击监听器
     *
     * @param listener
     */
    public void setOnDelBtnClickedListener(OnDelBtnClickedListener listener) {
        this.delClickListener = listener;
    }

    /**
     * 输入文本
     *
     * @param text
     */
    public void setText(String text) {
        // Goes through the watcher just like typed input: for a bank card, a length change above
        // three characters is regrouped, and the change listener is notified.
        editText.setText(text);
    }

    /**
     * Setting a focus listener on the returned EditText replaces the one installed here, which
     * drives the note, the delete button and the line color.
     */
    public EditText getET() {
        return editText;
    }

    public Button getDeleteBT() {
        return deleteButton;
    }

    public TextView getNoteTv() {
        return noteText;
    }

    public void setTextSize(int size) {
        editText.setTextSize(size);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setHint(SpannedString hint) {
        editText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        editText.setHintTextColor(color);
    }

    public String getEdtText() {
        return editText.getText().toString();
    }

    public interface OnEditTextChangedListener {
        /**
         * 在内容发生变化时被调用
         */
        void onEditTextChanged();
    }

    public interface OnEditTextFocusChangedListener {
        /**
         * 在输入框焦点发生变化时被调用
         *
         * @param view     输入框
         * @param hasFocus 是否获得焦点
         */
        void onFocusChanged(View view, boolean hasFocus);
    }

    public interface OnDelBtnClickedListener {
        /**
         * 在删除按钮被点击时被调用
         *
         * @param view
         */
        void onDeleteClicked(View view);
    }


    /**
     * 输入框类型
     */
    private enum TextType {
        /**
         * applyTextType picks the constant by the XML integer's index, so reordering or inserting
         * constants changes which type each layout gets.
         */
        DEFAULT, BANKCARD, ONLY_NUMBER, DECIMAL_NUMBER, PASSWORD, NUM_PASSWORD
    }
}
