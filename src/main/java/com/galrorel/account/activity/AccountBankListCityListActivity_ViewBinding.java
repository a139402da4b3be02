/*
 * Butterknife view binding for the city list: the constructor looks up R.id.lvCity in the source
 * view and stores it as a ListView in the target, failing if it is missing or of another type.
 * unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBankListCityListActivity_ViewBinding<T extends AccountBankListCityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountBankListCityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCity = null;

    this.target = null;
  }
}
