/*
 * Butter Knife binding for the deposit bank card screen. The constructor finds the record list,
 * the add row and the list container, and forwards taps on the add row to target.onClick(v)
 * through a debouncing listener. unbind() clears all three fields and the listener, then drops the
 * target, so a second call throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountCgBankListActivity_ViewBinding<T extends AccountCgBankListActivity> implements Unbinder {
  protected T target;

  private View rlAddBankView;

  @UiThread
  public AccountCgBankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rlAddBank, "field 'rlAddBank' and method 'onClick'");
    // rlAddBank is typed as a plain View, so the found view is assigned without a cast.
    target.rlAddBank = view;
    rlAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so the activity can switch on its id.
        target.onClick(v);
      }
    });
    target.rLListView = Utils.findRequiredViewAsType(source, R.id.rLListView, "field 'rLListView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvRecord = null;
    target.rlAddBank = null;
    target.rLListView = null;

    // The binding keeps its own rlAddBankView reference, so the listener can still be removed
    // after the target's field has been set to null.
    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;

    this.target = null;
  }
}
