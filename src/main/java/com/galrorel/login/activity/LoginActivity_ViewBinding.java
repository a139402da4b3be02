/*
 * Looks up the login screen's views inside a source view, stores them in the LoginActivity's
 * fields, and routes clicks on the login, organisation-login, user-type, register and
 * forgot-password controls to the activity's single onClick. The constructor does all the binding.
 * unbind undoes it by clearing the fields, detaching every listener and dropping the target.
 * unbind may run only once after construction, because the target reference doubles as the "still
 * bound" flag.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.login.R;
import com.galrorel.login.widget.BottomLineEditText2;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener later; the register and forgot-password
     * views have no field on the target, so these private references are the only way back to
     * them.
     */
    private View rlLoginView;
    private View rlOrgLoginView;

    private View tvUserTypeView;

    private View tvRegisterView;
    private View tvForgetPwdView;
    private View tvOrgForgetPwdView;

    /**
     * Each required lookup fails with an exception that carries the quoted description if the id
     * is absent from the layout or the view has the wrong type, so the activity is never left
     * half-bound.
     */
    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etUserPhoneNo = Utils.findRequiredViewAsType(source, R.id.etUserPhoneNo, "field 'etUserPhoneNo'", BottomLineEditText2.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", BottomLineEditText2.class);
        View rlLogin = Utils.findRequiredView(source, R.id.rlLogin, "field 'rlLogin' and method 'onClick'");
        target.rlLogin = Utils.castView(rlLogin, R.id.rlLogin, "field 'rlLogin'", Button.class);
        rlLoginView = rlLogin;
        // The debouncing listener drops a second click arriving before its posted reset runs, so a
        // double tap on any of these controls reaches onClick only once.
        rlLogin.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        target.llPersonalLogin = Utils.findRequiredViewAsType(source, R.id.llPersonalLogin, "field 'llPersonalLogin'", LinearLayout.class);
        target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.etOrganizationName, "field 'etOrganizationName'", BottomLineEditText2.class);
        target.etOrganizationPwd = Utils.findRequiredViewAsType(source, R.id.etOrganizationPwd, "field 'etOrganizationPwd'", BottomLineEditText2.class);
        View rlOrgLogin = Utils.findRequiredView(source, R.id.rlOrgLogin, "field 'rlOrgLogin' and method 'onClick'");
        target.rlOrgLogin = Utils.castView(rlOrgLogin, R.id.rlOrgLogin, "field 'rlOrgLogin'", Button.class);
        rlOrgLoginView = rlOrgLogin;
        rlOrgLogin.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        target.llOrganizationLogin = Utils.findRequiredViewAsType(source, R.id.llOrganizationLogin, "field 'llOrganizationLogin'", LinearLayout.class);

        View tvUserType = Utils.findRequiredView(source, R.id.tvUserType, "field 'tvUserType' and method 'onClick'");
        target.tvUserType = Utils.castView(tvUserType, R.id.tvUserType, "field 'tvUserType'", TextView.class);
        tvUserTypeView = tvUserType;
        tvUserType.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        target.vMainView = Utils.findRequiredView(source, R.id.vMainView, "field 'vMainView'");

        // Register and both forgot-password controls are wired for clicks only; the description
        // mentions just the method because the target stores no field for them.
        View tvRegister = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        tvRegisterView = tvRegister;
        tvRegister.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        View tvForgetPwd = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
        tvForgetPwdView = tvForgetPwd;
        tvForgetPwd.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View e) { target.onClick(e); } });

        View tvOrgForgetPwd =Utils.findRequiredView(source, R.id.tvOrgForgetPwd, "method 'onClick'");
        tvOrgForgetPwdView = tvOrgForgetPwd;
        tvOrgForgetPwd.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View e) { target.onClick(e);}});

    }

    /**
     * Subclasses overriding this must call super so the fields and listeners are released.
     */
    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // Null target means unbind already ran, so a second call throws instead of dereferencing
        // the cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etUserPhoneNo = null;
        target.etPwd = null;
        target.rlLogin = null;

        target.llPersonalLogin = null;
        target.etOrganizationName = null;
        target.etOrganizationPwd = null;
        target.rlOrgLogin = null;
        target.llOrganizationLogin = null;
        target.tvUserType = null;

        target.vMainView =null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // the anonymous listeners, and through them the activity, reachable.
        rlLoginView.setOnClickListener(null);
        rlLoginView = null;

        rlOrgLoginView.setOnClickListener(null);
        rlOrgLoginView = null;

        tvUserTypeView.setOnClickListener(null);
        tvUserTypeView = null;

        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;

        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;

        tvOrgForgetPwdView.setOnClickListener(null);
        tvOrgForgetPwdView = null;

        // Clearing the target last marks the binding as finished for the check at the top.
        this.target = null;
    }
}
