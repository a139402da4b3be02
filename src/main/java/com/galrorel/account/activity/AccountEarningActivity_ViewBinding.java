/*
 * Butter Knife view binding for AccountEarningActivity. The constructor finds the earning and
 * due-in text views in the source view and assigns them to the target's fields. unbind sets both
 * fields to null and drops the target, so a second call to unbind throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountEarningActivity_ViewBinding<T extends AccountEarningActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountEarningActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tvEarning'", TextView.class);
    target.tvDueIn = Utils.findRequiredViewAsType(source, R.id.tv_dueIn, "field 'tvDueIn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEarning = null;
    target.tvDueIn = null;

    this.target = null;
  }
}
