/*
 * Binds six views of ManageFinanceRedPacketsGroupActivity into its fields, including the ListView
 * lvRedBagGroup, and nulls them again in unbind. Every id must exist in the inflated layout with
 * the listed class. unbind can run only once, because it clears the target it checks.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class ManageFinanceRedPacketsGroupActivity_ViewBinding<T extends ManageFinanceRedPacketsGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageFinanceRedPacketsGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Kept as a plain View, so no cast is made for vTop.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvCanChooseOne = Utils.findRequiredViewAsType(source, R.id.tvCanChooseOne, "field 'tvCanChooseOne'", TextView.class);
    target.lvRedBagGroup = Utils.findRequiredViewAsType(source, R.id.lvRedBagGroup, "field 'lvRedBagGroup'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.llTop = null;
    target.tvCanChooseOne = null;
    target.lvRedBagGroup = null;

    this.target = null;
  }
}
