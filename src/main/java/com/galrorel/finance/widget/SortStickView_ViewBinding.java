/*
 * Binds the four tab containers and four labels of a SortStickView by id and releases them again.
 * The constructor resolves each id in source and packs the views, in the order listed, into the
 * target's arrays, so indexes 0 to 3 match the positions SortStickView uses. unbind clears both
 * arrays and the target reference; a second call finds target null and throws
 * IllegalStateException.
 */
package com.galrorel.finance.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class SortStickView_ViewBinding<T extends SortStickView> implements Unbinder {
  protected T target;

  @UiThread
  public SortStickView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view is not of the
    // given class; the quoted string names the field in that error.
    target.relativeLayouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rLDefault, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rLYield, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rLTime, "field 'relativeLayouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rLFiltrate, "field 'relativeLayouts'", RelativeLayout.class));
    target.textViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvYield, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvFiltrate, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeLayouts = null;
    target.textViews = null;

    this.target = null;
  }
}
