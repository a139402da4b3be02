/*
 * Butter Knife view binding for CashActivity. The constructor finds each view by id, assigns it to
 * the target's fields, and wires the confirm button to target.onClick through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and the stored button's
 * listener, and throws IllegalStateException if it is called again.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so unbind can remove its click listener after the target field has
   * been cleared.
   */
  private View view2131492931;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContentInfo = Utils.findRequiredViewAsType(source, R.id.tvContentInfo, "field 'tvContentInfo'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.etRate, "field 'etRate'", EditText.class);
    target.tvRateInfo = Utils.findRequiredViewAsType(source, R.id.tvRateInfo, "field 'tvRateInfo'", TextView.class);
    target.tvCountCashMoney = Utils.findRequiredViewAsType(source, R.id.tvCountCashMoney, "field 'tvCountCashMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    View view;
    // The button is found and then cast in two steps because it serves both as a field and as the
    // click source. Its description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131492931 = view;
    // The debouncing listener ignores clicks that come too soon after one it has already passed
    // on, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ckAgree, "field 'ckAgree'", CheckBox.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContentInfo = null;
    target.tvRate = null;
    target.etRate = null;
    target.tvRateInfo = null;
    target.tvCountCashMoney = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.btnConfirm = null;
    target.ckAgree = null;

    // Removes the listener so the button no longer keeps a reference to the cleared target.
    view2131492931.setOnClickListener(null);
    view2131492931 = null;

    this.target = null;
  }
}
