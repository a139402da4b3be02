/*
 * Connects the rlNext view of PayPwdResetShowActivity to its no-argument onClick through a
 * debouncing listener. No field is assigned, so only the view is kept, so that unbind can detach
 * its listener. A second unbind throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class PayPwdResetShowActivity_ViewBinding<T extends PayPwdResetShowActivity> implements Unbinder {
  protected T target;

  private View rlNextView;

  @UiThread
  public PayPwdResetShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because rlNext is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    rlNextView.setOnClickListener(null);
    rlNextView = null;

    this.target = null;
  }
}
