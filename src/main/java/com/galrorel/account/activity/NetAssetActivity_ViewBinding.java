/*
 * Binds the net-asset screen's views into NetAssetActivity's fields with ButterKnife and clears
 * them again. The constructor looks up each view by id inside the given root view and assigns it
 * to the matching target field. It throws if any view is absent. unbind nulls those same fields
 * and the stored target, so it may run only once per binding.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.account.widget.ArcProgress;

public class NetAssetActivity_ViewBinding<T extends NetAssetActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public NetAssetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has a different type, so the layout and the fields must change together.
    target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arcProgress, "field 'arcProgress'", ArcProgress.class);
    target.tvNetAssetInteger = Utils.findRequiredViewAsType(source, R.id.tvNetAssetInteger, "field 'tvNetAssetInteger'", TextView.class);
    target.tvNetAssetDecimal = Utils.findRequiredViewAsType(source, R.id.tvNetAssetDecimal, "field 'tvNetAssetDecimal'", TextView.class);
    target.llNetAsset = Utils.findRequiredViewAsType(source, R.id.llNetAsset, "field 'llNetAsset'", LinearLayout.class);
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tvRestMoney, "field 'tvRestMoney'", TextView.class);
    target.tvInvestmentAmount = Utils.findRequiredViewAsType(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'", TextView.class);
    // vCashLoan is bound as a plain View, with no type cast.
    target.vCashLoan = Utils.findRequiredView(source, R.id.vCashLoan, "field 'vCashLoan'");
    target.tvCashLoan = Utils.findRequiredViewAsType(source, R.id.tvCashLoan, "field 'tvCashLoan'", TextView.class);
    target.rlCashLoan = Utils.findRequiredViewAsType(source, R.id.rlCashLoan, "field 'rlCashLoan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.arcProgress = null;
    target.tvNetAssetInteger = null;
    target.tvNetAssetDecimal = null;
    target.llNetAsset = null;
    target.tvRestMoney = null;
    target.tvInvestmentAmount = null;
    target.vCashLoan = null;
    target.tvCashLoan = null;
    target.rlCashLoan = null;

    this.target = null;
  }
}
