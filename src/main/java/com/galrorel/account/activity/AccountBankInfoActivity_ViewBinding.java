/*
 * Connects AccountBankInfoActivity's bound fields and click handler to views under a source view.
 * The constructor looks up each required view by id, casts it and stores it in the target. For the
 * two rows and the submit button it also installs a listener that forwards to target.onClick.
 * unbind later nulls those fields, detaches the listeners and clears the target.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class AccountBankInfoActivity_ViewBinding<T extends AccountBankInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The views that carry listeners are kept here so unbind can detach them after the target's
   * fields are cleared.
   */
  private View rlBankView;

  private View rlCityView;

  private View btnSubmitView;

  @UiThread
  public AccountBankInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rlBank, "field 'rlBank' and method 'onClick'");
    target.rlBank = Utils.castView(view, R.id.rlBank, "field 'rlBank'", RelativeLayout.class);
    rlBankView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rlCity, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The labels get no click handling, so only the field is assigned.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnWithdrawalsSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnWithdrawalsSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBank = null;
    target.rlCity = null;
    target.tvCity = null;
    target.tvBank = null;
    target.btnSubmit = null;

    // Detaching the listeners removes the views' path back to the activity through them.
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
