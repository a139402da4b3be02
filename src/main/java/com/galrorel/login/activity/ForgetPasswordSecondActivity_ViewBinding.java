/*
 * Fills ForgetPasswordSecondActivity's three view fields from a source view and clears them again
 * through ButterKnife's Unbinder. The constructor looks up etPwd, etPwdConform and btnSubmit by id
 * with findRequiredViewAsType, which throws if an id is absent or the view has the wrong type.
 * unbind nulls every field and then the target, so a second unbind throws IllegalStateException.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.login.R;
import com.galrorel.login.widget.BottomLineEditText2;

public class ForgetPasswordSecondActivity_ViewBinding<T extends ForgetPasswordSecondActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPasswordSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", BottomLineEditText2.class);
    target.etPwdConform = Utils.findRequiredViewAsType(source, R.id.etPwdConform, "field 'etPwdConform'", BottomLineEditText2.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPwd = null;
    target.etPwdConform = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
