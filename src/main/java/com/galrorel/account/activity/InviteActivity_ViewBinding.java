/*
 * Binds InviteActivity's views for ButterKnife. The constructor looks up twelve views in source by
 * id, stores them in the activity's fields and wires the five share layouts to the activity's
 * onClick through debounced listeners. unbind reverses this by clearing the fields and listeners.
 * It may run only once per binding: a second call finds target null and throws.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewWeChatFriend;

  private View viewFriendCircle;

  private View viewMsg;

  private View viewSina;

  private View viewTencent;

  @UiThread
  public InviteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.tvCodeInfo = Utils.findRequiredViewAsType(source, R.id.tvCodeInfo, "field 'tvCodeInfo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivWeChatFriend = Utils.findRequiredViewAsType(source, R.id.ivWeChatFriend, "field 'ivWeChatFriend'", ImageView.class);
    // Looked up as a plain View first so one reference serves both the field cast and the click
    // listener. The description names the method too, because both depend on this view.
    view = Utils.findRequiredView(source, R.id.llWeChatFriend, "field 'llWeChatFriend' and method 'onClick'");
    target.llWeChatFriend = Utils.castView(view, R.id.llWeChatFriend, "field 'llWeChatFriend'", LinearLayout.class);
    viewWeChatFriend = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is re-enabled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFriendCircle = Utils.findRequiredViewAsType(source, R.id.ivFriendCircle, "field 'ivFriendCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFriendCircle, "field 'llFriendCircle' and method 'onClick'");
    target.llFriendCircle = Utils.castView(view, R.id.llFriendCircle, "field 'llFriendCircle'", LinearLayout.class);
    viewFriendCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSina, "field 'llSina' and method 'onClick'");
    target.llSina = Utils.castView(view, R.id.llSina, "field 'llSina'", LinearLayout.class);
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTencent = Utils.findRequiredViewAsType(source, R.id.ivTencent, "field 'ivTencent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTencent, "field 'llTencent' and method 'onClick'");
    target.llTencent = Utils.castView(view, R.id.llTencent, "field 'llTencent'", LinearLayout.class);
    viewTencent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svInvite = Utils.findRequiredViewAsType(source, R.id.svInvite, "field 'svInvite'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivQRCode = null;
    target.tvCodeInfo = null;
    target.tvDesc = null;
    target.ivWeChatFriend = null;
    target.llWeChatFriend = null;
    target.ivFriendCircle = null;
    target.llFriendCircle = null;
    target.llMsg = null;
    target.llSina = null;
    target.ivTencent = null;
    target.llTencent = null;
    target.svInvite = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    viewWeChatFriend.setOnClickListener(null);
    viewWeChatFriend = null;
    viewFriendCircle.setOnClickListener(null);
    viewFriendCircle = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewTencent.setOnClickListener(null);
    viewTencent = null;

    this.target = null;
  }
}
