/*
 * Single-line EditText that shows a clear icon on the right while it has focus and text, and
 * reformats input by type. Phone and bank-card numbers are regrouped with spaces as the user
 * types, and money keeps at most two decimals and one point. The constructor reads styled
 * attributes, installs the view as its own focus listener and text watcher, and styles the hint
 * through applyHint. Phone and card formatting runs from onTextChanged via formatByType, which
 * caches the spaced result in formattedText for getBank and getPhone; money trimming runs from
 * afterTextChanged via formatMoney. Icon sizes are derived once, on the first layout, from the
 * measured height.
 */
package com.galrorel.baseutilslibary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.common.utils.display.metrics.density.DensityUtil;
import com.galrorel.baseutilslibary.R;

/**
 * 格式化输入框（金额、电话号码、银行卡号）
 */

@SuppressLint("ClickableViewAccessibility")
public class XHHEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Clear icon. An hs_et_right_drawable attribute wins over the XML right compound drawable, and
     * the delete mipmap is used only when neither exists.
     */
    protected Drawable rightDrawable;
    private Drawable leftDrawable;
    /**
     * 输入的类型
     */
    private InputType inputType = InputType.getDefaultType();
    /**
     * Zero marks a scale not yet computed; onLayout computes each one once and then leaves it, so
     * a drawable set later keeps whatever bounds it already has.
     */
    private float leftScale = 0f, rightScale = 0f;
    /**
     * -1 means no hint spans at all: buildHintSpan then skips the size span as well.
     */
    private int hintColor = -1;
    /**
     * Hint size in dp; 0 leaves the normal text size.
     */
    private int hintSize = 0;
    private int rightWidth = 0, rightHeight = 0;
    /**
     * 分次后每次长度
     */
    private Integer eachLength = 4;
    private String delimiter = " ";
    /**
     * Spaced phone or card text from the last formatting; empty until then.
     */
    private String formattedText = "";

    public XHHEditText(Context context) {
        this(context, null);
    }

    public XHHEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XHHEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // set default right drawable.
        rightDrawable = this.getCompoundDrawables()[2];

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XHHEditText);
        // Defaults to the line color resource, so hintColor is normally not -1 and the hint gets a
        // color span.
        hintColor = a.getColor(R.styleable.XHHEditText_hs_et_hintTextColor, getResources().getColor(R.color.line));

        if (a.hasValue(R.styleable.XHHEditText_hs_et_hintTextSize)) {
            // Read as a plain integer and applied later in dp, e.g. 14 gives a 14dp hint.
            hintSize = a.getInt(R.styleable.XHHEditText_hs_et_hintTextSize, 14);
        }

        if (a.hasValue(R.styleable.XHHEditText_hs_et_left_drawable)) {
            leftDrawable = a.getDrawable(R.styleable.XHHEditText_hs_et_left_drawable);
        }

        if (a.hasValue(R.styleable.XHHEditText_hs_et_right_drawable)) {
            rightDrawable = a.getDrawable(R.styleable.XHHEditText_hs_et_right_drawable);
        } else if (rightDrawable == null) {
            rightDrawable = getResources().getDrawable(R.mipmap.icon_delete);
        }
        if (a.hasValue(R.styleable.XHHEditText_hs_et_hsInputtype)) {
            // The integer follows the InputType order, 0 for NONE up to 3 for BANKCARD.
            setHSInputType(a.getInt(R.styleable.XHHEditText_hs_et_hsInputtype, 0));
        }

        a.recycle();

        // Re-applies the XML hint through the span builder so color and size take effect.
        setQueryHint(getHint());
        setOnFocusChangeListener(this);
        // From here on every text change, including the setText calls made by this class, passes
        // through onTextChanged and afterTextChanged.
        addTextChangedListener(this);
        setSingleLine();
        setInputType(getInputType());
    }

    /***
     * set padding
     */
    public void setPaddingValues(int left, int top, int right, int bottom) {
        this.setPadding(left, top, right, bottom);
    }

    public void setLeftDrawable(Drawable drawable) {
        this.leftDrawable = drawable;
        invalidate();
    }

    public void setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
        invalidate();
    }


    public void setQueryHint(CharSequence hint) {
        applyHint(hint);
    }

    public void setQueryHintColor(int hintcolor) {
        this.hintColor = hintcolor;
        applyHint(getHint());
    }

    /**
     * Color and size spans cover the whole hint, from 0 to its length.
     */
    private CharSequence buildHintSpan(CharSequence hint) {
        SpannableString spannableString = new SpannableString(hint);
        if (hintColor != -1) {
            ForegroundColorSpan hintSpan = new ForegroundColorSpan(hintColor);
            spannableString.setSpan(hintSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (hintSize > 0) {
                AbsoluteSizeSpan hint_size = new AbsoluteSizeSpan(hintSize, true);//true表示单位是dp
                spannableString.setSpan(hint_size, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;

    }

    private void applyHint(CharSequence hint) {
        if (hint != null) {
            // Apply the custom hint color if one was set

            this.setHint(buildHintSpan(hint));
        } else {
            this.setHint(buildHintSpan(""));
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Clearing works only while the right slot holds a drawable, that is while the icon is
        // shown.
        if (getCompoundDrawables()[2] != null) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit test on x only: the tap must lift inside a strip as wide as the icon's
                // intrinsic width that ends at the right padding. E.g. width 400, right padding 20
                // and intrinsic width 48 give the open range 332 to 380.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - rightDrawable
                        .getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // Clearing fires onTextChanged, which hides the icon because the text is now
                    // empty.
                    this.setText("");
                }
            }
        }

        // The event still reaches EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    /*
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Puts the cursor after existing text when focus arrives.
            setSelection(getText().toString().length());
            setRightIconVisible(getText().length() > 0);
        } else {
            setRightIconVisible(false);
        }
    }


    public void setRightIconVisible(boolean visible) {
        Drawable right = visible ? rightDrawable : null;
        // Left, top and bottom drawables are kept and only the right slot changes;
        // setCompoundDrawables draws with each drawable's own bounds, which onLayout sets for the
        // icon.
        this.setCompoundDrawables(this.getCompoundDrawables()[0],
                this.getCompoundDrawables()[1], right, this.getCompoundDrawables()[3]);
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.grid));
    }

    public void applyLeftDrawable() {
        this.setCompoundDrawables(leftDrawable,
                this.getCompoundDrawables()[1], this.getCompoundDrawables()[2], this.getCompoundDrawables()[3]);
        setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.grid));
    }

    /*
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon follows emptiness on every change, even while the view is unfocused.
        setRightIconVisible(s.length() > 0);
        // Money is left to afterTextChanged because it edits the Editable in place. Other types
        // pass before, the count of replaced characters, which gates formatting.
        if (inputType != InputType.MONEY) {
            formatByType(s.toString(), before);
        }
    }

    /*
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (inputType == InputType.MONEY) {
            formatMoney(s);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int mHeight = this.getMeasuredHeight();

        // Left icon is scaled to 60% of the measured height, keeping its aspect ratio. E.g. height
        // 120 and a 60x60 icon give scale 1.2 and a 72x72 box. setLeftDrawable only stores a
        // drawable; it appears here or on an explicit applyLeftDrawable call.
        if (leftDrawable != null && leftScale == 0f) {
            leftScale = (float) (0.6 * mHeight / leftDrawable.getIntrinsicHeight());
            leftDrawable.setBounds(0, 0, (int) (leftDrawable.getIntrinsicWidth() * leftScale), (int) (leftDrawable.getIntrinsicHeight() * leftScale));
            applyLeftDrawable();
        }
        if (rightDrawable != null && rightScale == 0f) {
            // Right icon is capped at 24dp when the view is taller than 24dp and the icon is
            // larger than that; otherwise it takes 40% of the height. E.g. at density 3, 24dp is
            // 72px: with height 150 a 96px icon scales by 0.75 to 72px, while a 48px icon scales
            // by 1.25 to 60px.
            if (DensityUtil.dpToPx(getContext(), 24.0F) < mHeight) {
                if (DensityUtil.dpToPx(getContext(), 24.0F) < rightDrawable.getIntrinsicHeight()) {
                    rightScale = (float) DensityUtil.dpToPx(getContext(), 24.0F) / rightDrawable.getIntrinsicHeight();
                } else {
                    rightScale = (float) (mHeight * 0.4 / rightDrawable.getIntrinsicHeight());
                }
            } else {
                rightScale = (float) (mHeight * 0.4 / rightDrawable.getIntrinsicHeight());
            }
            rightWidth = (int) (rightDrawable.getIntrinsicWidth() * rightScale);
            rightHeight = (int) (rightDrawable.getIntrinsicHeight() * rightScale);
            rightDrawable.setBounds(0, 0, rightWidth, rightHeight);
            // Starts hidden after sizing; focus and text changes show it later.
            setRightIconVisible(false);
        }
    }

    /**
     * 0 until the first layout has sized the icon.
     */
    public int getRightWidth() {
        return rightWidth;
    }

    public int getRightHeight() {
        return rightHeight;
    }

    public Integer getEachLength() {
        return eachLength;
    }

    public void setEachLength(Integer each) {
        this.eachLength = each;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public String getBank() {
        // Strips the spaces that formatByType inserts. Holds the last formatted value, or the text
        // itself once it is cleared or shorter than eachLength; NONE type and multi-character
        // replacements of longer text leave it unchanged. It is "" before any formatting.
        return formattedText.replace(" ", "");
    }

    public String getPhone() {
        return formattedText.replace(" ", "");
    }

    public void setFirstText(String text) {
        // Passes 0 as the replaced count so formatting runs. Nothing is set for NONE, and text
        // shorter than eachLength only becomes what getBank and getPhone return.
        formatByType(text, 0);
    }

    /**
     * 枚举输入的类型
     */
    public enum InputType {
        /**
         * 不用判断格式
         */
        NONE,
        /**
         * 输入的是金钱
         */
        MONEY,
        /**
         * 输入的是电话号码
         */
        PHONE,
        /**
         * 输入的是银行卡号
         */
        BANKCARD;

        /**
         * Mutable and shared by every instance. The inputType field reads it when each view is
         * constructed, so changing it affects only views created afterwards, and an XML attribute
         * still overrides it.
         */
        public static InputType defaultType = NONE;

        public static InputType getDefaultType() {
            return defaultType;
        }

    }

    public void setHSInputType(InputType inputType) {
        this.inputType = inputType;
    }

    public void setHSInputType(int inputType) {
        // Values outside 0 to 3 keep the current type. Changing the type does not reformat text
        // already shown.
        switch (inputType) {
            case 0:
                this.inputType = InputType.NONE;
                break;
            case 1:
                this.inputType = InputType.MONEY;
                break;
            case 2:
                this.inputType = InputType.PHONE;
                break;
            case 3:
                this.inputType = InputType.BANKCARD;
                break;
            default:
                break;
        }
    }

    public InputType getHSInputType() {
        return inputType;
    }


    /**
     * 格式化 金额输入
     */
    public void formatMoney(Editable editable) {
        // Acts only for MONEY with non-empty text.
        if (inputType != InputType.NONE && !TextUtils.isEmpty(editable)) {
            if (inputType == InputType.MONEY) {
                String text = editable.toString();
                int pointIndex = text.indexOf(".");
                if (pointIndex >= 0) {//包含小数点
                    // Each call removes at most one character, but deleting from the Editable
                    // fires afterTextChanged again, so the text is trimmed step by step. E.g. a
                    // pasted 1.2345 becomes 1.235 and then 1.23.
                    if (text.length() - pointIndex - 1 > 2) {//小数点后面的字数大于2
                        editable.delete(pointIndex + 3, pointIndex + 4);//删除多余的小数
                    } else {
                        // Reached with at most two characters after the first point; e.g. 1.2.
                        // loses its last point and becomes 1.2.
                        int mark = text.lastIndexOf(".");//最后一个小数点
                        if (pointIndex != mark) {//包含多个小数点
                            editable.delete(mark, mark + 1);//删除多余的小数点
                        }
                    }
                }
            }
        }
    }

    /**
     * 格式电话，银行卡号格式
     *
     * @param s     输入的文本
     * @param start 被替换的字符数，大于1时不格式化
     */
    public void formatByType(String s, int start) {
        //NONE 类型不做格式化
        if (inputType != InputType.NONE) {
            // Length is checked before spaces are removed, so it counts spaces already inserted.
            if (!TextUtils.isEmpty(s) && s.length() >= eachLength) {
                // When setText below replaces the whole text, onTextChanged runs again with before
                // equal to the old length, which is above 1, so the nested call does not format
                // again.
                if (start <= 1) {
                    // Spaces are stripped and grouping is rebuilt from the bare characters, so
                    // edits in the middle regroup the whole number.
                    s = s.replace(" ", "");
                    char[] chars = s.toCharArray();
                    int length = chars.length;
                    StringBuffer buffer = new StringBuffer();
                    if (inputType == InputType.PHONE) {
                        for (int index = 0; index < length; index++) {
                            // Phone grouping is 3 then blocks of eachLength: a space goes before
                            // index 3 and before every eachLength-th character after it. With
                            // eachLength 4, 13812345678 becomes 138 1234 5678, with spaces before
                            // indices 3 and 7.
                            if (index < 6) {
                                if (index == 3) {
                                    buffer.append(" ");
                                    buffer.append(chars[index]);
                                } else {
                                    buffer.append(chars[index]);
                                }
                            } else {
                                if ((index - 3) % eachLength == 0 && index != 0) {
                                    buffer.append(" ");
                                    buffer.append(chars[index]);
                                } else {
                                    buffer.append(chars[index]);
                                }
                            }
                        }
                    } else if (inputType == InputType.BANKCARD) {
                        for (int index = 0; index < length; index++) {
                            // Card grouping uses plain blocks of eachLength, e.g. 6222021234567890
                            // becomes 6222 0212 3456 7890.
                            if (index % eachLength == 0 && index != 0) {
                                buffer.append(" ");
                                buffer.append(chars[index]);
                            } else {
                                buffer.append(chars[index]);
                            }
                        }
                    } else if (inputType == InputType.MONEY) {
                        // Money gets no spaces; setText below has formatMoney trim it.
                        buffer.append(chars);
                    }
                    formattedText = buffer.toString();
                    setText(formattedText);
                    // setText leaves the cursor at the start, so it is moved to the end; typing
                    // inside the number therefore puts the cursor back at the end.
                    setSelection(length());
                }
            } else {
                // Cleared or shorter than one group: the text stands as it is.
                formattedText = s == null ? "" : s;
            }
        }

    }
}
