/*
 * Fills the row-view fields of FinanceItemQFXAdapter.ViewHolder from a row layout and clears them
 * again. The constructor finds each view by its id inside source and assigns it to the holder
 * field of the same name. unbind later sets all sixteen of those fields and the stored target to
 * null. Only one unbind per binding is allowed, because the first call clears target and any
 * second call throws.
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

public class FinanceItemQFXAdapter$ViewHolder_ViewBinding<T extends FinanceItemQFXAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredView fails when source has no view with the given id,
   * putting the quoted field name in its message, and findRequiredViewAsType also casts the found
   * view to the given class.
   */
  @UiThread
  public FinanceItemQFXAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // vDivide, vXjhSoldOut, vProjectContainer and vLine are kept as plain View, so no cast is
    // applied to them.
    target.vDivide = Utils.findRequiredView(source, R.id.vDivide, "field 'vDivide'");
    target.vXjhSoldOut = Utils.findRequiredView(source, R.id.vXjhSoldOut, "field 'vXjhSoldOut'");
    target.vProjectContainer = Utils.findRequiredView(source, R.id.vProjectContainer, "field 'vProjectContainer'");
    target.tvPrjLimit = Utils.findRequiredViewAsType(source, R.id.tvPrjLimit, "field 'tvPrjLimit'", TextView.class);
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tlItemTags = Utils.findRequiredViewAsType(source, R.id.tlItemTags, "field 'tlItemTags'", TagLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'tvExpectProfit'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.llTimeCount = Utils.findRequiredViewAsType(source, R.id.llTimeCount, "field 'llTimeCount'", LinearLayout.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tvSurplus, "field 'tvSurplus'", TextView.class);
    target.tvPrjRest = Utils.findRequiredViewAsType(source, R.id.tvPrjRest, "field 'tvPrjRest'", TextView.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.llRest, "field 'llRest'", LinearLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  /**
   * Drops the holder's references to the row views; it throws IllegalStateException if the
   * bindings were already cleared.
   */
  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vDivide = null;
    target.vXjhSoldOut = null;
    target.vProjectContainer = null;
    target.tvPrjLimit = null;
    target.tvPrjName = null;
    target.tlItemTags = null;
    target.tvRate = null;
    target.tvPercent = null;
    target.tvExpectProfit = null;
    target.tvStartTime = null;
    target.llTimeCount = null;
    target.tvSurplus = null;
    target.tvPrjRest = null;
    target.llRest = null;
    target.pbProgress = null;
    target.vLine = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
