/*
 * Copies the choose-reward screen's views into the activity's fields by id and clears them again
 * on unbind. The constructor needs each listed id to exist in the layout, and unbind can succeed
 * only once.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.tabstrip.PagerSlidingTabStrip;

/**
 * Generic over T, so the same binding also serves subclasses of the activity.
 */
public class ManageFinanceChooseRewardActivity_ViewBinding<T extends ManageFinanceChooseRewardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManageFinanceChooseRewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tabFragments = Utils.findRequiredViewAsType(source, R.id.tabFragments, "field 'tabFragments'", PagerSlidingTabStrip.class);
    target.tvCanChooseOne = Utils.findRequiredViewAsType(source, R.id.tvCanChooseOne, "field 'tvCanChooseOne'", TextView.class);
    target.tvHaveChoose = Utils.findRequiredViewAsType(source, R.id.tvHaveChoose, "field 'tvHaveChoose'", TextView.class);
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vpFragments, "field 'vpFragments'", ViewPager.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvService = null;
    target.llTop = null;
    target.tabFragments = null;
    target.tvCanChooseOne = null;
    target.tvHaveChoose = null;
    target.vpFragments = null;
    target.btnSubmit = null;

    // Dropping the reference marks the binding as cleared and releases the activity.
    this.target = null;
  }
}
