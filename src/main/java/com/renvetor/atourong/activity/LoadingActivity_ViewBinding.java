/*
 * Binds LoadingActivity's picture, counter and skip views from the layout, routes clicks on the
 * picture and skip container to its single onClick, and clears all of it in unbind.
 */
package com.renvetor.atourong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetor.atourong.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  protected T target;

  private View ivLoadingView;

  private View llSkipView;

  @UiThread
  public LoadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView throws if the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading' and method 'onClick'");
    target.ivLoading = Utils.castView(view, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    ivLoadingView = view;
    // ButterKnife's debouncing listener drops further clicks until the next frame, which limits
    // double routing from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSkip, "field 'llSkip' and method 'onClick'");
    target.llSkip = Utils.castView(view, R.id.llSkip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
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
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoading = null;
    target.tvCounter = null;
    target.llSkip = null;

    // Listeners are removed so the views no longer reference the activity.
    ivLoadingView.setOnClickListener(null);
    ivLoadingView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;

    this.target = null;
  }
}
