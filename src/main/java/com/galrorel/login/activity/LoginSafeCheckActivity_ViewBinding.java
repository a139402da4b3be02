/*
 * Binds the security-check screen's phone label, tip text, code input and two buttons into a
 * LoginSafeCheckActivity, and sends clicks on both buttons to its onClick. unbind reverses this
 * once: it clears the fields, removes the listeners and drops the target.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.login.R;

public class LoginSafeCheckActivity_ViewBinding<T extends LoginSafeCheckActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the listeners; the target's own button fields are nulled before
     * these are used.
     */
    private View btnGainDyCodeView;
    private View btnSureView;

    @UiThread
    public LoginSafeCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        // A missing id or wrong view type stops binding with an exception naming the quoted field
        // and method.
        View btnGainDyCode = Utils.findRequiredView(source, R.id.btnGainDyCode, "field 'btnGainDyCode' and method 'onClick'");
        target.btnGainDyCode = Utils.castView(btnGainDyCode, R.id.btnGainDyCode, "field 'btnGainDyCode'", Button.class);
        btnGainDyCodeView = btnGainDyCode;
        btnGainDyCode.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", EditText.class);
        View btnSure = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(btnSure, R.id.btnSure, "field 'btnSure'", Button.class);
        btnSureView = btnSure;
        btnSure.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws rather than touching the
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.btnGainDyCode = null;
        target.etDynamicCode = null;
        target.btnSure = null;
        target.tvTip = null;

        // Detaching the listeners lets the views stop referencing the activity through the
        // anonymous click wrappers.
        btnGainDyCodeView.setOnClickListener(null);
        btnGainDyCodeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;

        this.target = null;
    }
}
