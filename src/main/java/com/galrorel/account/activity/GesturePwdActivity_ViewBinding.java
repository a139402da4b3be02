/*
 * Connects GesturePwdActivity's two view fields to its layout and sends taps on the gesture row to
 * its onClick(); unbind undoes all of this and may run only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.baseutilslibary.widget.SwitchButton;

public class GesturePwdActivity_ViewBinding<T extends GesturePwdActivity> implements Unbinder {
  protected T target;

  private View llGestureView;

  @UiThread
  public GesturePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.llGesture is missing, and its message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.llGesture, "field 'llGesture' and method 'onClick'");
    target.llGesture = Utils.castView(view, R.id.llGesture, "field 'llGesture'", LinearLayout.class);
    llGestureView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps open
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.sbGestureSetting = Utils.findRequiredViewAsType(source, R.id.sbtnGestureSetting, "field 'sbGestureSetting'", SwitchButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llGesture = null;
    target.sbGestureSetting = null;

    // Removing the listener means the row no longer holds a reference to the target.
    llGestureView.setOnClickListener(null);
    llGestureView = null;

    this.target = null;
  }
}
