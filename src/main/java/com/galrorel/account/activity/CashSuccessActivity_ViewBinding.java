/*
 * Binds CashSuccessActivity's fields to its layout views and sends taps on both buttons to the
 * single onViewClicked, which tells them apart by view id; unbind clears the fields and both
 * listeners.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class CashSuccessActivity_ViewBinding<T extends CashSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept separately so unbind can remove each listener on its own.
   */
  private View btnContinueView;

  private View btnWatchHistoryView;

  @UiThread
  public CashSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPrjName = Utils.findRequiredViewAsType(source, R.id.tvPrjName, "field 'tvPrjName'", TextView.class);
    target.tvPrjNo = Utils.findRequiredViewAsType(source, R.id.tvPrjNo, "field 'tvPrjNo'", TextView.class);
    target.rlAct = Utils.findRequiredViewAsType(source, R.id.rlAct, "field 'rlAct'", RelativeLayout.class);
    // VLine is declared as a plain View, so it is looked up without a type cast.
    target.VLine = Utils.findRequiredView(source, R.id.VLine, "field 'VLine'");
    target.tvSuccessInfo = Utils.findRequiredViewAsType(source, R.id.tvSuccessInfo, "field 'tvSuccessInfo'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivAct2 = Utils.findRequiredViewAsType(source, R.id.ivAct2, "field 'ivAct2'", ImageView.class);
    target.tvDateIncoming = Utils.findRequiredViewAsType(source, R.id.tvDateIncoming, "field 'tvDateIncoming'", TextView.class);
    target.tvDateFirstRepayment = Utils.findRequiredViewAsType(source, R.id.tvDateFirstRepayment, "field 'tvDateFirstRepayment'", TextView.class);
    // The lookup message names both the field and the handler because this view serves as each.
    view = Utils.findRequiredView(source, R.id.btnContuine, "field 'btnContuine' and method 'onViewClicked'");
    target.btnContuine = Utils.castView(view, R.id.btnContuine, "field 'btnContuine'", Button.class);
    btnContinueView = view;
    // Each button gets its own debouncing listener, and the tapped view is passed on so
    // onViewClicked can compare its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWatchHistory, "field 'btnWatchHistory' and method 'onViewClicked'");
    target.btnWatchHistory = Utils.castView(view, R.id.btnWatchHistory, "field 'btnWatchHistory'", Button.class);
    btnWatchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since target is set to null only after everything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPrjName = null;
    target.tvPrjNo = null;
    target.rlAct = null;
    target.VLine = null;
    target.tvSuccessInfo = null;
    target.tvInfo = null;
    target.ivAct2 = null;
    target.tvDateIncoming = null;
    target.tvDateFirstRepayment = null;
    target.btnContuine = null;
    target.btnWatchHistory = null;

    // Listeners are removed through the saved views, because the target's button fields have
    // already been set to null above.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnWatchHistoryView.setOnClickListener(null);
    btnWatchHistoryView = null;

    this.target = null;
  }
}
