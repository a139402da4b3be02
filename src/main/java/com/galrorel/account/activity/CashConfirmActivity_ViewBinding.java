/*
 * Connects CashConfirmActivity's annotated fields to the views of its layout and routes taps on
 * the confirm button to onClick; unbind undoes each of these steps.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class CashConfirmActivity_ViewBinding<T extends CashConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's button field has been set to
   * null.
   */
  private View confirmView;

  @UiThread
  public CashConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from the layout, so a renamed id fails at binding time instead of later.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a double tap on
    // confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The remaining fields are plain lookups cast to their declared types; a view of another type
    // in the layout makes the cast fail with an exception.
    target.tvGainMoney = Utils.findRequiredViewAsType(source, R.id.tvGainMoney, "field 'tvGainMoney'", TextView.class);
    target.tvCashRate = Utils.findRequiredViewAsType(source, R.id.tvCashRate, "field 'tvCashRate'", TextView.class);
    target.tvSDTShowPrjName = Utils.findRequiredViewAsType(source, R.id.tvSDTShowPrjName, "field 'tvSDTShowPrjName'", TextView.class);
    target.tvRepayWayName = Utils.findRequiredViewAsType(source, R.id.tvRepayWayName, "field 'tvRepayWayName'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tvCashMoney, "field 'tvCashMoney'", TextView.class);
    target.tvPayableInterest = Utils.findRequiredViewAsType(source, R.id.tvPayableInterest, "field 'tvPayableInterest'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'", TextView.class);
    target.tvRealIntoAccountMoney = Utils.findRequiredViewAsType(source, R.id.tvRealIntoAccountMoney, "field 'tvRealIntoAccountMoney'", TextView.class);
    target.tvRealIncome = Utils.findRequiredViewAsType(source, R.id.tvRealIncome, "field 'tvRealIncome'", TextView.class);
    target.tvSDTLeftTimeMoney = Utils.findRequiredViewAsType(source, R.id.tvSDTLeftTimeMoney, "field 'tvSDTLeftTimeMoney'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null only at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnConfirm = null;
    target.tvGainMoney = null;
    target.tvCashRate = null;
    target.tvSDTShowPrjName = null;
    target.tvRepayWayName = null;
    target.tvCashMoney = null;
    target.tvPayableInterest = null;
    target.tvServiceFee = null;
    target.tvRealIntoAccountMoney = null;
    target.tvRealIncome = null;
    target.tvSDTLeftTimeMoney = null;
    target.llMain = null;

    // Removing the listener drops the button's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
