/*
 * Binds a LoanProductsAdapter.ViewHolder's picture, name and introduction views from a row view
 * and clears them again in unbind. The constructor fails through findRequiredViewAsType when any
 * of the three ids is missing or has another view type. unbind may be called only once, since it
 * throws IllegalStateException after target has been cleared.
 */
package com.galrorel.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class LoanProductsAdapter$ViewHolder_ViewBinding<T extends LoanProductsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoanProductsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPrjImg = Utils.findRequiredViewAsType(source, R.id.ivPrjImg, "field 'ivPrjImg'", ImageView.class);
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tvPrjIntroduce = Utils.findRequiredViewAsType(source, R.id.tvPrjIntroduce, "field 'tvPrjIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPrjImg = null;
    target.tvPrjName = null;
    target.tvPrjIntroduce = null;

    this.target = null;
  }
}
