/*
 * Binds the detail screen's title, web view and two step buttons into NewsDetailInfoActivity, and
 * routes clicks on both buttons to its onClick. The button views are also kept in their own
 * fields, so unbind can detach their listeners after nulling the target's fields. A second unbind
 * throws.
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

import com.tencent.smtt.sdk.WebView;
import com.galrorel.account.R;

public class NewsDetailInfoActivity_ViewBinding<T extends NewsDetailInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove the listeners.
   */
  private View btnPreviousView;

  private View btnNextView;

  @UiThread
  public NewsDetailInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDynamicInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvDynamicInfoTitle, "field 'tvDynamicInfoTitle'", TextView.class);
    target.wvDynamicInfo = Utils.findRequiredViewAsType(source, R.id.wvDynamicInfo, "field 'wvDynamicInfo'", WebView.class);
    // The description names both the field and the method, so a missing id reports both bindings;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'onClick'");
    target.btnPrevious = Utils.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // delivered, so a quick double tap starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDynamicInfoTitle = null;
    target.wvDynamicInfo = null;
    target.btnPrevious = null;
    target.btnNext = null;

    // Removing the listeners keeps the views from calling onClick on an activity that has been
    // unbound.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
