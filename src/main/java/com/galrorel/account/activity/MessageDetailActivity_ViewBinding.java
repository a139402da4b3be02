/*
 * Connects MessageDetailActivity's four annotated fields to views found by id under the given
 * root, and forwards taps on the submit button to the activity's onClick. The constructor needs
 * the layout already inflated. unbind reverses every binding once and clears the target reference.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, naming the quoted field in
    // the message, so a layout without these ids fails at bind time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvMessageDetailType, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvMessageDetailTime, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvMessageDetailInfo, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMessageDetailSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnMessageDetailSubmit, "field 'btnSubmit'", Button.class);
    // Kept so unbind can detach the listener even though the activity's btnSubmit field is set to
    // null first.
    viewBtnSubmit = view;
    // The debouncing listener keeps a quick double tap from firing onClick twice.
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
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.btnSubmit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
