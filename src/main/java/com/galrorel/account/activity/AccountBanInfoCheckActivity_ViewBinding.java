/*
 * Wires AccountBanInfoCheckActivity to its layout. It fills nine view fields from the source view
 * and routes clicks on the submit, dynamic-code and picture-code buttons to target.onClick. Those
 * three buttons are kept in fields so unbind can detach their listeners. unbind clears the view
 * fields first, then the listeners, then the target, and can run only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class AccountBanInfoCheckActivity_ViewBinding<T extends AccountBanInfoCheckActivity> implements Unbinder {
    protected T target;
    private View viewBtnSubmit;
    private View viewBtnGainDn;
    private View viewBtnPic;

    @UiThread
    public AccountBanInfoCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The button is first found as a plain View, kept for unbind, then cast to Button for the
        // field; a missing id or wrong type fails here.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // ButterKnife's debouncing listener, so quick repeated taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field btnDyCode is bound to id btnGainDn, the button that onClick treats as the request
        // for a dynamic code.
        view = Utils.findRequiredView(source, R.id.btnGainDn, "field 'btnDyCode' and method 'onClick'");
        target.btnDyCode = Utils.castView(view, R.id.btnGainDn, "field 'btnDyCode'", Button.class);
        viewBtnGainDn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", CombinedEditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.etPsd, "field 'etPsd'", CombinedEditText.class);
        target.edit_dynamic_code = Utils.findRequiredViewAsType(source, R.id.edit_dynamic_code, "field 'edit_dynamic_code'", CombinedEditText.class);
        target.rl_codePic = Utils.findRequiredViewAsType(source, R.id.rl_codePic, "field 'rl_codePic'", LinearLayout.class);
        target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnPic, "field 'btnPic' and method 'onClick'");
        target.btnPic = Utils.castView(view, R.id.btnPic, "field 'btnPic'", Button.class);
        viewBtnPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnSubmit = null;
        target.btnDyCode = null;
        target.tvRemain = null;
        target.etCode = null;
        target.etPsd = null;
        target.edit_dynamic_code = null;
        target.rl_codePic = null;
        target.iv_test = null;
        target.btnPic = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnGainDn.setOnClickListener(null);
        viewBtnGainDn = null;
        viewBtnPic.setOnClickListener(null);
        viewBtnPic = null;

        this.target = null;
    }
}
