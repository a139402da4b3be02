/*
 * Fills the activity's three bound fields from the inflated layout by id, and clears them again on
 * unbind. Each lookup is required, so construction fails if the layout lacks wvWeb, errorBack or
 * btnReload, or holds a view of another type.
 */
package com.galrorel.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.galrorel.common.R;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wvWeb, "field 'wvWeb'", WebView.class);
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.errorBack, "field 'errorBack'", LinearLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvWeb = null;
    target.errorBack = null;
    target.btnReload = null;

    this.target = null;
  }
}
