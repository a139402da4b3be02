/*
 * Links the activity's fields to the views in its layout, wires four views' clicks to its onClick,
 * and undoes all of it in unbind. The constructor looks up each id in source; a missing view or a
 * view of the wrong type makes the lookup fail with a message naming the field. Views with a click
 * handler are also kept in fields of this class, so unbind can detach the listeners after the
 * target's fields are cleared. The handlers extend DebouncingOnClickListener, which drops repeat
 * clicks that arrive in quick succession.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.finance.R;

public class ManageFinanceAdvanceQuitActivity_ViewBinding<T extends ManageFinanceAdvanceQuitActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * This field and the three below it are kept only so unbind can remove their click listeners.
   */
  private View rlOrderQuitDateView;

  private View tvDeductRewardTitleView;

  private View llCloseDeductRewardView;

  private View rlConfirmView;

  @UiThread
  public ManageFinanceAdvanceQuitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler.
    View view;
    target.nsbUseReward = Utils.findRequiredViewAsType(source, R.id.nsbUseReward, "field 'nsbUseReward'", NewSwitchButton.class);
    // Untyped lookup because the field is a plain View; vDeductRewardLine is bound the same way.
    target.vDottedLine1 = Utils.findRequiredView(source, R.id.vDottedLine1, "field 'vDottedLine1'");
    // The description names both the field and the method, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.rlOrderQuitDate, "field 'rlOrderQuitDate' and method 'onClick'");
    target.rlOrderQuitDate = Utils.castView(view, R.id.rlOrderQuitDate, "field 'rlOrderQuitDate'", RelativeLayout.class);
    rlOrderQuitDateView = view;
    // Forwards to the same onClick that initView also assigns to this view; whichever
    // setOnClickListener runs last replaces the other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llOrderQuit = Utils.findRequiredViewAsType(source, R.id.llOrderQuit, "field 'llOrderQuit'", LinearLayout.class);
    target.rlDeductReward = Utils.findRequiredViewAsType(source, R.id.rlDeductReward, "field 'rlDeductReward'", RelativeLayout.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvDeductRewardTitle, "field 'tvDeductRewardTitle' and method 'onClick'");
    target.tvDeductRewardTitle = Utils.castView(view, R.id.tvDeductRewardTitle, "field 'tvDeductRewardTitle'", TextView.class);
    tvDeductRewardTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCloseDeductReward, "field 'llCloseDeductReward' and method 'onClick'");
    target.llCloseDeductReward = Utils.castView(view, R.id.llCloseDeductReward, "field 'llCloseDeductReward'", LinearLayout.class);
    llCloseDeductRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The calendar container views are looked up by the same required lookup as the labels, even
    // though the fragment itself is managed by the activity.
    target.flCalendarBackground = Utils.findRequiredViewAsType(source, R.id.flCalendarBackground, "field 'flCalendarBackground'", FrameLayout.class);
    target.flCalendarFragment = Utils.findRequiredViewAsType(source, R.id.flCalendarFragment, "field 'flCalendarFragment'", FrameLayout.class);
    target.tvOrderQuitDate = Utils.findRequiredViewAsType(source, R.id.tvOrderQuitDate, "field 'tvOrderQuitDate'", TextView.class);
    target.tvEntrustDate = Utils.findRequiredViewAsType(source, R.id.tvEntrustDate, "field 'tvEntrustDate'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tvAppointDate, "field 'tvAppointDate'", TextView.class);
    target.tvApplyMoneyCondition = Utils.findRequiredViewAsType(source, R.id.tvApplyMoneyCondition, "field 'tvApplyMoneyCondition'", TextView.class);
    target.tvEntrustMoney = Utils.findRequiredViewAsType(source, R.id.tvEntrustMoney, "field 'tvEntrustMoney'", TextView.class);
    target.tvPrinciple = Utils.findRequiredViewAsType(source, R.id.tvPrinciple, "field 'tvPrinciple'", TextView.class);
    target.tvQuitMoney = Utils.findRequiredViewAsType(source, R.id.tvQuitMoney, "field 'tvQuitMoney'", TextView.class);
    target.tvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'tvExpectProfit'", TextView.class);
    target.tvAdvanceQuitCharge = Utils.findRequiredViewAsType(source, R.id.tvAdvanceQuitCharge, "field 'tvAdvanceQuitCharge'", TextView.class);
    target.rlDeductRewardInfo = Utils.findRequiredViewAsType(source, R.id.rlDeductRewardInfo, "field 'rlDeductRewardInfo'", RelativeLayout.class);
    target.tvDeductReward = Utils.findRequiredViewAsType(source, R.id.tvDeductReward, "field 'tvDeductReward'", TextView.class);
    target.tvExpectArriveDate = Utils.findRequiredViewAsType(source, R.id.tvExpectArriveDate, "field 'tvExpectArriveDate'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.vDeductRewardLine = Utils.findRequiredView(source, R.id.vDeductRewardLine, "field 'vDeductRewardLine'");
    view = Utils.findRequiredView(source, R.id.rlConfirm, "field 'rlConfirm' and method 'onClick'");
    target.rlConfirm = Utils.castView(view, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlAdvanceQuitCharge = Utils.findRequiredViewAsType(source, R.id.rlAdvanceQuitCharge, "field 'rlAdvanceQuitCharge'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.tvAdvanceQuitChargeLabel = Utils.findRequiredViewAsType(source, R.id.tvAdvanceQuitChargeLabel, "field 'tvAdvanceQuitChargeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the views be released even while the activity object lives
    // on.
    target.nsbUseReward = null;
    target.vDottedLine1 = null;
    target.rlOrderQuitDate = null;
    target.llOrderQuit = null;
    target.rlDeductReward = null;
    target.llBottomParent = null;
    target.svContent = null;
    target.tvDeductRewardTitle = null;
    target.llCloseDeductReward = null;
    target.flCalendarBackground = null;
    target.flCalendarFragment = null;
    target.tvOrderQuitDate = null;
    target.tvEntrustDate = null;
    target.tvAppointDate = null;
    target.tvApplyMoneyCondition = null;
    target.tvEntrustMoney = null;
    target.tvPrinciple = null;
    target.tvQuitMoney = null;
    target.tvExpectProfit = null;
    target.tvAdvanceQuitCharge = null;
    target.rlDeductRewardInfo = null;
    target.tvDeductReward = null;
    target.tvExpectArriveDate = null;
    target.tvPayMoney = null;
    target.vDeductRewardLine = null;
    target.rlConfirm = null;
    target.rlAdvanceQuitCharge = null;
    target.tvBottom = null;
    target.tvAdvanceQuitChargeLabel = null;

    // Detaching each listener drops the views' references to the handlers, which capture the
    // target.
    rlOrderQuitDateView.setOnClickListener(null);
    rlOrderQuitDateView = null;
    tvDeductRewardTitleView.setOnClickListener(null);
    tvDeductRewardTitleView = null;
    llCloseDeductRewardView.setOnClickListener(null);
    llCloseDeductRewardView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;

    // Cleared last, so a repeat call fails at the check above instead of nulling fields a second
    // time.
    this.target = null;
  }
}
