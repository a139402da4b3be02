/*
 * Binds UserMobileAuthActivity's two input fields and two buttons from the inflated layout. Clicks
 * on both buttons go to the same onClick(View), which tells them apart by view id. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class UserMobileAuthActivity_ViewBinding<T extends UserMobileAuthActivity> implements Unbinder {
  protected T target;

  private View btnDyCodeView;

  private View btnSubmitView;

  @UiThread
  public UserMobileAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CombinedEditText.class);
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", CombinedEditText.class);
    View view;
    // The field is btnDyCode but the view id is btnGainDn; the description names both for the
    // exception findRequiredView throws when the view is missing.
    view = Utils.findRequiredView(source, R.id.btnGainDn, "field 'btnDyCode' and method 'onClick'");
    target.btnDyCode = Utils.castView(view, R.id.btnGainDn, "field 'btnDyCode'", Button.class);
    btnDyCodeView = view;
    // Passing the clicked view lets onClick branch on R.id.btnGainDn versus R.id.btnSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // Kept so that unbind can detach this listener as well.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.etDynamicCode = null;
    target.btnDyCode = null;
    target.btnSubmit = null;

    // Both listeners are removed before the view references are dropped.
    btnDyCodeView.setOnClickListener(null);
    btnDyCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
