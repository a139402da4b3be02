/*
 * Binds the views of a password and code-entry popup to fields of its target, and clears them
 * again, through the Butter Knife Unbinder interface. The constructor looks up each id under the
 * source view, checks its type and stores it directly into a field of the target. Those fields
 * must therefore be reachable from this package. unbind nulls every field and then the stored
 * target, so a second call throws. Create the binding only after the layout holding all these ids
 * exists, and unbind once the views are no longer needed.
 */
package com.galrorel.finance.widget.ppwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.AnieLayout;
import com.galrorel.common.widget.CombinedEditText;
import com.galrorel.finance.R;

public class PayPasswordPopupWindowCode_ViewBinding<T extends PayPasswordPopupWindowCode> implements Unbinder {
    /**
     * The target is held until unbind, and null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread because it reads views from the inflated hierarchy.
     */
    @UiThread
    public PayPasswordPopupWindowCode_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted string names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Six image views are bound in index order 0 to 5.
        target.ivPayPwd0 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd0, "field 'ivPayPwd0'", ImageView.class);
        target.ivPayPwd1 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd1, "field 'ivPayPwd1'", ImageView.class);
        target.ivPayPwd2 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd2, "field 'ivPayPwd2'", ImageView.class);
        target.ivPayPwd3 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd3, "field 'ivPayPwd3'", ImageView.class);
        target.ivPayPwd4 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd4, "field 'ivPayPwd4'", ImageView.class);
        target.ivPayPwd5 = Utils.findRequiredViewAsType(source, R.id.ivPayPwd5, "field 'ivPayPwd5'", ImageView.class);
        target.lLPsw = Utils.findRequiredViewAsType(source, R.id.lLPsw, "field 'lLPsw'", LinearLayout.class);
        target.tvWrongTimes = Utils.findRequiredViewAsType(source, R.id.tvWrongTimes, "field 'tvWrongTimes'", TextView.class);
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvCodeTitle, "field 'tvCodeTitle'", TextView.class);
        target.financeDialogCodeShow = Utils.findRequiredViewAsType(source, R.id.finance_dialog_code_show, "field 'financeDialogCodeShow'", TextView.class);
        target.btCodeTime = Utils.findRequiredViewAsType(source, R.id.btCodeTime, "field 'btCodeTime'", Button.class);
        // This field is typed as the common module's CombinedEditText, so the layout must declare
        // that class for the id.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", CombinedEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvCodeOk = Utils.findRequiredViewAsType(source, R.id.tvCodeOk, "field 'tvCodeOk'", TextView.class);
        target.rlOK = Utils.findRequiredViewAsType(source, R.id.rlOK, "field 'rlOK'", RelativeLayout.class);
        target.lLCode = Utils.findRequiredViewAsType(source, R.id.lLCode, "field 'lLCode'", LinearLayout.class);
        // Number keys 1 to 9 are bound first, then the hidden key, 0 and the delete image with its
        // RelativeLayout.
        target.tvKeyboardNum1 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum1, "field 'tvKeyboardNum1'", TextView.class);
        target.tvKeyboardNum2 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum2, "field 'tvKeyboardNum2'", TextView.class);
        target.tvKeyboardNum3 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum3, "field 'tvKeyboardNum3'", TextView.class);
        target.tvKeyboardNum4 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum4, "field 'tvKeyboardNum4'", TextView.class);
        target.tvKeyboardNum5 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum5, "field 'tvKeyboardNum5'", TextView.class);
        target.tvKeyboardNum6 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum6, "field 'tvKeyboardNum6'", TextView.class);
        target.tvKeyboardNum7 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum7, "field 'tvKeyboardNum7'", TextView.class);
        target.tvKeyboardNum8 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum8, "field 'tvKeyboardNum8'", TextView.class);
        target.tvKeyboardNum9 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum9, "field 'tvKeyboardNum9'", TextView.class);
        target.tvKeyboardHidden = Utils.findRequiredViewAsType(source, R.id.tvKeyboardHidden, "field 'tvKeyboardHidden'", TextView.class);
        target.tvKeyboardNum0 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum0, "field 'tvKeyboardNum0'", TextView.class);
        target.ivKeyboardDelete = Utils.findRequiredViewAsType(source, R.id.ivKeyboardDelete, "field 'ivKeyboardDelete'", ImageView.class);
        target.rlKeyboardDelete = Utils.findRequiredViewAsType(source, R.id.rlKeyboardDelete, "field 'rlKeyboardDelete'", RelativeLayout.class);
        target.llpswParent = Utils.findRequiredViewAsType(source, R.id.llpswParent, "field 'llpswParent'", LinearLayout.class);
        // These ids mirror the keypad above with a Code suffix, so the two keypads are separate
        // view instances with separate fields.
        target.tvKeyboardNum1Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum1Code, "field 'tvKeyboardNum1Code'", TextView.class);
        target.tvKeyboardNum2Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum2Code, "field 'tvKeyboardNum2Code'", TextView.class);
        target.tvKeyboardNum3Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum3Code, "field 'tvKeyboardNum3Code'", TextView.class);
        target.tvKeyboardNum4Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum4Code, "field 'tvKeyboardNum4Code'", TextView.class);
        target.tvKeyboardNum5Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum5Code, "field 'tvKeyboardNum5Code'", TextView.class);
        target.tvKeyboardNum6Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum6Code, "field 'tvKeyboardNum6Code'", TextView.class);
        target.tvKeyboardNum7Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum7Code, "field 'tvKeyboardNum7Code'", TextView.class);
        target.tvKeyboardNum8Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum8Code, "field 'tvKeyboardNum8Code'", TextView.class);
        target.tvKeyboardNum9Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum9Code, "field 'tvKeyboardNum9Code'", TextView.class);
        target.tvKeyboardHiddenCode = Utils.findRequiredViewAsType(source, R.id.tvKeyboardHiddenCode, "field 'tvKeyboardHiddenCode'", TextView.class);
        target.tvKeyboardNum0Code = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum0Code, "field 'tvKeyboardNum0Code'", TextView.class);
        target.ivKeyboardDeleteCode = Utils.findRequiredViewAsType(source, R.id.ivKeyboardDeleteCode, "field 'ivKeyboardDeleteCode'", ImageView.class);
        target.rlKeyboardDeleteCode = Utils.findRequiredViewAsType(source, R.id.rlKeyboardDeleteCode, "field 'rlKeyboardDeleteCode'", RelativeLayout.class);
        target.llCodeParent = Utils.findRequiredViewAsType(source, R.id.llCodeParent, "field 'llCodeParent'", LinearLayout.class);
        // Typed as AnieLayout, so the view with this id must be that class or the lookup throws.
        target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.llKeyboard, "field 'llKeyboard'", AnieLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes unbind usable only once after each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field releases the views, so the target no longer holds the view tree
        // after unbind.
        target.ivBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.ivPayPwd0 = null;
        target.ivPayPwd1 = null;
        target.ivPayPwd2 = null;
        target.ivPayPwd3 = null;
        target.ivPayPwd4 = null;
        target.ivPayPwd5 = null;
        target.lLPsw = null;
        target.tvWrongTimes = null;
        target.tvCodeTitle = null;
        target.financeDialogCodeShow = null;
        target.btCodeTime = null;
        target.etCode = null;
        target.progressBar = null;
        target.tvCodeOk = null;
        target.rlOK = null;
        target.lLCode = null;
        target.tvKeyboardNum1 = null;
        target.tvKeyboardNum2 = null;
        target.tvKeyboardNum3 = null;
        target.tvKeyboardNum4 = null;
        target.tvKeyboardNum5 = null;
        target.tvKeyboardNum6 = null;
        target.tvKeyboardNum7 = null;
        target.tvKeyboardNum8 = null;
        target.tvKeyboardNum9 = null;
        target.tvKeyboardHidden = null;
        target.tvKeyboardNum0 = null;
        target.ivKeyboardDelete = null;
        target.rlKeyboardDelete = null;
        target.llpswParent = null;
        target.tvKeyboardNum1Code = null;
        target.tvKeyboardNum2Code = null;
        target.tvKeyboardNum3Code = null;
        target.tvKeyboardNum4Code = null;
        target.tvKeyboardNum5Code = null;
        target.tvKeyboardNum6Code = null;
        target.tvKeyboardNum7Code = null;
        target.tvKeyboardNum8Code = null;
        target.tvKeyboardNum9Code = null;
        target.tvKeyboardHiddenCode = null;
        target.tvKeyboardNum0Code = null;
        target.ivKeyboardDeleteCode = null;
        target.rlKeyboardDeleteCode = null;
        target.llCodeParent = null;
        target.llKeyboard = null;

        // Clearing the target arms the guard above for any later call.
        this.target = null;
    }
}
