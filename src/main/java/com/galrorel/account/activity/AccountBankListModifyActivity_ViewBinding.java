/*
 * Binds the bank-list modify screen's views to its fields using Butter Knife. The constructor
 * finds the add-bank row and the record list inside the given source view, and sends taps on the
 * row to target.onClick() through a debouncing listener. unbind() reverses that work once: it
 * clears both fields and the listener. A second unbind() throws, because the target has already
 * been set to null.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBankListModifyActivity_ViewBinding<T extends AccountBankListModifyActivity> implements Unbinder {
  protected T target;

  private View rlAddBankView;

  @UiThread
  public AccountBankListModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The found view is also kept in rlAddBankView, so unbind() can still remove the listener
    // after the target's field has been cleared.
    target.rlAddBank = Utils.castView(view = Utils.findRequiredView(source, R.id.rlAddBank, "field 'rlAddBank' and method 'onClick'"), R.id.rlAddBank, "field 'rlAddBank'", LinearLayout.class);
    rlAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been released, so calling unbind() twice
    // fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddBank = null;
    target.lvRecord = null;

    rlAddBankView.setOnClickListener(null);
    rlAddBankView = null;

    this.target = null;
  }
}
