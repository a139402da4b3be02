/*
 * Attaches InvestRecordSMXXPagerFragment's five view fields to views in its layout by id and type.
 * unbind nulls those fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.galrorel.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class InvestRecordSMXXPagerFragment_ViewBinding<T extends InvestRecordSMXXPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestRecordSMXXPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here at bind time, with the field named in the
    // message.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.mInnerList = Utils.findRequiredViewAsType(source, R.id.lvStickyNavLayoutInner, "field 'mInnerList'", ListView.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tvMsg2, "field 'tvMsg2'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.mInnerList = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.btnGo = null;

    this.target = null;
  }
}
