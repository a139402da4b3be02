/*
 * Fills the confirm screen's view fields from the inflated layout and releases them on unbind. The
 * constructor looks up every id in source in a single pass, so all of them must exist with the
 * declared types before the activity reads any field. A failed lookup stops the pass, so fields
 * bound before it stay set and later ones stay null. unbind nulls the same fields in the same
 * order, then the target, so it can succeed only once per binding.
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

/**
 * Generic over T, so a subclass of the confirm activity can reuse this binding.
 */
public class ManageFinanceConfirmActivity_ViewBinding<T extends ManageFinanceConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread because it reads the view tree. A missing id or wrong class throws
   * IllegalStateException whose message names the field.
   */
  @UiThread
  public ManageFinanceConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The payment labels, confirm area and their bottom parent layout are bound first.
    target.tvMoney0 = Utils.findRequiredViewAsType(source, R.id.tvMoney0, "field 'tvMoney0'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.llBottomParent, "field 'llBottomParent'", LinearLayout.class);
    // The text fields for the project block follow; all of them are checked as TextView.
    target.tvPrjTypeDisplay = Utils.findRequiredViewAsType(source, R.id.tvPrjTypeDisplay, "field 'tvPrjTypeDisplay'", TextView.class);
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tvDeposit, "field 'tvDeposit'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tvTimeLimit, "field 'tvTimeLimit'", TextView.class);
    target.tvRepayTime = Utils.findRequiredViewAsType(source, R.id.tvRepayTime, "field 'tvRepayTime'", TextView.class);
    target.tvBaseRate = Utils.findRequiredViewAsType(source, R.id.tvBaseRate, "field 'tvBaseRate'", TextView.class);
    target.tvRewardMoneyRate = Utils.findRequiredViewAsType(source, R.id.tvRewardMoneyRate, "field 'tvRewardMoneyRate'", TextView.class);
    target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainingAmount, "field 'tvRemainingAmount'", TextView.class);
    target.tvInvestMoney = Utils.findRequiredViewAsType(source, R.id.tvInvestMoney, "field 'tvInvestMoney'", TextView.class);
    target.tvAccountRemain = Utils.findRequiredViewAsType(source, R.id.tvAccountRemain, "field 'tvAccountRemain'", TextView.class);
    target.tvTopAmountView = Utils.findRequiredViewAsType(source, R.id.tvTopAmountView, "field 'tvTopAmountView'", TextView.class);
    // The switch must really be a NewSwitchButton; a view of another class with this id fails the
    // type check.
    target.nsbChoose = Utils.findRequiredViewAsType(source, R.id.nsbChoose, "field 'nsbChoose'", NewSwitchButton.class);
    // The dotted lines use findRequiredView, so any view class is accepted and the field stays a
    // plain View.
    target.vDottedLine1 = Utils.findRequiredView(source, R.id.vDottedLine1, "field 'vDottedLine1'");
    target.tvNoReward = Utils.findRequiredViewAsType(source, R.id.tvNoReward, "field 'tvNoReward'", TextView.class);
    // Each reward group binds five views in the same order: title, recommend label, arrow, amount
    // and the row container. The groups come in the order HongBao, JiaXiQuan, ManJianQuan.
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
    // The two layouts that contain the reward rows.
    target.llMyReward = Utils.findRequiredViewAsType(source, R.id.llMyReward, "field 'llMyReward'", LinearLayout.class);
    target.llUseReward = Utils.findRequiredViewAsType(source, R.id.llUseReward, "field 'llUseReward'", LinearLayout.class);
    // The total rate and expected profit labels shown after the reward rows.
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tvTotalRate, "field 'tvTotalRate'", TextView.class);
    target.tvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'tvExpectProfit'", TextView.class);
    // The protocol checkbox and its three text views; tvIntegral sits between them in the binding
    // order.
    target.chbProtocol = Utils.findRequiredViewAsType(source, R.id.chbProtocol, "field 'chbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    // mainView must be a RelativeLayout in the layout.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tvProtocol2, "field 'tvProtocol2'", TextView.class);
    target.tvProtocol3 = Utils.findRequiredViewAsType(source, R.id.tvProtocol3, "field 'tvProtocol3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first so the null check and the clearing act on the same
    // reference.
    T target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field bound in the constructor, so the activity keeps no view references after
    // unbind.
    target.tvMoney0 = null;
    target.tvPayMoney = null;
    target.rlConfirm = null;
    target.llBottomParent = null;
    target.tvPrjTypeDisplay = null;
    target.tvPrjName = null;
    target.tvDeposit = null;
    target.tvTimeLimit = null;
    target.tvRepayTime = null;
    target.tvBaseRate = null;
    target.tvRewardMoneyRate = null;
    target.tvRemainingAmount = null;
    target.tvInvestMoney = null;
    target.tvAccountRemain = null;
    target.tvTopAmountView = null;
    target.nsbChoose = null;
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
    target.llMyReward = null;
    target.llUseReward = null;
    target.tvTotalRate = null;
    target.tvExpectProfit = null;
    target.chbProtocol = null;
    target.tvProtocol = null;
    target.tvIntegral = null;
    target.mainView = null;
    target.tvProtocol2 = null;
    target.tvProtocol3 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
