/*
 * Butterknife view binding for the bank info screen: it assigns eleven views, five ImageViews and
 * six TextViews, from the source view to the target's fields, and clears them again on unbind.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBankListInfoActivity_ViewBinding<T extends AccountBankListInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountBankListInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view has another type, so the layout must contain all eleven ids.
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.imgBank, "field 'imgBank'", ImageView.class);
    target.imgBank2 = Utils.findRequiredViewAsType(source, R.id.imgBank2, "field 'imgBank2'", ImageView.class);
    target.imgBank3 = Utils.findRequiredViewAsType(source, R.id.imgBank3, "field 'imgBank3'", ImageView.class);
    target.imgBank4 = Utils.findRequiredViewAsType(source, R.id.imgBank4, "field 'imgBank4'", ImageView.class);
    target.imgBank5 = Utils.findRequiredViewAsType(source, R.id.imgBank5, "field 'imgBank5'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankCood = Utils.findRequiredViewAsType(source, R.id.tvBankCood, "field 'tvBankCood'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDanBi = Utils.findRequiredViewAsType(source, R.id.tvDanBi, "field 'tvDanBi'", TextView.class);
    target.tvDanRi = Utils.findRequiredViewAsType(source, R.id.tvDanRi, "field 'tvDanRi'", TextView.class);
    target.tvTiXian = Utils.findRequiredViewAsType(source, R.id.tvTiXian, "field 'tvTiXian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding its views after unbind.
    target.imgBank = null;
    target.imgBank2 = null;
    target.imgBank3 = null;
    target.imgBank4 = null;
    target.imgBank5 = null;
    target.tvBankName = null;
    target.tvBankCood = null;
    target.tvName = null;
    target.tvDanBi = null;
    target.tvDanRi = null;
    target.tvTiXian = null;

    this.target = null;
  }
}
