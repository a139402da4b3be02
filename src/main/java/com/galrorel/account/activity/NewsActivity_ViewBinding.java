/*
 * Binds the news list screen's list and empty-state views into NewsActivity's fields with
 * ButterKnife, and each lookup throws when its id is missing from the layout. unbind nulls them
 * all and the target, so a second call throws.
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

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These four fields are the ones NewsActivity switches between when it shows the list or the
    // empty view.
    target.xList = Utils.findRequiredViewAsType(source, R.id.xList, "field 'xList'", XListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xList = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
