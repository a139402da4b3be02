/*
 * Connects AbortiveProjectActivity to its layout: the constructor looks up the required ListView
 * and stores it in lvAbortiveProject, and unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AbortiveProjectActivity_ViewBinding<T extends AbortiveProjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AbortiveProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a ListView.
    target.lvAbortiveProject = Utils.findRequiredViewAsType(source, R.id.lvAbortiveProject, "field 'lvAbortiveProject'", ListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAbortiveProject = null;

    this.target = null;
  }
}
