/*
 * Assigns AccountBankListActivity's bound fields from views found by id under a source view, with
 * no click listeners; unbind nulls each field and then the target.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.tabstrip.PagerSlidingSuTabStrip;

public class AccountBankListActivity_ViewBinding<T extends AccountBankListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountBankListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type makes findRequiredViewAsType throw, with the description
    // naming the field.
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingSuTabStrip.class);
    target.llViewPager = Utils.findRequiredViewAsType(source, R.id.lLViewPager, "field 'llViewPager'", LinearLayout.class);
    target.lLBankRemind = Utils.findRequiredViewAsType(source, R.id.lLBankRemind, "field 'lLBankRemind'", LinearLayout.class);
    // flFragmentContainer is a plain View, so no cast is needed.
    target.flFragmentContainer = Utils.findRequiredView(source, R.id.flFragmentContainer, "field 'flFragmentContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vPager = null;
    target.tabs = null;
    target.llViewPager = null;
    target.lLBankRemind = null;
    target.flFragmentContainer = null;

    this.target = null;
  }
}
