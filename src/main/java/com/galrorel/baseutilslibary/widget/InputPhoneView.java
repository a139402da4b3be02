/*
 * A compound layout that inflates a fixed child layout and binds its views, then reveals one input
 * group chosen by the state attribute. initAttributes reads the styled attributes, inflates and
 * binds the views. onFinishInflate sets the label, makes the chosen group visible and installs
 * input filters built from the boolean and length attributes. The getters hand the bound child
 * views to callers, who read or wire them up.
 */
package com.galrorel.baseutilslibary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.baseutilslibary.R;
import com.galrorel.baseutilslibary.R2;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InputPhoneView extends RelativeLayout {
    @BindView(R2.id.tv_phone) TextView tvPhone;
    @BindView(R2.id.et_input) EditText etInput;
    @BindView(R2.id.btn_send) Button btnSend;
    @BindView(R2.id.cet_input) ClearEditText cetInput;
    @BindView(R2.id.et_password) EditText etPassword;
    @BindView(R2.id.et_name) EditText etName;
    @BindView(R2.id.cb_confirm_pwd) CheckBox cbConfirmPwd;
    @BindView(R2.id.id_code_iv) ImageView ivCode;
    @BindView(R2.id.id_code_et) EditText etIvCode;
    @BindView(R2.id.id_iv_et) EditText etIvIdCard;

    /**
     * spaceEnable defaults to true, so spaces are only filtered when the attribute sets it to
     * false.
     */
    private boolean spaceEnable;
    private boolean onlyChinese;
    private boolean onlyNumAndWord;
    private boolean toUpperCase;

    /**
     * 0 to 5 select the clearable field, the field with send button, the password field, the name
     * field, the code image with its field, or the id-card field; other values show none.
     */
    private int state = -1;
    private CharSequence hintText;
    /**
     * -1 means no length filter is added.
     */
    private int maxLength = -1;

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so the code-only
     * constructor calls it itself. With null attrs every attribute takes its default.
     */
    public InputPhoneView(Context context) {
        super(context);
        initAttributes(context, null);
        onFinishInflate();
    }

    public InputPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public InputPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputPhoneView);
        hintText = typedArray.getText(R.styleable.InputPhoneView_textName);
        maxLength = typedArray.getInteger(R.styleable.InputPhoneView_maxLength, -1);
        spaceEnable =typedArray.getBoolean(R.styleable.InputPhoneView_spaceEnable,true);
        onlyChinese =typedArray.getBoolean(R.styleable.InputPhoneView_onlyChinese, false);
        onlyNumAndWord =typedArray.getBoolean(R.styleable.InputPhoneView_onlyNumAndWord, false);
        toUpperCase =typedArray.getBoolean(R.styleable.InputPhoneView_toUpperCase,false);
        // Defaults to 0, showing the clearable input.
        state = typedArray.getInt(R.styleable.InputPhoneView_state, 0);
        typedArray.recycle();
        // The inflated children are attached to this view before binding, so the bound fields can
        // refer to them.
        inflate(context, R.layout.layout_input_phone, this);
        cn.droidlover.xdroidmvp.c.c.a(this);
    }




    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The label is set before the null check, so it applies even when binding left the inputs
        // unset.
        if (hintText != null) {
            tvPhone.setText(hintText);
        }
        if (cetInput == null || etInput == null || etPassword == null) return;
        switch (state) {
            case 0:
                cetInput.setVisibility(VISIBLE);
                applyFilters(cetInput);
                break;
            case 1:
                etInput.setVisibility(VISIBLE);
                btnSend.setVisibility(VISIBLE);
                applyFilters(etInput);
                break;
            case 2:
                etPassword.setVisibility(VISIBLE);
                cbConfirmPwd.setVisibility(VISIBLE);
                // On losing focus the cursor moves to the start, so the field scrolls back to its
                // beginning.
                etPassword.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View currentView, boolean isFocus) {
                        if (!isFocus) {
                            etPassword.setSelection(0);
                        }
                    }
                });
                // Checked shows the password in plain text; unchecked masks it again.
                cbConfirmPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    }
                });
                applyFilters(etPassword);
                break;
            case 3:
                etName.setVisibility(VISIBLE);
                applyFilters(etName);
                break;
            case 4:
                ivCode.setVisibility(VISIBLE);
                etIvCode.setVisibility(VISIBLE);
                applyFilters(etIvCode);
                break;
            case 5:
                etIvIdCard.setVisibility(VISIBLE);
                applyFilters(etIvIdCard);
                break;
        }
    }


    /**
     * Android runs the filters in list order, each on the previous one's output, so the length cap
     * applies last. setFilters replaces any filters the EditText already had.
     */
    private void applyFilters(EditText targetView) {
        //设置输入字符的限制
        List<InputFilter> filers = new ArrayList<>();
        if (!spaceEnable) filers.add(new SpaceFilter());
        if (onlyChinese) filers.add(new ChineseOnlyFilter());
        if (onlyNumAndWord) filers.add(new AlphaNumFilter());
        if (toUpperCase) filers.add(new UpperCaseFilter());
        if (maxLength != -1) filers.add(new InputFilter.LengthFilter(maxLength));
        targetView.setFilters(filers.toArray(new InputFilter[0]));

    }


    /**
     * Drops only input that is exactly one space; pasted text such as "a b" passes through whole.
     */
    public static class SpaceFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && source.equals(" ")) {
                return "";
            }
            return source;
        }
    }

    /**
     * Tests the whole source rather than the start..end range. Any character outside 0-9 or
     * a-z/A-Z rejects the entire chunk: "ab1" passes, "ab-" becomes "".
     */
    public static class AlphaNumFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null) {
                String speChat = source.toString();
                if (speChat.isEmpty()) {
                    return speChat;
                } else {
                    // The upper bound equals the input length, so the pattern means "all
                    // alphanumeric".
                    String regex = "[0-9a-zA-Z]{0," + speChat.length() + "}$";
                    boolean isMatch = Pattern.matches(regex, speChat);

                    if (!isMatch)
                        return "";
                }
            }
            return source;
        }
    }

    /**
     * Returns whatever StringUtils.filterChinese makes of the whole source text; source is not
     * null-checked here.
     */
    public static class ChineseOnlyFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return StringUtils.filterChinese(source.toString());
        }
    }

    /**
     * toUpperCase() uses the default locale and returns a plain String, so any spans on the input
     * are lost.
     */
    public static class UpperCaseFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source != null ? source.toString().toUpperCase() : source;
        }
    }

    /**
     * Each getter returns the bound view, or null if binding did not assign it.
     */
    public ClearEditText getClearEditText() {
        return cetInput == null ? null : cetInput;
    }

    public EditText getEditText() {
        return etInput == null ? null : etInput;
    }

    public EditText getPassEditText() {
        return etPassword == null ? null : etPassword;
    }

    public EditText getNameEditText() {
        return etName == null ? null : etName;
    }

    public Button getButton() {
        return btnSend == null ? null : btnSend;
    }

    public ImageView getImageView() {
        return ivCode == null ? null : ivCode;
    }

    public EditText getEtIvCode() {
        return etIvCode == null ? null : etIvCode;
    }

    public EditText getEdtIdCard() {
        return etIvIdCard == null ? null : etIvIdCard;
    }


}
