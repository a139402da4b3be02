/*
 * Connects InvestRecordFragment's eight view fields to the views with matching ids inside the
 * given root view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails when the id is missing or the view has a different type, and names the quoted field in its
 * message. unbind nulls every field and then the stored target, so the fragment's view fields must
 * not be used after it.
 */
package com.galrorel.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.finance.R;

public class InvestRecordFragment_ViewBinding<T extends InvestRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBidder = Utils.findRequiredViewAsType(source, R.id.tvBidder, "field 'tvBidder'", TextView.class);
    target.tvBidAmount = Utils.findRequiredViewAsType(source, R.id.tvBidAmount, "field 'tvBidAmount'", TextView.class);
    target.tvBidDate = Utils.findRequiredViewAsType(source, R.id.tvBidDate, "field 'tvBidDate'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", ListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rlState, "field 'rlState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBidder = null;
    target.tvBidAmount = null;
    target.tvBidDate = null;
    target.lvRecord = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.rlState = null;

    this.target = null;
  }
}
