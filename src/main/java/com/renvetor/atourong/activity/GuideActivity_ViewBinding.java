/*
 * Finds the pager, the dot container and the enter button in the activity's layout, assigns them
 * to GuideActivity's fields and routes button clicks to onClick. unbind reverses every assignment
 * and detaches the click listener.
 */
package com.renvetor.atourong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvetor.atourong.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View btnEnterView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vpGuide, "field 'vpGuide'", ViewPager.class);
    target.llGuideDots = Utils.findRequiredViewAsType(source, R.id.llGuideDots, "field 'llGuideDots'", LinearLayout.class);
    View view;
    // The button view is kept in btnEnterView so unbind can remove its listener after the target
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btnEnter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btnEnter, "field 'btnEnter'", TextView.class);
    btnEnterView = view;
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a fast double
    // tap does not call enterApp twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.llGuideDots = null;
    target.btnEnter = null;

    btnEnterView.setOnClickListener(null);
    btnEnterView = null;

    this.target = null;
  }
}
