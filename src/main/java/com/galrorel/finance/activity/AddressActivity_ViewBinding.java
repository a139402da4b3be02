/*
 * Fills sixteen view fields of an AddressActivity from its root view when constructed, and sets
 * the same fields back to null on unbind. Fifteen are cast to their declared widget classes, while
 * vCover is bound as a plain View. initView reads lvRepaymentList, btnConfirm, vCover and the bar
 * views, so this constructor must have run before initView.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.finance.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which turns a second unbind into an exception.
   */
  protected T target;

  @UiThread
  public AddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops the binding here, so none of these fields
    // can end up null after construction.
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llSdkLow = Utils.findRequiredViewAsType(source, R.id.llSdkLow, "field 'llSdkLow'", LinearLayout.class);
    target.lvRepaymentList = Utils.findRequiredViewAsType(source, R.id.lvRepaymentList, "field 'lvRepaymentList'", ListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    // vCover is typed as View, so only its presence is checked, not its class.
    target.vCover = Utils.findRequiredView(source, R.id.vCover, "field 'vCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of nulling the fields twice.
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
    target.btnConfirm = null;
    target.llSdkLow = null;
    target.lvRepaymentList = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.vCover = null;

    // Releases the activity; from here on this binding is spent.
    this.target = null;
  }
}
