/*
 * Connects InvestRecordSMXXFragment's view fields to views in an inflated layout and releases them
 * again. The constructor looks up sixteen views by resource id and casts each to its field's type.
 * unbind sets every one of those fields to null and then drops the target. Because the target is
 * gone, a second unbind throws IllegalStateException rather than clearing the fields twice.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.account.widget.StickyNavLayout;
import com.galrorel.common.widget.refreshlinear.PullToRefreshLayout;
import com.galrorel.common.widget.refreshlinear.PullableLinearLayout;
import com.galrorel.common.widget.tabstrip.PagerSlidingTabStrip;

public class InvestRecordSMXXFragment_ViewBinding<T extends InvestRecordSMXXFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a repeated
   * call is detected.
   */
  protected T target;

  @UiThread
  public InvestRecordSMXXFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each id pairs with a @BindView annotation on the fragment. If the layout lacks an id or
    // holds a different view type, this constructor throws at bind time, and the description
    // string names the field in the message.
    target.mStickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky_nav_layout, "field 'mStickyNavLayout'", StickyNavLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.viewStickyNavLayoutIndicator, "field 'tabs'", PagerSlidingTabStrip.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vpStickyNavLayout, "field 'vPager'", ViewPager.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.viewStickyNavlayoutTop, "field 'llTopView'", LinearLayout.class);
    target.llRefreshView = Utils.findRequiredViewAsType(source, R.id.llRefreshView, "field 'llRefreshView'", PullableLinearLayout.class);
    target.rlRefreshRoot = Utils.findRequiredViewAsType(source, R.id.rlRefreshRoot, "field 'rlRefreshRoot'", PullToRefreshLayout.class);
    target.tvWillIncome = Utils.findRequiredViewAsType(source, R.id.tvWillIncome, "field 'tvWillIncome'", TextView.class);
    target.tvEntrusting = Utils.findRequiredViewAsType(source, R.id.tvEntrusting, "field 'tvEntrusting'", TextView.class);
    target.tvIncomed = Utils.findRequiredViewAsType(source, R.id.tvIncomed, "field 'tvIncomed'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalPeriods = Utils.findRequiredViewAsType(source, R.id.tvTotalPeriods, "field 'tvTotalPeriods'", TextView.class);
    target.rlHeadView = Utils.findRequiredViewAsType(source, R.id.rlHeadView, "field 'rlHeadView'", RelativeLayout.class);
    target.rlRefreshHead = Utils.findRequiredViewAsType(source, R.id.rlRefreshHead, "field 'rlRefreshHead'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tvRefreshTime, "field 'tvRefreshTime'", TextView.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.ivResultIcon, "field 'ivResultIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clears act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a destroyed layout; code that
    // runs after unbind must check them for null, as onRequestFailed does with rlRefreshRoot.
    target.mStickyNavLayout = null;
    target.tabs = null;
    target.vPager = null;
    target.llTopView = null;
    target.llRefreshView = null;
    target.rlRefreshRoot = null;
    target.tvWillIncome = null;
    target.tvEntrusting = null;
    target.tvIncomed = null;
    target.tvTotalMoney = null;
    target.tvTotalPeriods = null;
    target.rlHeadView = null;
    target.rlRefreshHead = null;
    target.tvState = null;
    target.tvRefreshTime = null;
    target.ivResultIcon = null;

    // Cleared last, so a second unbind fails fast at the check above.
    this.target = null;
  }
}
