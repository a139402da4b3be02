/*
 * Binds the views of ManageFinanceCalculatorActivity by id and sends clicks on tvCalculator and
 * rlOK to the activity's onClick through debouncing listeners. The two clickable views are also
 * kept in private fields so unbind can remove their listeners after the target's fields are
 * nulled. Calling unbind on an already cleared binding throws IllegalStateException.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

/**
* 计算器
*/
public class ManageFinanceCalculatorActivity_ViewBinding<T extends ManageFinanceCalculatorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, since the target's field is already null by then.
   */
  private View tvCalculatorView;

  private View rlOKView;

  @UiThread
  public ManageFinanceCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etInvestMoney = Utils.findRequiredViewAsType(source, R.id.etInvestMoney, "field 'etInvestMoney'", EditText.class);
    View view;
    // One lookup serves both the field and the click wiring, and the message names both uses, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.tvCalculator, "field 'tvCalculator' and method 'onClick'");
    target.tvCalculator = Utils.castView(view, R.id.tvCalculator, "field 'tvCalculator'", TextView.class);
    tvCalculatorView = view;
    // The debouncing listener drops clicks that come too close together before forwarding to
    // target.onClick. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlOK, "field 'rlOK' and method 'onClick'");
    target.rlOK = Utils.castView(view, R.id.rlOK, "field 'rlOK'", RelativeLayout.class);
    rlOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tvTotalRate, "field 'tvTotalRate'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvTimeLimitUnit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimitUnit, "field 'tvTimeLimitUnit'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInvestMoney = null;
    target.tvCalculator = null;
    target.tvResult = null;
    target.tvOK = null;
    target.rlOK = null;
    target.tvTotalRate = null;
    target.tvTimeLimit = null;
    target.tvTimeLimitUnit = null;
    target.llMain = null;

    // Listeners are removed through the saved references after the target fields are nulled, so
    // the views stop calling into the activity.
    tvCalculatorView.setOnClickListener(null);
    tvCalculatorView = null;
    rlOKView.setOnClickListener(null);
    rlOKView = null;

    this.target = null;
  }
}
