/*
 * Butter Knife binding that assigns the fund-record activity's empty view, list and main container
 * from the source view by id, and nulls them on unbind.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class FundRecordActivity_ViewBinding<T extends FundRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    // The field lvFundRecord is bound to the id lvFundRecordList, so field name and id differ
    // here.
    target.lvFundRecord = Utils.findRequiredViewAsType(source, R.id.lvFundRecordList, "field 'lvFundRecord'", ListView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.llMainView, "field 'llMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.lvFundRecord = null;
    target.llMainView = null;

    this.target = null;
  }
}
