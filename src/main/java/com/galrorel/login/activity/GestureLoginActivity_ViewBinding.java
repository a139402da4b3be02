/*
 * Fills GestureLoginActivity's four view fields from a source view and sends taps on tvForgetPwd
 * to target.onClick through ButterKnife. Each view is looked up by id and must exist with the
 * expected type, or the lookup throws. The forget view is also kept in forgetPwdView so that
 * unbind can detach its listener. unbind then nulls every field and the target, so a second unbind
 * throws IllegalStateException. The tap goes through DebouncingOnClickListener, which ignores
 * repeat taps that arrive too quickly after one another.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.common.widget.LockPatternView;
import com.galrorel.login.R;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  private View forgetPwdView;

  @UiThread
  public GestureLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.ivHeadPortrait, "field 'ivHeadPortrait'", CircleImage.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.lpvGesture = Utils.findRequiredViewAsType(source, R.id.lpvGesture, "field 'lpvGesture'", LockPatternView.class);
    View view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadPortrait = null;
    target.tvUserName = null;
    target.lpvGesture = null;
    target.tvForgetPwd = null;

    // The listener is removed before the reference is dropped, so the view can no longer call
    // onClick on the unbound activity.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;

    this.target = null;
  }
}
