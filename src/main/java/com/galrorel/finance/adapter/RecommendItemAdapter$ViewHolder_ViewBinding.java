/*
 * Fills the row-view fields of RecommendItemAdapter.ViewHolder from a row layout and clears them
 * again. The constructor finds each of the eleven views by id under source, casting all but vLine
 * to its declared type. unbind sets all eleven fields and the stored target to null. A second
 * unbind throws, since the first one clears target.
 */
package com.galrorel.finance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;
import com.galrorel.finance.widget.TagLayout;

public class RecommendItemAdapter$ViewHolder_ViewBinding<T extends RecommendItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, which is what the check in unbind tests.
   */
  protected T target;

  /**
   * UI thread only. A missing id makes the lookup fail with the quoted field name in the message.
   */
  @UiThread
  public RecommendItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrjLimit = Utils.findRequiredViewAsType(source, R.id.tvPrjLimit, "field 'tvPrjLimit'", TextView.class);
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tlItemTags = Utils.findRequiredViewAsType(source, R.id.tlItemTags, "field 'tlItemTags'", TagLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.llTimeCount = Utils.findRequiredViewAsType(source, R.id.llTimeCount, "field 'llTimeCount'", LinearLayout.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'tvSurplus'", TextView.class);
    target.tvPrjRest = Utils.findRequiredViewAsType(source, R.id.tvPrjRest, "field 'tvPrjRest'", TextView.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.llRest, "field 'llRest'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  /**
   * Throws IllegalStateException when the bindings were already cleared.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrjLimit = null;
    target.tvPrjName = null;
    target.tlItemTags = null;
    target.tvRate = null;
    target.tvStartTime = null;
    target.llTimeCount = null;
    target.tvSurplus = null;
    target.tvPrjRest = null;
    target.llRest = null;
    target.pbProgress = null;
    target.vLine = null;

    // Cleared last so any later unbind call hits the check above.
    this.target = null;
  }
}
