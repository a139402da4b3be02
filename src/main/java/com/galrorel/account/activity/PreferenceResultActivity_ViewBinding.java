/*
 * Binds PreferenceResultActivity's list and its two text actions, wiring tvOption to onClick and
 * tvGoFinance to goFinance through debouncing listeners. Each clickable view is found once, cast
 * into its target field and also kept in a private field. That lets unbind remove the listener
 * after the target fields have been nulled. unbind clears the fields, then the listeners, then the
 * target, and throws on a second call.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.MyListView;

public class PreferenceResultActivity_ViewBinding<T extends PreferenceResultActivity> implements Unbinder {
  protected T target;

  private View tvOptionView;

  private View tvGoFinanceView;

  @UiThread
  public PreferenceResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", MyListView.class);
    // The description names both the field and the method, so a missing-view error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onClick'");
    target.tvOption = Utils.castView(view, R.id.tvOption, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The local view variable is reused; tvOptionView already holds the previous view for unbind.
    view = Utils.findRequiredView(source, R.id.tvGoFinance, "field 'tvGoFinance' and method 'goFinance'");
    target.tvGoFinance = Utils.castView(view, R.id.tvGoFinance, "field 'tvGoFinance'", TextView.class);
    tvGoFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goFinance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultList = null;
    target.tvOption = null;
    target.tvGoFinance = null;

    // The private View references are needed here because target.tvOption and target.tvGoFinance
    // were just set to null.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvGoFinanceView.setOnClickListener(null);
    tvGoFinanceView = null;

    this.target = null;
  }
}
