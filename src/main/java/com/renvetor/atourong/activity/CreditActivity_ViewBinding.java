/*
 * Assigns the layout's wvWeb view to CreditActivity's field and clears it on unbind. A second
 * unbind throws, because the first one sets target to null.
 */
package com.renvetor.atourong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.renvetor.atourong.R;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvWeb, "field 'wvWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvWeb = null;

    this.target = null;
  }
}
