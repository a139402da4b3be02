/*
 * Butter Knife binding that looks up the fund-detail activity's seven text views in the inflated
 * source view by id and assigns them to its fields. unbind clears them again. A failed lookup
 * throws during construction. A second unbind throws because the target reference has already been
 * cleared.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class FundDetailsActivity_ViewBinding<T extends FundDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be a TextView; otherwise it throws, naming the
    // field from the description string.
    target.tvItemTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTypeTitle, "field 'tvItemTypeTitle'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tvItemTime, "field 'tvItemTime'", TextView.class);
    target.tvItemChangeMoney = Utils.findRequiredViewAsType(source, R.id.tvItemChangeMoney, "field 'tvItemChangeMoney'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tvAccountType, "field 'tvAccountType'", TextView.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tvItemAmount, "field 'tvItemAmount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvItemRecordNo = Utils.findRequiredViewAsType(source, R.id.tvItemRecordNo, "field 'tvItemRecordNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so calling it again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemTypeTitle = null;
    target.tvItemTime = null;
    target.tvItemChangeMoney = null;
    target.tvAccountType = null;
    target.tvItemAmount = null;
    target.tvRemark = null;
    target.tvItemRecordNo = null;

    // Dropping the target reference last lets a repeated call hit the check above.
    this.target = null;
  }
}
