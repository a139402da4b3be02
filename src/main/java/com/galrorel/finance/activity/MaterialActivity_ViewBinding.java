/*
 * Binds two views of MaterialActivity, the ImageView imgBack and the FrameLayout flMaterial, in
 * the constructor and nulls both in unbind. A missing id or a wrong view class fails in the
 * constructor. Calling unbind twice throws, because the first call clears the target.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class MaterialActivity_ViewBinding<T extends MaterialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.flMaterial = Utils.findRequiredViewAsType(source, R.id.flMaterial, "field 'flMaterial'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.flMaterial = null;

    this.target = null;
  }
}
