/*
 * Connects FinanceItemRepaymentPlanFragment to its inflated layout. The constructor looks up each
 * view by id under source and writes it into the fragment's package-visible fields. unbind later
 * clears those fields so the fragment no longer references the destroyed views. Construction must
 * happen on the UI thread, and unbind may run only once per instance.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.CustomListView;

public class FinanceItemRepaymentPlanFragment_ViewBinding<T extends FinanceItemRepaymentPlanFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already released.
   */
  protected T target;

  @UiThread
  public FinanceItemRepaymentPlanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. The library throws if the id is absent from source or the view is
    // not of the stated class, and the quoted field name goes into that error message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.vLine, "field 'vLine'", LinearLayout.class);
    target.tvPromiseDueDateNum = Utils.findRequiredViewAsType(source, R.id.tvPromiseDueDateNum, "field 'tvPromiseDueDateNum'", TextView.class);
    target.tvPromiseDueDate = Utils.findRequiredViewAsType(source, R.id.tvPromiseDueDate, "field 'tvPromiseDueDate'", TextView.class);
    target.tvExpectProfitNum = Utils.findRequiredViewAsType(source, R.id.tvExpectProfitNum, "field 'tvExpectProfitNum'", TextView.class);
    target.tvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'tvExpectProfit'", TextView.class);
    target.tvBaseRateNum = Utils.findRequiredViewAsType(source, R.id.tvBaseRateNum, "field 'tvBaseRateNum'", TextView.class);
    target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tvBaseRate, "field 'tvBaseRate'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls every field set in the constructor so a fragment outliving its view holds no stale
    // widgets. After this, the fragment's view code must not run until it is bound again.
    target.listview = null;
    target.vLine = null;
    target.tvPromiseDueDateNum = null;
    target.tvPromiseDueDate = null;
    target.tvExpectProfitNum = null;
    target.tvExpectProfit = null;
    target.tvBaseRateNum = null;
    target.tvBaseRate = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
