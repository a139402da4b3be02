/*
 * Binds UserHeadPhotoActivity's three views from the inflated layout, wires the select button to
 * its onClick, and undoes all of it in unbind. The constructor must run before the activity
 * touches those fields. After unbind the fields are null, and unbind may be called only once.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CircleImage;

public class UserHeadPhotoActivity_ViewBinding<T extends UserHeadPhotoActivity> implements Unbinder {
  protected T target;

  private View btnSelectView;

  @UiThread
  public UserHeadPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks
    // btnSelect, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btnSelect, "field 'btnSelect' and method 'onClick'");
    target.btnSelect = Utils.castView(view, R.id.btnSelect, "field 'btnSelect'", Button.class);
    btnSelectView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops further taps until the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", CircleImage.class);
    target.llHeadPhoto = Utils.findRequiredViewAsType(source, R.id.llHeadPhoto, "field 'llHeadPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSelect = null;
    target.ivUserHead = null;
    target.llHeadPhoto = null;

    // The listener is detached so the button no longer reaches the activity.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;

    this.target = null;
  }
}
