/*
 * Binds InvestRecordCommonFragment's tab strip and ViewPager from the inflated layout and clears
 * them again in unbind. Both views are required, so a layout missing either id fails in the
 * constructor.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;

public class InvestRecordCommonFragment_ViewBinding<T extends InvestRecordCommonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestRecordCommonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.vPager = null;

    this.target = null;
  }
}
