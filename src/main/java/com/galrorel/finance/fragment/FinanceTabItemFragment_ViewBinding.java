/*
 * Connects FinanceTabItemFragment's lvFinance and refreshLayout fields to views found by id in the
 * given root view, and clears them on unbind. findRequiredViewAsType fails when a view is missing
 * or of the wrong type. unbind nulls both fields and then the stored target.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.MyExpandableListView;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.galrorel.finance.R;

public class FinanceTabItemFragment_ViewBinding<T extends FinanceTabItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceTabItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFinance = Utils.findRequiredViewAsType(source, R.id.lvFinance, "field 'lvFinance'", MyExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is nulled at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFinance = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
