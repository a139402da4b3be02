/*
 * Assigns MainActivity's container, tab bar and tips banner from the inflated layout and sets them
 * to null in unbind; no click listeners are attached.
 */
package com.renvetor.atourong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.atourong.R;
import com.renvetor.atourong.widget.TabBarView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tabBarView = Utils.findRequiredViewAsType(source, R.id.tabBarView, "field 'tabBarView'", TabBarView.class);
    target.tvHaveRewardTips = Utils.findRequiredViewAsType(source, R.id.tvHaveRewardTips, "field 'tvHaveRewardTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.tabBarView = null;
    target.tvHaveRewardTips = null;

    this.target = null;
  }
}
