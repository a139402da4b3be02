/*
 * Finds the required Next button in the source view, stores it in the activity's btnNext field,
 * and sends its clicks to onclick() through a debouncing listener; unbind detaches the listener
 * and clears the field and target, and a second unbind throws.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.login.R;

public class UserRegisterFirActivity_ViewBinding<T extends UserRegisterFirActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  @UiThread
  public UserRegisterFirActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onclick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    this.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onclick();
      }
    });
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");


    target.btnNext = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    this.btnNextView.setOnClickListener(null);
    this.btnNextView = null;

    this.target = null;
  }
}
