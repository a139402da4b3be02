/*
 * Connects FinanceTabQFXFragment's list, refresh layout and sort bar fields to the views with
 * matching ids in the given root view, and clears them again on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails if the id is absent or the view has another type. unbind
 * nulls the three fields and then the stored target.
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

public class FinanceTabQFXFragment_ViewBinding<T extends FinanceTabQFXFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceTabQFXFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFinance = Utils.findRequiredViewAsType(source, R.id.lvFinance, "field 'lvFinance'", MyExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.ssvSort = Utils.findRequiredViewAsType(source, R.id.ssvSort, "field 'ssvSort'", SortStickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFinance = null;
    target.refreshLayout = null;
    target.ssvSort = null;

    this.target = null;
  }
}
