/*
 * Binds UserPayPwdSetNewActivity's view fields and click handling. The constructor finds each
 * required view in source, assigns it to the activity's field, and wires the clickable views to
 * the activity's onClick through DebouncingOnClickListener. Views that carry a listener are also
 * kept in private fields so unbind can detach them. unbind nulls every bound field, the listeners
 * and the target, and a second call throws IllegalStateException.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.AnieLayout;

public class UserPayPwdSetNewActivity_ViewBinding<T extends UserPayPwdSetNewActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards means the bindings are cleared.
   */
  protected T target;

  /**
   * Stored only so unbind can remove its click listener.
   */
  private View viewSubmit;

  private View viewReset;

  private View viewCommit;

  private View viewInput;

  private View viewKeyboardHidden;

  @UiThread
  public UserPayPwdSetNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string names the field in
    // that error.
    target.tvPayPwdKeyboardDelete = Utils.findRequiredViewAsType(source, R.id.ivKeyboardDelete, "field 'tvPayPwdKeyboardDelete'", TextView.class);
    target.tvPayPwdKeyboard0 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum0, "field 'tvPayPwdKeyboard0'", TextView.class);
    target.tvPayPwdKeyboard1 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum1, "field 'tvPayPwdKeyboard1'", TextView.class);
    target.tvPayPwdKeyboard2 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum2, "field 'tvPayPwdKeyboard2'", TextView.class);
    target.tvPayPwdKeyboard3 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum3, "field 'tvPayPwdKeyboard3'", TextView.class);
    target.tvPayPwdKeyboard4 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum4, "field 'tvPayPwdKeyboard4'", TextView.class);
    target.tvPayPwdKeyboard5 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum5, "field 'tvPayPwdKeyboard5'", TextView.class);
    target.tvPayPwdKeyboard6 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum6, "field 'tvPayPwdKeyboard6'", TextView.class);
    target.tvPayPwdKeyboard7 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum7, "field 'tvPayPwdKeyboard7'", TextView.class);
    target.tvPayPwdKeyboard8 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum8, "field 'tvPayPwdKeyboard8'", TextView.class);
    target.tvPayPwdKeyboard9 = Utils.findRequiredViewAsType(source, R.id.tvKeyboardNum9, "field 'tvPayPwdKeyboard9'", TextView.class);
    // Lookup and cast are split because the same view gets both a field assignment and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Forwards the click to the activity's onClick, which branches on the view id; the debouncing
    // base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.tvHeadSure = Utils.findRequiredViewAsType(source, R.id.tvHeadSure, "field 'tvHeadSure'", TextView.class);
    target.llPayPwdKeyboard = Utils.findRequiredViewAsType(source, R.id.llKeyboard, "field 'llPayPwdKeyboard'", AnieLayout.class);
    view = Utils.findRequiredView(source, R.id.llInput, "field 'mLayoutInput' and method 'onClick'");
    target.mLayoutInput = Utils.castView(view, R.id.llInput, "field 'mLayoutInput'", LinearLayout.class);
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.llOperate, "field 'llOperate'", LinearLayout.class);
    // tvKeyboardHidden has no field in the activity, only the click handler, so it is stored just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvKeyboardHidden, "method 'onClick'");
    viewKeyboardHidden = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayPwdKeyboardDelete = null;
    target.tvPayPwdKeyboard0 = null;
    target.tvPayPwdKeyboard1 = null;
    target.tvPayPwdKeyboard2 = null;
    target.tvPayPwdKeyboard3 = null;
    target.tvPayPwdKeyboard4 = null;
    target.tvPayPwdKeyboard5 = null;
    target.tvPayPwdKeyboard6 = null;
    target.tvPayPwdKeyboard7 = null;
    target.tvPayPwdKeyboard8 = null;
    target.tvPayPwdKeyboard9 = null;
    target.btnSubmit = null;
    target.btnReset = null;
    target.btnCommit = null;
    target.tvHead = null;
    target.tvHeadSure = null;
    target.llPayPwdKeyboard = null;
    target.mLayoutInput = null;
    target.llOperate = null;

    // Detaches each listener so the views no longer call back into the released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewKeyboardHidden.setOnClickListener(null);
    viewKeyboardHidden = null;

    // Marks the binding cleared for the guard above.
    this.target = null;
  }
}
