/*
 * Butter Knife view binding for ActivityAreaActivity. The constructor finds the list, the
 * empty-state image and text, and their container by id, and stores them in the target's fields.
 * findRequiredViewAsType fails if an id is missing or has another type. unbind sets all four
 * fields and the target to null, so calling it twice throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.xlvfresh.XListView;

public class ActivityAreaActivity_ViewBinding<T extends ActivityAreaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityAreaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xActivityList = Utils.findRequiredViewAsType(source, R.id.xActivityList, "field 'xActivityList'", XListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xActivityList = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
