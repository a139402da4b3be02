/*
 * Binds ProductIntroduceFragment's web view and container from its layout and releases them on
 * unbind. The lookups throw if either id is missing or has the wrong class. unbind throws
 * IllegalStateException on a second call, because target is nulled at its end.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.galrorel.finance.R;

public class ProductIntroduceFragment_ViewBinding<T extends ProductIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProductIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wvMain = Utils.findRequiredViewAsType(source, R.id.wvMain, "field 'wvMain'", WebView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvMain = null;
    target.llMain = null;

    this.target = null;
  }
}
