/*
 * Binds the two CombinedEditText inputs and two buttons of UserMobileUpdaterActivity to its fields
 * and forwards clicks on btnGainDn and btnSubmit to the target's onClick; unbind undoes both.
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

public class UserMobileUpdaterActivity_ViewBinding<T extends UserMobileUpdaterActivity> implements Unbinder {
  protected T target;

  private View btnGainDnView;

  private View btnSubmitView;

  @UiThread
  public UserMobileUpdaterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", CombinedEditText.class);
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", CombinedEditText.class);
    // The layout id btnGainDn is stored in the field btnDyCode, so a rename on either side must
    // keep this pairing; the error text names the field.
    view = Utils.findRequiredView(source, R.id.btnGainDn, "field 'btnDyCode' and method 'onClick'");
    target.btnDyCode = Utils.castView(view, R.id.btnGainDn, "field 'btnDyCode'", Button.class);
    btnGainDnView = view;
    // Each debounced listener passes the clicked view on, and onClick picks its branch from the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.etDynamicCode = null;
    target.btnDyCode = null;
    target.btnSubmit = null;

    // Listeners are removed through the kept view references because the target's button fields
    // were nulled above; calling unbind again after this throws.
    btnGainDnView.setOnClickListener(null);
    btnGainDnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
