/*
 * Binds the views of SecurityInfoFragment through ButterKnife. The constructor looks up the list,
 * empty-text and top-remark views in the given root and stores them in the fragment's fields.
 * unbind clears those fields and the target, and it may run only once per binding.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class SecurityInfoFragment_ViewBinding<T extends SecurityInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecurityInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ExpandableListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvTopRemark = Utils.findRequiredViewAsType(source, R.id.tvTopRemark, "field 'tvTopRemark'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tvEmpty = null;
    target.tvTopRemark = null;

    this.target = null;
  }
}
