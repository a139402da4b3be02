/*
 * Fills the activity's three view fields from its layout when constructed and clears them again in
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails when the id is
 * missing or the view has the wrong type and names the field in the error.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.login.widget.RightTextEditText;
import com.galrorel.login.R;
import com.galrorel.login.widget.BottomLineEditText2;

/**
 * 忘记密码第一步
 *
 */

public class ForgetPasswordFirstActivity_ViewBinding<T extends ForgetPasswordFirstActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ForgetPasswordFirstActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", BottomLineEditText2.class);
        target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", RightTextEditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.etPhoneNo = null;
        target.etDynamicCode = null;
        target.btnNext = null;

        this.target = null;
    }
}
