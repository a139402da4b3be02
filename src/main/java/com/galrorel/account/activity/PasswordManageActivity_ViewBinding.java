/*
 * Binds PasswordManageActivity's three password rows and two status TextViews from a source view,
 * and sends clicks on the rows to the activity's onClick through ButterKnife debouncing listeners.
 * The constructor fills the target's fields and keeps its own references to the three clickable
 * views. unbind reverses this by nulling the target's fields, detaching the listeners and dropping
 * the target, so it may run only once per binding.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class PasswordManageActivity_ViewBinding<T extends PasswordManageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View loginPwdView;

  private View payPwdView;

  private View gesturePwdView;

  @UiThread
  public PasswordManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when the layout
    // lacks this id, so binding fails at construction rather than later.
    view = Utils.findRequiredView(source, R.id.llLoginPwd, "field 'llLoginPwd' and method 'onClick'");
    target.llLoginPwd = Utils.castView(view, R.id.llLoginPwd, "field 'llLoginPwd'", LinearLayout.class);
    loginPwdView = view;
    // All three rows share target.onClick, which tells them apart by the view it receives; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPayPwd, "field 'llPayPwd' and method 'onClick'");
    target.llPayPwd = Utils.castView(view, R.id.llPayPwd, "field 'llPayPwd'", LinearLayout.class);
    payPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGesturePwd, "field 'llGesturePwd' and method 'onClick'");
    target.llGesturePwd = Utils.castView(view, R.id.llGesturePwd, "field 'llGesturePwd'", LinearLayout.class);
    gesturePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two TextViews get no listener, so unbind only has to null them.
    target.tvPayPwd = Utils.findRequiredViewAsType(source, R.id.tvPayPwd, "field 'tvPayPwd'", TextView.class);
    target.tvGesturePwd = Utils.findRequiredViewAsType(source, R.id.tvGesturePwd, "field 'tvGesturePwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoginPwd = null;
    target.llPayPwd = null;
    target.llGesturePwd = null;
    target.tvPayPwd = null;
    target.tvGesturePwd = null;

    // Listeners are cleared so the views no longer hold the anonymous classes that reference the
    // target.
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    payPwdView.setOnClickListener(null);
    payPwdView = null;
    gesturePwdView.setOnClickListener(null);
    gesturePwdView = null;

    this.target = null;
  }
}
