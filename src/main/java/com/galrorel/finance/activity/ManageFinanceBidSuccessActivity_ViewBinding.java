/*
 * Binds each view field of ManageFinanceBidSuccessActivity from a source view by id, and clears
 * them again. The constructor does a required lookup per id, casts it to the field's type and
 * assigns it to the target. unbind nulls the same fields and drops the target, so a second unbind
 * throws IllegalStateException. A view field added to the activity needs an entry in both lists.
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

/**
* 购买理财成功
*/
public class ManageFinanceBidSuccessActivity_ViewBinding<T extends ManageFinanceBidSuccessActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ManageFinanceBidSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is not found under source; vTop needs no cast
    // because its field is a plain View.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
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
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.btnListInfo = Utils.findRequiredViewAsType(source, R.id.btnListInfo, "field 'btnListInfo'", Button.class);
    target.lLMainSucess = Utils.findRequiredViewAsType(source, R.id.lLMainSucess, "field 'lLMainSucess'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released once the binding is cleared.
    target.vTop = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvService = null;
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
    target.btnOption = null;
    target.btnListInfo = null;
    target.lLMainSucess = null;

    this.target = null;
  }
}
