/*
 * Binds the contract list, the four top-block text views, the agreement button and the two layout
 * blocks onto the activity's fields, each looked up and cast to its type. unbind nulls the same
 * eight fields and then drops the target, so a second call is rejected.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class ManageFinanceSMXXZQZRContractActivity_ViewBinding<T extends ManageFinanceSMXXZQZRContractActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageFinanceSMXXZQZRContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The layout id listview is bound to the field lvZQZRContract; the error text names the field
    // so a missing or mistyped view points at it.
    target.lvZQZRContract = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvZQZRContract'", ListView.class);
    target.tvRightID = Utils.findRequiredViewAsType(source, R.id.tvRightID, "field 'tvRightID'", TextView.class);
    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tvInvestMoney, "field 'tvInvestMoney'", TextView.class);
    target.tvInvestPerson = Utils.findRequiredViewAsType(source, R.id.tvInvestPerson, "field 'tvInvestPerson'", TextView.class);
    target.tvZQZRDate = Utils.findRequiredViewAsType(source, R.id.tvZQZRDate, "field 'tvZQZRDate'", TextView.class);
    target.btnViewArg = Utils.findRequiredViewAsType(source, R.id.btnViewArg, "field 'btnViewArg'", Button.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.llTopView, "field 'llTopView'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the fields are only cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvZQZRContract = null;
    target.tvRightID = null;
    target.tvInvestMoney = null;
    target.tvInvestPerson = null;
    target.tvZQZRDate = null;
    target.btnViewArg = null;
    target.llTopView = null;
    target.llBottomView = null;

    this.target = null;
  }
}
