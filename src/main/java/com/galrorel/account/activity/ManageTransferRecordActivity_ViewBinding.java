/*
 * Binds the activity's three view fields to views found by id, failing if any id is missing or of
 * the wrong type; unbind clears them and may only run once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.AnieLayout;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;

public class ManageTransferRecordActivity_ViewBinding<T extends ManageTransferRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageTransferRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType raises an error naming the field when the id is absent or the
    // view type differs.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", AnieLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabs = null;
    target.vPager = null;
    target.llMain = null;

    this.target = null;
  }
}
