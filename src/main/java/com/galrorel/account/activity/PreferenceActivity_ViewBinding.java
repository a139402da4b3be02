/*
 * Assigns the RecyclerView with id rv to PreferenceActivity.rv, and Utils fails if the view is
 * missing or is not a RecyclerView. unbind nulls that field and the target, and throws if called a
 * second time.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class PreferenceActivity_ViewBinding<T extends PreferenceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PreferenceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
