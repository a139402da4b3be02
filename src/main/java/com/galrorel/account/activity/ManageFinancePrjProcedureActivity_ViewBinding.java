/*
 * Binds ManageFinancePrjProcedureActivity's six views for ButterKnife. The constructor finds each
 * view by id in source and stores it in the activity, and unbind sets those fields back to null.
 * No click listeners are attached, so unbind only clears fields, and it throws if called a second
 * time.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.MyListView;

public class ManageFinancePrjProcedureActivity_ViewBinding<T extends ManageFinancePrjProcedureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageFinancePrjProcedureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    // vLine and vEmpty are plain View fields, so they need no type check. The list is bound from
    // the id listview to the field lvPrjProcedure.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvBottomRemark = Utils.findRequiredViewAsType(source, R.id.tvBottomRemark, "field 'tvBottomRemark'", TextView.class);
    target.tvTopRemark = Utils.findRequiredViewAsType(source, R.id.tvTopRemark, "field 'tvTopRemark'", TextView.class);
    target.lvPrjProcedure = Utils.findRequiredViewAsType(source, R.id.listview, "field 'lvPrjProcedure'", MyListView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.rlEmpty, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLine = null;
    target.vLine = null;
    target.tvBottomRemark = null;
    target.tvTopRemark = null;
    target.lvPrjProcedure = null;
    target.vEmpty = null;

    this.target = null;
  }
}
