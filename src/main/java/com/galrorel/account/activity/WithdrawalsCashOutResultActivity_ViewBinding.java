/*
 * Binds the result screen's six text fields to views in the inflated layout by id, and clears them
 * again. findRequiredViewAsType fails when a view is missing or is not a TextView, and the field
 * description names the field in that error. unbind nulls each field and then the target, so
 * calling it twice throws IllegalStateException instead of silently doing nothing.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class WithdrawalsCashOutResultActivity_ViewBinding<T extends WithdrawalsCashOutResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalsCashOutResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCashOutMoney = Utils.findRequiredViewAsType(source,R.id.tvCashOutMoney,"field 'tvCashOutMoney'",TextView.class);
    target.tvCashOutCard = Utils.findRequiredViewAsType(source,R.id.tvCashOutCard,"field 'tvCashOutCard'",TextView.class);
    target.tvCashOutTime = Utils.findRequiredViewAsType(source,R.id.tvCashOutTime,"field 'tvCashOutTime'",TextView.class);
    target.tvCashOutYuE = Utils.findRequiredViewAsType(source,R.id.tvCashOutYuE,"field 'tvCashOutYuE'",TextView.class);
    target.tvCashOutYuELeft = Utils.findRequiredViewAsType(source,R.id.tvCashOutYuELeft,"field 'tvCashOutYuELeft'",TextView.class);
    target.tvCashOutTimeBak = Utils.findRequiredViewAsType(source,R.id.tvCashOutTimeBak,"field 'tvCashOutTimeBak'",TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvCashOutMoney = null;
    target.tvCashOutCard = null;
    target.tvCashOutTime = null;
    target.tvCashOutYuE = null;
    target.tvCashOutYuELeft = null;
    target.tvCashOutTimeBak = null;

    this.target = null;
  }
}
