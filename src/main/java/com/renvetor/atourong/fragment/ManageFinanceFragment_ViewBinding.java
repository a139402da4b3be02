/*
 * Binds the views and callbacks of ManageFinanceFragment from its inflated layout. The constructor
 * fills four view fields. It sends clicks on the corner icon to onClick through a debouncing
 * listener, and checked changes of each tab radio button to onCheckedChanged. It keeps its own
 * references to those four listener views, so unbind can detach their listeners after nulling the
 * fields.
 */
package com.renvetor.atourong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.finance.widget.XiaoXinGuanJiaPopView;
import com.renvetor.atourong.R;
import com.renvetor.atourong.widget.FinanceRightTipImage;

public class ManageFinanceFragment_ViewBinding<T extends ManageFinanceFragment> implements Unbinder {
  protected T target;

  /**
   * The three radio buttons have no fragment fields, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View ivRightPicView;
  private View rbRenQiView;
  private View rbJingXuanView;
  private View rbAllView;

  @UiThread
  public ManageFinanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rgFinanceTab = Utils.findRequiredViewAsType(source, R.id.rgFinanceTab, "field 'rgFinanceTab'", RadioGroup.class);
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.flFragmentContainer, "field 'flFragmentContainer'", FrameLayout.class);
    // The icon is both a field and a click source. It is found once as a plain View, cast to
    // FinanceRightTipImage for the field, and that same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.ivRightPic, "field 'ivRightPic' and method 'onClick'");
    target.ivRightPic = Utils.castView(view, R.id.ivRightPic, "field 'ivRightPic'", FinanceRightTipImage.class);
    ivRightPicView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vXiaoXinGuanJiaPopView = Utils.findRequiredViewAsType(source, R.id.vXiaoXinGuanJiaPopView, "field 'vXiaoXinGuanJiaPopView'", XiaoXinGuanJiaPopView.class);
    // All three buttons share one handler; the fragment tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rbRenQi, "method 'onCheckedChanged'");
    rbRenQiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbJingXuan, "method 'onCheckedChanged'");
    rbJingXuanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAll, "method 'onCheckedChanged'");
    rbAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgFinanceTab = null;
    target.flFragmentContainer = null;
    target.ivRightPic = null;
    target.vXiaoXinGuanJiaPopView = null;

    // The listeners are removed so these views no longer call into the fragment.
    ivRightPicView.setOnClickListener(null);
    ivRightPicView = null;
    ((CompoundButton) rbRenQiView).setOnCheckedChangeListener(null);
    rbRenQiView = null;
    ((CompoundButton) rbJingXuanView).setOnCheckedChangeListener(null);
    rbJingXuanView = null;
    ((CompoundButton) rbAllView).setOnCheckedChangeListener(null);
    rbAllView = null;

    this.target = null;
  }
}
