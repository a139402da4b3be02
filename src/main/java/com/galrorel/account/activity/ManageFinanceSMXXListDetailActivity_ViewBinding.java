/*
 * Binds the list view and the empty view from the layout onto the activity's fields and clears
 * them again in unbind. Both lookups are required, so a layout without either id fails while
 * binding.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class ManageFinanceSMXXListDetailActivity_ViewBinding<T extends ManageFinanceSMXXListDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageFinanceSMXXListDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvSMXXDetail = Utils.findRequiredViewAsType(source, R.id.lvSMXXDetail, "field 'lvSMXXDetail'", ListView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.rlEmpty, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSMXXDetail = null;
    target.vEmpty = null;

    this.target = null;
  }
}
