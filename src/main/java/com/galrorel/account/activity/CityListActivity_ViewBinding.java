/*
 * Binds the lvCity list from the inflated layout into a CityListActivity and clears it on unbind.
 * findRequiredViewAsType fails if that id is missing or is not a ListView.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCity = null;

    this.target = null;
  }
}
