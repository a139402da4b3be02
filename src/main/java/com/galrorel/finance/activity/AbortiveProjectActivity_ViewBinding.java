/*
 * Copies fourteen views out of an AbortiveProjectActivity's root view into the activity's fields
 * when constructed, and nulls the same fields again on unbind. The constructor has to run before
 * the activity touches any of those fields. Unbind may run only once per binding, because it
 * clears target and a second call throws.
 */
package com.galrorel.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorel.common.widget.CircleImage;
import com.galrorel.finance.R;

public class AbortiveProjectActivity_ViewBinding<T extends AbortiveProjectActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public AbortiveProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a view id absent from source, or a view of another class, fails the
    // whole binding here rather than leaving a null field.
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tvStatusBar, "field 'tvStatusBar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImage.class);
    target.btnOption = Utils.findRequiredViewAsType(source, R.id.btnOption, "field 'btnOption'", Button.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    target.rlMoreTip = Utils.findRequiredViewAsType(source, R.id.rlMoreTip, "field 'rlMoreTip'", RelativeLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.lvAbortiveProject = Utils.findRequiredViewAsType(source, R.id.lvAbortiveProject, "field 'lvAbortiveProject'", ListView.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tvMsg2, "field 'tvMsg2'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", Button.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared below.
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
    target.lvAbortiveProject = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.btnGo = null;
    target.rlEmpty = null;

    // Dropping target releases the activity and arms the guard above for any later call.
    this.target = null;
  }
}
