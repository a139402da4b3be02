/*
 * Wires the views of the account fragment's layout into the fragment's fields and releases them
 * again. The constructor finds each required view in the source hierarchy by resource id and
 * assigns it, with its type, to the matching target field. unbind nulls the same ten fields and
 * drops the target, so it is meant to run once, after construction.
 */
package com.renvetor.atourong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.common.widget.recycleview.SuperSwipeRefreshLayout;
import com.renvetor.atourong.R;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread with the inflated layout as source. Each lookup passes a field
   * description that is used in the error if the id is missing or has the wrong type, so a layout
   * without one of the ten views fails here instead of leaving a null field.
   */
  @UiThread
  public AccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvBirthWords = Utils.findRequiredViewAsType(source, R.id.tvBirthWords, "field 'tvBirthWords'", TextView.class);
    target.llBirthDay = Utils.findRequiredViewAsType(source, R.id.llBirthDay, "field 'llBirthDay'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tvUname, "field 'tvUname'", TextView.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", ImageView.class);
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'layoutSwipeRefresh'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled, so the fragment no longer holds these views
    // once they are released.
    target.tvStatusBar = null;
    target.tvBirthWords = null;
    target.llBirthDay = null;
    target.ivHead = null;
    target.ivLevel = null;
    target.tvUname = null;
    target.btnOption = null;
    target.rlMoreTip = null;
    target.recyclerview = null;
    target.layoutSwipeRefresh = null;

    this.target = null;
  }
}
