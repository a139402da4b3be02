/*
 * Finds MessageSettingActivity's icon by id, stores it in the activity's field and sends debounced
 * taps to its onClick. unbind may run once: it clears the field, removes the listener and drops
 * the activity reference.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class MessageSettingActivity_ViewBinding<T extends MessageSettingActivity> implements Unbinder {
  protected T target;

  private View viewIvMessageManage;

  @UiThread
  public MessageSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so a missing id throws here and the
    // message names both.
    view = Utils.findRequiredView(source, R.id.ivMessageManage, "field 'ivMessageManage' and method 'onClick'");
    target.ivMessageManage = Utils.castView(view, R.id.ivMessageManage, "field 'ivMessageManage'", ImageView.class);
    // Private copy kept so the listener can still be removed after the activity's field is nulled.
    viewIvMessageManage = view;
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
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMessageManage = null;

    viewIvMessageManage.setOnClickListener(null);
    viewIvMessageManage = null;

    this.target = null;
  }
}
