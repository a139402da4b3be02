/*
 * Connects a FinancialDetailsActivity to its eight bound views and later disconnects it. The
 * constructor finds each view by id under the root and assigns it to the activity field of the
 * same name. unbind nulls the same eight fields and then its own target, so a second unbind fails.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class FinancialDetailsActivity_ViewBinding<T extends FinancialDetailsActivity> implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  protected T target;

  @UiThread
  public FinancialDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // An id missing from source, or a view of another class, throws an exception naming the quoted
    // field. The root passed in must therefore hold all eight ids with these types.
    target.tvDateOfValueInfo = Utils.findRequiredViewAsType(source, R.id.tvDateOfValueInfo, "field 'tvDateOfValueInfo'", TextView.class);
    target.tvRepayWayInfo = Utils.findRequiredViewAsType(source, R.id.tvRepayWayInfo, "field 'tvRepayWayInfo'", TextView.class);
    target.tvRealizationConditionInfo = Utils.findRequiredViewAsType(source, R.id.tvRealizationConditionInfo, "field 'tvRealizationConditionInfo'", TextView.class);
    target.llRealizationCondition = Utils.findRequiredViewAsType(source, R.id.llRealizationCondition, "field 'llRealizationCondition'", LinearLayout.class);
    target.llInvestProtocol = Utils.findRequiredViewAsType(source, R.id.llInvestProtocol, "field 'llInvestProtocol'", LinearLayout.class);
    target.llInvest = Utils.findRequiredViewAsType(source, R.id.llInvest, "field 'llInvest'", LinearLayout.class);
    target.llJJSProtocolContainer = Utils.findRequiredViewAsType(source, R.id.llJJSProtocolContainer, "field 'llJJSProtocolContainer'", LinearLayout.class);
    target.llRepayPlan = Utils.findRequiredViewAsType(source, R.id.llRepayPlan, "field 'llRepayPlan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDateOfValueInfo = null;
    target.tvRepayWayInfo = null;
    target.tvRealizationConditionInfo = null;
    target.llRealizationCondition = null;
    target.llInvestProtocol = null;
    target.llInvest = null;
    target.llJJSProtocolContainer = null;
    target.llRepayPlan = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
