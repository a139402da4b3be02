/*
 * Finds each annotated view in the source view, stores it in the matching SetGestureActivity
 * field, and wires the two click handlers. The views that carry listeners are also kept in this
 * object, so unbind can remove the listeners, null every target field, and drop the target, after
 * which a second unbind throws.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.common.widget.LockPatternView;
import com.galrorel.login.R;

/**
 * Binds views into an instance of SetGestureActivity or a subclass of it.
 */
public class SetGestureActivity_ViewBinding<T extends SetGestureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View lockviewGestureSettingView;

  private View tvGestureSettingResetView;

  @UiThread
  public SetGestureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.vGesturePreviewItem0 = Utils.findRequiredView(source, R.id.vGesturePreviewItem0, "field 'vGesturePreviewItem0'");
    target.vGesturePreviewItem1 = Utils.findRequiredView(source, R.id.vGesturePreviewItem1, "field 'vGesturePreviewItem1'");
    target.vGesturePreviewItem2 = Utils.findRequiredView(source, R.id.vGesturePreviewItem2, "field 'vGesturePreviewItem2'");
    target.vGesturePreviewItem3 = Utils.findRequiredView(source, R.id.vGesturePreviewItem3, "field 'vGesturePreviewItem3'");
    target.vGesturePreviewItem4 = Utils.findRequiredView(source, R.id.vGesturePreviewItem4, "field 'vGesturePreviewItem4'");
    target.vGesturePreviewItem5 = Utils.findRequiredView(source, R.id.vGesturePreviewItem5, "field 'vGesturePreviewItem5'");
    target.vGesturePreviewItem6 = Utils.findRequiredView(source, R.id.vGesturePreviewItem6, "field 'vGesturePreviewItem6'");
    target.vGesturePreviewItem7 = Utils.findRequiredView(source, R.id.vGesturePreviewItem7, "field 'vGesturePreviewItem7'");
    target.vGesturePreviewItem8 = Utils.findRequiredView(source, R.id.vGesturePreviewItem8, "field 'vGesturePreviewItem8'");
    target.tvGesturePreviewInfomation = Utils.findRequiredViewAsType(source, R.id.tvGesturePreviewInfomation, "field 'tvGesturePreviewInfomation'", TextView.class);
    // Clicks on the lock view go to the no-argument onClick(), through Butter Knife's
    // DebouncingOnClickListener, which ignores a click that closely follows another.
    view = Utils.findRequiredView(source, R.id.lockviewGestureSetting, "field 'lockviewGestureSetting' and method 'onClick'");
    target.lockviewGestureSetting = Utils.castView(view, R.id.lockviewGestureSetting, "field 'lockviewGestureSetting'", LockPatternView.class);
    this.lockviewGestureSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick();
      }
    });

    // The reset text routes to the onClick(View) overload, which receives the clicked view and
    // hides it.
    view = Utils.findRequiredView(source, R.id.tvGestureSettingReset, "field 'tvGestureSettingReset' and method 'onClick'");
    target.tvGestureSettingReset = Utils.castView(view, R.id.tvGestureSettingReset, "field 'tvGestureSettingReset'", TextView.class);
    this.tvGestureSettingResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");


    target.ivBack = null;
    target.vGesturePreviewItem0 = null;
    target.vGesturePreviewItem1 = null;
    target.vGesturePreviewItem2 = null;
    target.vGesturePreviewItem3 = null;
    target.vGesturePreviewItem4 = null;
    target.vGesturePreviewItem5 = null;
    target.vGesturePreviewItem6 = null;
    target.vGesturePreviewItem7 = null;
    target.vGesturePreviewItem8 = null;
    target.tvGesturePreviewInfomation = null;
    target.lockviewGestureSetting = null;
    target.tvGestureSettingReset = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    this.lockviewGestureSettingView.setOnClickListener(null);
    this.lockviewGestureSettingView = null;
    this.tvGestureSettingResetView.setOnClickListener(null);
    this.tvGestureSettingResetView = null;

    this.target = null;
  }
}
