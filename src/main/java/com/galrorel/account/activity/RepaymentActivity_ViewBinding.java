/*
 * Butter Knife binding that assigns the calendar, the day-detail text views, the divider and the
 * two state panels from the layout to the activity's fields. Each lookup is required, so a missing
 * id or a wrong type fails when the activity binds, not later when a field is used. unbind() nulls
 * the same fourteen fields and drops target. A second unbind() throws, which is what the null
 * check on target enforces.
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
import com.galrorel.account.widget.calendar.RobotoCalendarView;

public class RepaymentActivity_ViewBinding<T extends RepaymentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RepaymentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.robotoCalendarView = Utils.findRequiredViewAsType(source, R.id.robotoCalendarPicker, "field 'robotoCalendarView'", RobotoCalendarView.class);
    target.tvInvestRepaymentMoneyInteger = Utils.findRequiredViewAsType(source, R.id.tvInvestRepaymentMoneyInteger, "field 'tvInvestRepaymentMoneyInteger'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.tvSelectDay = Utils.findRequiredViewAsType(source, R.id.tvSelectDay, "field 'tvSelectDay'", TextView.class);
    target.tvAlreadyRepaymentNum = Utils.findRequiredViewAsType(source, R.id.tvAlreadyRepaymentNum, "field 'tvAlreadyRepaymentNum'", TextView.class);
    target.tvTotalBenefit = Utils.findRequiredViewAsType(source, R.id.tvTotalBenefit, "field 'tvTotalBenefit'", TextView.class);
    target.tvWillRepaymentNum = Utils.findRequiredViewAsType(source, R.id.tvWillRepaymentNum, "field 'tvWillRepaymentNum'", TextView.class);
    target.tvInvestAlreadyRepaymentMoneyInteger = Utils.findRequiredViewAsType(source, R.id.tvInvestAlreadyRepaymentMoneyInteger, "field 'tvInvestAlreadyRepaymentMoneyInteger'", TextView.class);
    target.tvInvestAlreadyYieldInteger = Utils.findRequiredViewAsType(source, R.id.tvInvestAlreadyYieldInteger, "field 'tvInvestAlreadyYieldInteger'", TextView.class);
    target.tvWillExitTips = Utils.findRequiredViewAsType(source, R.id.tvWillExitTips, "field 'tvWillExitTips'", TextView.class);
    target.tvDoneExitTips = Utils.findRequiredViewAsType(source, R.id.tvDoneExitTips, "field 'tvDoneExitTips'", TextView.class);
    // The divider is bound as a plain View, so no cast or type check is made.
    target.VLine = Utils.findRequiredView(source, R.id.VLine, "field 'VLine'");
    target.llHaveRepayment = Utils.findRequiredViewAsType(source, R.id.llHaveRepayment, "field 'llHaveRepayment'", LinearLayout.class);
    target.rlNoRepayment = Utils.findRequiredViewAsType(source, R.id.rlNoRepayment, "field 'rlNoRepayment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through a reference that stays valid after
    // this.target is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.robotoCalendarView = null;
    target.tvInvestRepaymentMoneyInteger = null;
    target.monthText = null;
    target.tvSelectDay = null;
    target.tvAlreadyRepaymentNum = null;
    target.tvTotalBenefit = null;
    target.tvWillRepaymentNum = null;
    target.tvInvestAlreadyRepaymentMoneyInteger = null;
    target.tvInvestAlreadyYieldInteger = null;
    target.tvWillExitTips = null;
    target.tvDoneExitTips = null;
    target.VLine = null;
    target.llHaveRepayment = null;
    target.rlNoRepayment = null;

    this.target = null;
  }
}
