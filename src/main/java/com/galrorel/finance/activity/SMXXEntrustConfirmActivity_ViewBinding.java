/*
 * Connects SMXXEntrustConfirmActivity's view fields to the views with matching IDs under a root
 * view, and later detaches them, under ButterKnife's Unbinder contract. The constructor runs on
 * the UI thread with a source view that must hold every ID. Each lookup throws if its view is
 * absent, and the typed lookups also throw on a type mismatch, so a layout edit that drops or
 * retypes a view fails at bind time rather than later. unbind nulls exactly the fields the
 * constructor set, in the same order, and drops the target, so it can succeed only once.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.NewSwitchButton;
import com.galrorel.finance.R;

public class SMXXEntrustConfirmActivity_ViewBinding<T extends SMXXEntrustConfirmActivity> implements Unbinder {
  /**
   * The target is held so unbind can reach the same object; it is null after unbind, and that is
   * the state the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public SMXXEntrustConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tvEntrustDate = Utils.findRequiredViewAsType(source, R.id.tvEntrustDate, "field 'tvEntrustDate'", TextView.class);
    target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tvBaseRate, "field 'tvBaseRate'", TextView.class);
    target.tvSMXXRewardRate = Utils.findRequiredViewAsType(source, R.id.tvSMXXRewardRate, "field 'tvSMXXRewardRate'", TextView.class);
    target.tvAdditionRate = Utils.findRequiredViewAsType(source, R.id.tvAdditionRate, "field 'tvAdditionRate'", TextView.class);
    target.tvPromiseDueDate = Utils.findRequiredViewAsType(source, R.id.tvPromiseDueDate, "field 'tvPromiseDueDate'", TextView.class);
    target.tvCanAdvanceQuit = Utils.findRequiredViewAsType(source, R.id.tvCanAdvanceQuit, "field 'tvCanAdvanceQuit'", TextView.class);
    target.tvAddRateTicket = Utils.findRequiredViewAsType(source, R.id.tvAddRateTicket, "field 'tvAddRateTicket'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvAccountBalance, "field 'tvAccountBalance'", TextView.class);
    // The nsbAutoInvest and nsbUseReward lookups ask for the project's NewSwitchButton, so the
    // layout must declare that widget under both IDs for the cast to succeed.
    target.nsbAutoInvest = Utils.findRequiredViewAsType(source, R.id.nsbAutoInvest, "field 'nsbAutoInvest'", NewSwitchButton.class);
    target.lLAutoInvest = Utils.findRequiredViewAsType(source, R.id.lLAutoInvest, "field 'lLAutoInvest'", LinearLayout.class);
    target.nsbUseReward = Utils.findRequiredViewAsType(source, R.id.nsbUseReward, "field 'nsbUseReward'", NewSwitchButton.class);
    // The dotted lines are fetched with findRequiredView, which checks only that the view is
    // present, so any View subclass under these IDs is accepted.
    target.vDottedLine1 = Utils.findRequiredView(source, R.id.vDottedLine1, "field 'vDottedLine1'");
    target.tvNoReward = Utils.findRequiredViewAsType(source, R.id.tvNoReward, "field 'tvNoReward'", TextView.class);
    // From here the reward section is bound as three parallel rows, each with a label, a
    // recommendation text, an arrow image, an amount text and a RelativeLayout container, with
    // vDottedLine2 and vDottedLine3 between the rows in binding order.
    target.tvHongBao = Utils.findRequiredViewAsType(source, R.id.tvHongBao, "field 'tvHongBao'", TextView.class);
    target.tvRecommendHongBao = Utils.findRequiredViewAsType(source, R.id.tvRecommendHongBao, "field 'tvRecommendHongBao'", TextView.class);
    target.ivArrowHongBao = Utils.findRequiredViewAsType(source, R.id.ivArrowHongBao, "field 'ivArrowHongBao'", ImageView.class);
    target.tvHongBaoMoney = Utils.findRequiredViewAsType(source, R.id.tvHongBaoMoney, "field 'tvHongBaoMoney'", TextView.class);
    target.rlRewardHongBao = Utils.findRequiredViewAsType(source, R.id.rlRewardHongBao, "field 'rlRewardHongBao'", RelativeLayout.class);
    target.vDottedLine2 = Utils.findRequiredView(source, R.id.vDottedLine2, "field 'vDottedLine2'");
    target.tvJiaXiQuan = Utils.findRequiredViewAsType(source, R.id.tvJiaXiQuan, "field 'tvJiaXiQuan'", TextView.class);
    target.tvRecommendJiaXiQuan = Utils.findRequiredViewAsType(source, R.id.tvRecommendJiaXiQuan, "field 'tvRecommendJiaXiQuan'", TextView.class);
    target.ivArrowJiaXiQuan = Utils.findRequiredViewAsType(source, R.id.ivArrowJiaXiQuan, "field 'ivArrowJiaXiQuan'", ImageView.class);
    target.tvJiaXiQuanMoney = Utils.findRequiredViewAsType(source, R.id.tvJiaXiQuanMoney, "field 'tvJiaXiQuanMoney'", TextView.class);
    target.rlRewardJiaXiQuan = Utils.findRequiredViewAsType(source, R.id.rlRewardJiaXiQuan, "field 'rlRewardJiaXiQuan'", RelativeLayout.class);
    target.vDottedLine3 = Utils.findRequiredView(source, R.id.vDottedLine3, "field 'vDottedLine3'");
    target.tvManJianQuan = Utils.findRequiredViewAsType(source, R.id.tvManJianQuan, "field 'tvManJianQuan'", TextView.class);
    target.tvRecommendManJianQuan = Utils.findRequiredViewAsType(source, R.id.tvRecommendManJianQuan, "field 'tvRecommendManJianQuan'", TextView.class);
    target.ivArrowManJianQuan = Utils.findRequiredViewAsType(source, R.id.ivArrowManJianQuan, "field 'ivArrowManJianQuan'", ImageView.class);
    target.tvManJianQuanMoney = Utils.findRequiredViewAsType(source, R.id.tvManJianQuanMoney, "field 'tvManJianQuanMoney'", TextView.class);
    target.rlRewardManJianQuan = Utils.findRequiredViewAsType(source, R.id.rlRewardManJianQuan, "field 'rlRewardManJianQuan'", RelativeLayout.class);
    target.llDefaultReward = Utils.findRequiredViewAsType(source, R.id.llDefaultReward, "field 'llDefaultReward'", LinearLayout.class);
    target.lLRewords = Utils.findRequiredViewAsType(source, R.id.lLRewords, "field 'lLRewords'", LinearLayout.class);
    target.tvTotalYearRate = Utils.findRequiredViewAsType(source, R.id.tvTotalYearRate, "field 'tvTotalYearRate'", TextView.class);
    target.tvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'tvExpectProfit'", TextView.class);
    target.llSdkBig = Utils.findRequiredViewAsType(source, R.id.llSdkBig, "field 'llSdkBig'", LinearLayout.class);
    // chbProtocol must be a CheckBox or one of its subclasses, because the typed lookup casts to
    // that class and throws for any other compound button under this ID.
    target.chbProtocol = Utils.findRequiredViewAsType(source, R.id.chbProtocol, "field 'chbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", LinearLayout.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
    // mainView and the bottom containers are typed here as RelativeLayout or LinearLayout, so
    // changing one of their types in the layout means changing the field and this line together.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvAccountBalanceTag = Utils.findRequiredViewAsType(source, R.id.tvAccountBalanceTag, "field 'tvAccountBalanceTag'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrjName = null;
    target.tvEntrustDate = null;
    target.tvBaseRate = null;
    target.tvSMXXRewardRate = null;
    target.tvAdditionRate = null;
    target.tvPromiseDueDate = null;
    target.tvCanAdvanceQuit = null;
    target.tvAddRateTicket = null;
    target.tvAccountBalance = null;
    target.nsbAutoInvest = null;
    target.lLAutoInvest = null;
    target.nsbUseReward = null;
    target.vDottedLine1 = null;
    target.tvNoReward = null;
    target.tvHongBao = null;
    target.tvRecommendHongBao = null;
    target.ivArrowHongBao = null;
    target.tvHongBaoMoney = null;
    target.rlRewardHongBao = null;
    target.vDottedLine2 = null;
    target.tvJiaXiQuan = null;
    target.tvRecommendJiaXiQuan = null;
    target.ivArrowJiaXiQuan = null;
    target.tvJiaXiQuanMoney = null;
    target.rlRewardJiaXiQuan = null;
    target.vDottedLine3 = null;
    target.tvManJianQuan = null;
    target.tvRecommendManJianQuan = null;
    target.ivArrowManJianQuan = null;
    target.tvManJianQuanMoney = null;
    target.rlRewardManJianQuan = null;
    target.llDefaultReward = null;
    target.lLRewords = null;
    target.tvTotalYearRate = null;
    target.tvExpectProfit = null;
    target.llSdkBig = null;
    target.chbProtocol = null;
    target.tvProtocol = null;
    target.tvPayMoney = null;
    target.rlCount = null;
    target.rlConfirm = null;
    target.llBottomParent = null;
    target.mainView = null;
    target.tvAccountBalanceTag = null;
    target.tvDeposit = null;
    target.tvIntegral = null;

    // Clearing the target last drops the reference to the activity and makes the guard above throw
    // on any later call.
    this.target = null;
  }
}
