/*
 * Wires UserMobilePayPwdActivity to its layout with ButterKnife. The constructor finds the three
 * rows llPayPwd, llSetSqa and llBank, assigns them to the target's fields, and sends clicks on
 * each to the target's single onClick, which tells them apart by view id. unbind clears the fields
 * and the listeners.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class UserMobilePayPwdActivity_ViewBinding<T extends UserMobilePayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * These extra references to the clicked views let unbind detach their listeners after the
   * target's fields are nulled.
   */
  private View llPayPwdView;

  private View llSetSqaView;

  private View llBankView;

  @UiThread
  public UserMobilePayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so each row must exist in the inflated
    // layout even when it is later hidden.
    view = Utils.findRequiredView(source, R.id.llPayPwd, "field 'llPayPwd' and method 'onClick'");
    target.llPayPwd = Utils.castView(view, R.id.llPayPwd, "field 'llPayPwd'", LinearLayout.class);
    llPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetSqa, "field 'llSetSqa' and method 'onClick'");
    target.llSetSqa = Utils.castView(view, R.id.llSetSqa, "field 'llSetSqa'", LinearLayout.class);
    llSetSqaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBank, "field 'llBank' and method 'onClick'");
    target.llBank = Utils.castView(view, R.id.llBank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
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
    // Only one unbind is allowed; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPayPwd = null;
    target.llSetSqa = null;
    target.llBank = null;

    llPayPwdView.setOnClickListener(null);
    llPayPwdView = null;
    llSetSqaView.setOnClickListener(null);
    llSetSqaView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;

    this.target = null;
  }
}
