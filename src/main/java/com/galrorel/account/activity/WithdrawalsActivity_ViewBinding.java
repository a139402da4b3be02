/*
 * Binds the activity's view fields to views in the inflated layout by id, and clears them again.
 * The constructor looks up each id under source; findRequiredViewAsType fails when a view is
 * missing or has another type, and the field description names the field in that error. unbind
 * nulls every field it set and the target, so a second call throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.tabstrip.PagerSlidingSuTabStrip;

public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawalsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingSuTabStrip.class);
    target.llViewPager = Utils.findRequiredViewAsType(source, R.id.lLViewPager, "field 'llViewPager'", LinearLayout.class);
    // These two are bound as plain View, so no type check applies to them.
    target.flFragmentContainer = Utils.findRequiredView(source, R.id.flFragmentContainer, "field 'flFragmentContainer'");
    target.lineTitle = Utils.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.btnPositive = Utils.findRequiredViewAsType(source,R.id.btnPositive,"field 'btnPositive'",ImageButton.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source,R.id.tvMessage1,"field 'tvMessage1'",TextView.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source,R.id.tvMessage2,"field 'tvMessage2'",TextView.class);
    target.tvMessage3 = Utils.findRequiredViewAsType(source,R.id.tvMessage3,"field 'tvMessage3'",TextView.class);
    target.tvTitlePop = Utils.findRequiredViewAsType(source,R.id.tvTitlePop,"field 'tvTitlePop'",TextView.class);


  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.vPager = null;
    target.tabs = null;
    target.llViewPager = null;
    target.flFragmentContainer = null;
    target.lineTitle = null;
    target.llBottom = null;
    target.btnPositive = null;
    target.tvMessage1 =null;
    target.tvMessage2 =null;
    target.tvMessage3 =null;
    target.tvTitlePop =null;

    this.target = null;
  }
}
