/*
 * Looks up each view that ManageFinanceInvestSuccessActivity needs from an inflated layout, stores
 * it into the matching field of that activity, and clears those fields again on request. The
 * constructor does every lookup in one pass. A layout that lacks one of the listed ids, or holds a
 * view of another class under it, therefore fails during construction rather than at first use.
 * unbind nulls exactly the fields the constructor set and then drops the target, so calling it a
 * second time throws.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class ManageFinanceInvestSuccessActivity_ViewBinding<T extends ManageFinanceInvestSuccessActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread because it walks the view tree. Every id below must be found somewhere
   * inside source.
   */
  @UiThread
  public ManageFinanceInvestSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // vTop is taken as a plain View with no cast, so any widget class under that id is accepted.
    // Every other lookup here also casts the view and fails if it is not of the stated class.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    // The quoted string only names the field in the exception that Utils raises when the id is
    // absent or the cast fails. It has no effect on a successful lookup.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvSucess = Utils.findRequiredViewAsType(source, R.id.tvSucess, "field 'tvSucess'", TextView.class);
    target.tvPrjNameTime = Utils.findRequiredViewAsType(source, R.id.tvPrjNameTime, "field 'tvPrjNameTime'", TextView.class);
    target.tvPrjMessage1 = Utils.findRequiredViewAsType(source, R.id.tvPrjMessage1, "field 'tvPrjMessage1'", TextView.class);
    target.tvWeiTuoLeft = Utils.findRequiredViewAsType(source, R.id.tvWeiTuoLeft, "field 'tvWeiTuoLeft'", TextView.class);
    target.tvWeiTuo = Utils.findRequiredViewAsType(source, R.id.tvWeiTuo, "field 'tvWeiTuo'", TextView.class);
    target.tvQiTiRiLeft = Utils.findRequiredViewAsType(source, R.id.tvQiTiRiLeft, "field 'tvQiTiRiLeft'", TextView.class);
    target.tvQiTiRi = Utils.findRequiredViewAsType(source, R.id.tvQiTiRi, "field 'tvQiTiRi'", TextView.class);
    target.tvDaoQiRiLeft = Utils.findRequiredViewAsType(source, R.id.tvDaoQiRiLeft, "field 'tvDaoQiRiLeft'", TextView.class);
    target.tvDaoQiRi = Utils.findRequiredViewAsType(source, R.id.tvDaoQiRi, "field 'tvDaoQiRi'", TextView.class);
    target.imgYinZhang = Utils.findRequiredViewAsType(source, R.id.imgYinZhang, "field 'imgYinZhang'", ImageView.class);
    target.tvShouYi = Utils.findRequiredViewAsType(source, R.id.tvShouYi, "field 'tvShouYi'", TextView.class);
    target.lLYield = Utils.findRequiredViewAsType(source, R.id.lLYield, "field 'lLYield'", LinearLayout.class);
    target.ivYinZhang = Utils.findRequiredViewAsType(source, R.id.ivYinZhang, "field 'ivYinZhang'", ImageView.class);
    target.tvPrjType = Utils.findRequiredViewAsType(source, R.id.tvPrjType, "field 'tvPrjType'", TextView.class);
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvFreeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvFreeWithdrawal, "field 'tvFreeWithdrawal'", TextView.class);
    target.tvSuccessInfo = Utils.findRequiredViewAsType(source, R.id.tvSuccessInfo, "field 'tvSuccessInfo'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.tvDateIncoming0 = Utils.findRequiredViewAsType(source, R.id.tvDateIncoming0, "field 'tvDateIncoming0'", TextView.class);
    target.tvDateIncoming = Utils.findRequiredViewAsType(source, R.id.tvDateIncoming, "field 'tvDateIncoming'", TextView.class);
    target.tvDianZi = Utils.findRequiredViewAsType(source, R.id.tvDianZi, "field 'tvDianZi'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tvContent3, "field 'tvContent3'", TextView.class);
    target.tvDateFirstRepayment = Utils.findRequiredViewAsType(source, R.id.tvDateFirstRepayment, "field 'tvDateFirstRepayment'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    // btnOption and btnListInfo are bound as fields only. No click listener is attached in this
    // class, so any handling for them is left to the activity itself.
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.btnListInfo = Utils.findRequiredViewAsType(source, R.id.btnListInfo, "field 'btnListInfo'", Button.class);
    target.lLMainSucess = Utils.findRequiredViewAsType(source, R.id.lLMainSucess, "field 'lLMainSucess'", LinearLayout.class);
    target.lLBonus = Utils.findRequiredViewAsType(source, R.id.lLBonus, "field 'lLBonus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clearing below work on one reference.
    T target = this.target;
    // A second unbind arrives here with a null target and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views of the old layout even while the activity object is
    // still referenced. After this, any code in the activity that touches these fields meets null.
    target.vTop = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvService = null;
    target.tvRemind = null;
    target.tvSucess = null;
    target.tvPrjNameTime = null;
    target.tvPrjMessage1 = null;
    target.tvWeiTuoLeft = null;
    target.tvWeiTuo = null;
    target.tvQiTiRiLeft = null;
    target.tvQiTiRi = null;
    target.tvDaoQiRiLeft = null;
    target.tvDaoQiRi = null;
    target.imgYinZhang = null;
    target.tvShouYi = null;
    target.lLYield = null;
    target.ivYinZhang = null;
    target.tvPrjType = null;
    target.tvPrjName = null;
    target.tvContent1 = null;
    target.tvFreeWithdrawal = null;
    target.tvSuccessInfo = null;
    target.tvContent2 = null;
    target.tvDateIncoming0 = null;
    target.tvDateIncoming = null;
    target.tvDianZi = null;
    target.tvContent3 = null;
    target.tvDateFirstRepayment = null;
    target.tvBonus = null;
    target.btnOption = null;
    target.btnListInfo = null;
    target.lLMainSucess = null;
    target.lLBonus = null;

    // Dropping the target releases the activity and arms the null check above for any later call.
    this.target = null;
  }
}
