/*
 * Binds nineteen views of ManageFinancePrjProcedureActivity into its fields. These include bars
 * and buttons named for a title area, a MyListView with remark texts above and below it, and a
 * group named for an empty state. Each id is resolved once in the constructor and must exist with
 * the listed class. unbind later nulls the same nineteen fields and releases the target.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.common.widget.MyListView;
import com.galrorel.finance.R;

public class ManageFinancePrjProcedureActivity_ViewBinding<T extends ManageFinancePrjProcedureActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public ManageFinancePrjProcedureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    // ivHead and listview are cast to the project widgets CircleImage and MyListView. The layout
    // must therefore declare those classes, or subclasses of them, under these ids, and a plain
    // platform ImageView or ListView fails the cast.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    // vTitleLine and vLine stay plain View references, so no cast is made and any view type under
    // these ids is accepted.
    target.vTitleLine = Utils.findRequiredView(source, R.id.vTitleLine, "field 'vTitleLine'");
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.tvTopRemark = Utils.findRequiredViewAsType(source, R.id.tvTopRemark, "field 'tvTopRemark'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvBottomRemark = Utils.findRequiredViewAsType(source, R.id.tvBottomRemark, "field 'tvBottomRemark'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.llLine, "field 'llLine'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first unbind nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list of fields matches the one bound in the constructor. A field added to one list but
    // not the other would either never be set or keep holding a view from the discarded layout.
    target.tvStatusBar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.rlBack = null;
    target.ivHead = null;
    target.btnOption = null;
    target.ivOption = null;
    target.rlMoreTip = null;
    target.rlTitleBar = null;
    target.vTitleLine = null;
    target.rlActionBar = null;
    target.tvTopRemark = null;
    target.listview = null;
    target.vLine = null;
    target.tvBottomRemark = null;
    target.llLine = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    // Releases the activity and makes the next unbind fail at the check above.
    this.target = null;
  }
}
