/*
 * Connects UserRegisterSecActivity's annotated fields to views found by id in a source view, and
 * sends clicks on the agreement checkbox, the protocol text and the finish button to the
 * activity's onclick. The constructor looks up each required view, casts it to the field's type
 * and stores it on the target. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind clears every field and listener and can run only once.
 */
package com.galrorel.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.login.widget.RightTextEditText;
import com.galrorel.login.R;
import com.galrorel.login.widget.BottomLineEditText2;
import com.galrorel.login.widget.RightCloseEditText;

public class UserRegisterSecActivity_ViewBinding<T extends UserRegisterSecActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View chbAgreeView;

  private View tvProtocolView;

  private View btnFinishView;

  @UiThread
  public UserRegisterSecActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.chbAgree, "field 'chbAgree' and method 'onclick'");
    target.chbAgree = Utils.castView(view, R.id.chbAgree, "field 'chbAgree'", CheckBox.class);
    chbAgreeView = view;
    // The debouncing listener drops rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.etDynamicCode = Utils.findRequiredViewAsType(source, R.id.etDynamicCode, "field 'etDynamicCode'", RightTextEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", BottomLineEditText2.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.etInvitationCode, "field 'etInvitationCode'", RightCloseEditText.class);
    target.llInvitationCode = Utils.findRequiredViewAsType(source, R.id.llInvitationCode, "field 'llInvitationCode'", LinearLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.llExpand, "field 'llExpand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onclick'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onclick'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.llMainView = Utils.findRequiredView(source, R.id.llMainView, "field 'llMainView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chbAgree = null;
    target.etDynamicCode = null;
    target.etPwd = null;
    target.etInvitationCode = null;
    target.llInvitationCode = null;
    target.llExpand = null;
    target.tvProtocol = null;
    target.btnFinish = null;
    target.llMainView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    chbAgreeView.setOnClickListener(null);
    chbAgreeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    this.target = null;
  }
}
