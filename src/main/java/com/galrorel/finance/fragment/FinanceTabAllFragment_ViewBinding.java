/*
 * Connects FinanceTabAllFragment to its layout. The constructor finds the list, the refresh
 * container and the sort header by id, and unbind releases them.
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
import com.galrorel.finance.widget.SortStickView;

public class FinanceTabAllFragment_ViewBinding<T extends FinanceTabAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceTabAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or the view has another class, so a layout
    // change that breaks the binding fails here, not later.
    target.lvFinance = Utils.findRequiredViewAsType(source, R.id.lvFinance, "field 'lvFinance'", MyExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.ssvSort = Utils.findRequiredViewAsType(source, R.id.ssvSort, "field 'ssvSort'", SortStickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvFinance = null;
    target.refreshLayout = null;
    target.ssvSort = null;

    this.target = null;
  }
}
