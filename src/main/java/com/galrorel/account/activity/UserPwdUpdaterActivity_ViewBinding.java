/*
 * Binds UserPwdUpdaterActivity's views in Butter Knife style. The constructor finds each required
 * view in source, writes it into the activity's package-visible field, and gives the submit button
 * a debouncing listener that calls onClick(). unbind undoes the same work and can be called only
 * once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class UserPwdUpdaterActivity_ViewBinding<T extends UserPwdUpdaterActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public UserPwdUpdaterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etCurrentPwd = Utils.findRequiredViewAsType(source, R.id.etCurrentPwd, "field 'etCurrentPwd'", CombinedEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", CombinedEditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.etAgainPwd, "field 'etAgainPwd'", CombinedEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // Keeps its own reference to the button so unbind can remove the listener after the activity's
    // btnSubmit field has been cleared.
    btnSubmitView = view;
    // The debouncing listener drops a repeat tap that comes in before the first one is released,
    // and onClick() takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.etCurrentPwd = null;
    target.etNewPwd = null;
    target.etAgainPwd = null;
    target.btnSubmit = null;
    target.tvNote = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    
    this.target = null;
  }
}
