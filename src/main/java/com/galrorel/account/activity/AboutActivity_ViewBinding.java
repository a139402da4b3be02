/*
 * Wires AboutActivity to its layout: the constructor stores tvVersion and attaches click listeners
 * to tvVersion, rlNews, rlAboutXHH and rlMonitor, each forwarding to target.onClick. The clicked
 * views are kept in fields so unbind can detach every listener, then clear tvVersion and the
 * target; calling unbind twice throws IllegalStateException.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View viewTvVersion;

  private View viewRlNews;

  private View viewRlAboutXHH;

  private View viewRlMonitor;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvVersion is both a bound field and a click source, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvVersion, "field 'tvVersion' and method 'onClick'");
    target.tvVersion = Utils.castView(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession and passes each
    // accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNews, "method 'onClick'");
    viewRlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutXHH, "method 'onClick'");
    viewRlAboutXHH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMonitor, "method 'onClick'");
    viewRlMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVersion = null;

    // Removing the listeners stops clicks from reaching an activity that is no longer bound.
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewRlNews.setOnClickListener(null);
    viewRlNews = null;
    viewRlAboutXHH.setOnClickListener(null);
    viewRlAboutXHH = null;
    viewRlMonitor.setOnClickListener(null);
    viewRlMonitor = null;

    this.target = null;
  }
}
