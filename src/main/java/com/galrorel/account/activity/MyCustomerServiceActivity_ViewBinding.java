/*
 * Binds MyCustomerServiceActivity's six clickable rows. For each id it finds the view under
 * source, casts it to the field's layout type and stores it in the activity. It also keeps a
 * private copy and attaches a debounced listener that passes the tapped view to the activity's
 * single onClick(View). The activity then tells the rows apart by view id. unbind undoes all six
 * bindings once and clears the target.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class MyCustomerServiceActivity_ViewBinding<T extends MyCustomerServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the six views, kept so unbind can remove listeners after the activity's
   * fields are cleared.
   */
  private View viewRlRegisterLogin;

  private View viewRlRechargeWithdraw;

  private View viewRlInvestReceive;

  private View viewRlBankDeposit;

  private View viewLlCustomerPhone;

  private View viewLlContactCustomer;

  @UiThread
  public MyCustomerServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected type; each names the field in its message.
    view = Utils.findRequiredView(source, R.id.rlRegisterLogin, "field 'rlRegisterLogin' and method 'onClick'");
    target.rlRegisterLogin = Utils.castView(view, R.id.rlRegisterLogin, "field 'rlRegisterLogin'", RelativeLayout.class);
    viewRlRegisterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed so onClick can branch on its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRechargeWithdraw, "field 'rlRechargeWithdraw' and method 'onClick'");
    target.rlRechargeWithdraw = Utils.castView(view, R.id.rlRechargeWithdraw, "field 'rlRechargeWithdraw'", RelativeLayout.class);
    viewRlRechargeWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInvestReceive, "field 'rlInvestReceive' and method 'onClick'");
    target.rlInvestReceive = Utils.castView(view, R.id.rlInvestReceive, "field 'rlInvestReceive'", RelativeLayout.class);
    viewRlInvestReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBankDeposit, "field 'rlBankDeposit' and method 'onClick'");
    target.rlBankDeposit = Utils.castView(view, R.id.rlBankDeposit, "field 'rlBankDeposit'", RelativeLayout.class);
    viewRlBankDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomerPhone, "field 'llCustomerPhone' and method 'onClick'");
    target.llCustomerPhone = Utils.castView(view, R.id.llCustomerPhone, "field 'llCustomerPhone'", LinearLayout.class);
    viewLlCustomerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactCustomer, "field 'llContactCustomer' and method 'onClick'");
    target.llContactCustomer = Utils.castView(view, R.id.llContactCustomer, "field 'llContactCustomer'", LinearLayout.class);
    viewLlContactCustomer = view;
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRegisterLogin = null;
    target.rlRechargeWithdraw = null;
    target.rlInvestReceive = null;
    target.rlBankDeposit = null;
    target.llCustomerPhone = null;
    target.llContactCustomer = null;

    // Listeners are cleared through the private copies because the activity's fields were set to
    // null just above.
    viewRlRegisterLogin.setOnClickListener(null);
    viewRlRegisterLogin = null;
    viewRlRechargeWithdraw.setOnClickListener(null);
    viewRlRechargeWithdraw = null;
    viewRlInvestReceive.setOnClickListener(null);
    viewRlInvestReceive = null;
    viewRlBankDeposit.setOnClickListener(null);
    viewRlBankDeposit = null;
    viewLlCustomerPhone.setOnClickListener(null);
    viewLlCustomerPhone = null;
    viewLlContactCustomer.setOnClickListener(null);
    viewLlContactCustomer = null;

    // Dropping the target last lets a later unbind detect that the bindings are already cleared.
    this.target = null;
  }
}
