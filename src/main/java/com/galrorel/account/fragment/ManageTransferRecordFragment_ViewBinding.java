/*
 * Binds the transfer-record fragment's views with Butter Knife. The constructor looks up each
 * required view in the inflated layout and stores it in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.xlvfresh.XListView;

public class ManageTransferRecordFragment_ViewBinding<T extends ManageTransferRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ManageTransferRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the quoted text names
    // the field in that error.
    target.xTransferList = Utils.findRequiredViewAsType(source, R.id.xTransferList, "field 'xTransferList'", XListView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xTransferList = null;
    target.vLine = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
