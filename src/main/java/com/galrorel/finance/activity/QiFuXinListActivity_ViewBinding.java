/*
 * Binds QiFuXinListActivity's six view fields from a root view and clears them again, following
 * ButterKnife's Unbinder contract. Each findRequiredViewAsType lookup throws if its ID is absent
 * or holds a different view type, so the layout must supply all six views.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class QiFuXinListActivity_ViewBinding<T extends QiFuXinListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QiFuXinListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.ivCorpLogo, "field 'ivCorpLogo'", ImageView.class);
    target.tvJoinUserNum = Utils.findRequiredViewAsType(source, R.id.tvJoinUserNum, "field 'tvJoinUserNum'", TextView.class);
    target.tvPrjNum = Utils.findRequiredViewAsType(source, R.id.tvPrjNum, "field 'tvPrjNum'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.flView, "field 'flView'", FrameLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws; otherwise the same six fields are nulled and
    // the target is dropped, so the activity is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCorpLogo = null;
    target.tvJoinUserNum = null;
    target.tvPrjNum = null;
    target.tvIncome = null;
    target.flView = null;
    target.llMain = null;

    this.target = null;
  }
}
