/*
 * Butter Knife binding that fills the activity's view fields from the inflated layout and connects
 * the add button to its click handler. The constructor looks up each id in source, checks its type
 * and assigns it to target. unbind() reverses this: it nulls the fields, detaches the click
 * listener and drops target, so a second unbind() throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CombinedEditText;

public class QiFuXinApplyActivity_ViewBinding<T extends QiFuXinApplyActivity> implements Unbinder {
  protected T target;

  private View btnAddView;

  @UiThread
  public QiFuXinApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCorpNum = Utils.findRequiredViewAsType(source, R.id.tvCorpNum, "field 'tvCorpNum'", TextView.class);
    target.tvStaffNum = Utils.findRequiredViewAsType(source, R.id.tvStaffNum, "field 'tvStaffNum'", TextView.class);
    target.etCorpCode = Utils.findRequiredViewAsType(source, R.id.etCorpCode, "field 'etCorpCode'", CombinedEditText.class);
    target.llMegBind = Utils.findRequiredViewAsType(source, R.id.llMegBind, "field 'llMegBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    // The button is kept here so unbind() can remove its listener after the target's field has
    // been nulled.
    btnAddView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCorpNum = null;
    target.tvStaffNum = null;
    target.etCorpCode = null;
    target.llMegBind = null;
    target.btnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
