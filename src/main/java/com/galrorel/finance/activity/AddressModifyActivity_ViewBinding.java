/*
 * Connects an AddressModifyActivity to the views of its inflated layout and later disconnects it.
 * The constructor looks up fourteen views by id under the given root and stores each in the
 * matching field of the target. unbind sets every one of those fields back to null and then drops
 * its own target reference, so it can succeed only once per binding.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.finance.R;

public class AddressModifyActivity_ViewBinding<T extends AddressModifyActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public AddressModifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class, so the root must contain all fourteen ids with these
    // types.
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatusBar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.rlBack = null;
    target.ivHead = null;
    target.btnOption = null;
    target.ivOption = null;
    target.rlMoreTip = null;
    target.rlActionBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.btnConfirm = null;
    target.llMain = null;

    // Clearing the reference last lets the null check above reject any later call.
    this.target = null;
  }
}
