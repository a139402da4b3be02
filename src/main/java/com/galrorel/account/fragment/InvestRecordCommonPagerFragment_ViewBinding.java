/*
 * Binds InvestRecordCommonPagerFragment's list, two message texts, the go button and the empty
 * panel from the inflated layout, and clears them in unbind. Every view is required, so a missing
 * id or wrong type fails in the constructor with the field named in the message.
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

public class InvestRecordCommonPagerFragment_ViewBinding<T extends InvestRecordCommonPagerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestRecordCommonPagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list field is bound from the layout id lvCity despite its different name.
    target.lvInvestListView = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvInvestListView'", ListView.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tvMsg2, "field 'tvMsg2'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", Button.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvInvestListView = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.btnGo = null;
    target.rlEmpty = null;

    this.target = null;
  }
}
