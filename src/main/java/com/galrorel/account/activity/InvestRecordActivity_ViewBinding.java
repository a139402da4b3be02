/*
 * Connects InvestRecordActivity's seven view fields to its layout. Taps on the calendar icon, the
 * back button and both title tabs go to onClick(View) with the tapped view, so the switch there
 * can pick the action. The four clickable views are kept in fields so that unbind can remove their
 * listeners. unbind also sets every bound field to null and may run only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class InvestRecordActivity_ViewBinding<T extends InvestRecordActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These view fields are kept only so that unbind can remove the click listeners.
   */
  private View ivOptionRightTopView;

  private View btnBackView;

  private View btnTitleLeftView;

  private View btnTitleRightView;

  @UiThread
  public InvestRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the onClick method that need it.
    view = Utils.findRequiredView(source, R.id.ivOptionRightTop, "field 'ivOptionRightTop' and method 'onClick'");
    target.ivOptionRightTop = Utils.castView(view, R.id.ivOptionRightTop, "field 'ivOptionRightTop'", ImageView.class);
    ivOptionRightTopView = view;
    // Debouncing drops a click that arrives right after another, so a double tap on a tab does not
    // replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlCustomBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlCustomBar'", RelativeLayout.class);
    // The field btnTitleLeft is bound to R.id.tvLeft and cast to Button, the type the activity
    // declares.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'btnTitleLeft' and method 'onClick'");
    target.btnTitleLeft = Utils.castView(view, R.id.tvLeft, "field 'btnTitleLeft'", Button.class);
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.btnTitleCenter = Utils.findRequiredViewAsType(source, R.id.btnCenter, "field 'btnTitleCenter'", Button.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'btnTitleRight' and method 'onClick'");
    target.btnTitleRight = Utils.castView(view, R.id.tvRight, "field 'btnTitleRight'", Button.class);
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings are cleared throws instead of failing later on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivOptionRightTop = null;
    target.rlMoreTip = null;
    target.btnBack = null;
    target.rlCustomBar = null;
    target.btnTitleLeft = null;
    target.btnTitleCenter = null;
    target.btnTitleRight = null;

    // Removing each listener drops its reference to the target activity.
    ivOptionRightTopView.setOnClickListener(null);
    ivOptionRightTopView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
