/*
 * Binds UserSettingActivity's fifteen view fields in Butter Knife style and gives each of the nine
 * clickable rows and buttons a debouncing listener. Every listener calls onClick(View) with the
 * tapped view, and the activity branches on that view's id. unbind clears all fifteen fields,
 * removes the nine listeners through references kept here, and throws if it is called a second
 * time.
 */
package com.galrorel.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorel.account.R;
import com.galrorel.common.widget.CircleImage;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these nine references keeps a clickable view so unbind can remove its listener after
   * the matching activity field has been set to null.
   */
  private View preferenceView;

  private View deviceManageView;

  private View headPhotoView;

  private View mobileView;

  private View riskAssessmentView;

  private View messageManageView;

  private View passwordManageView;

  private View aboutView;

  private View logoutView;

  @UiThread
  public UserSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivHead'", CircleImage.class);
    target.ivPreferenceMark = Utils.findRequiredViewAsType(source, R.id.ivPreferenceMark, "field 'ivPreferenceMark'", ImageView.class);
    View view;
    // Clickable views are found once as a plain View and then cast to the field's type, so the
    // same object is used as the field, the saved reference and the listener's view.
    view = Utils.findRequiredView(source, R.id.llPreference, "field 'llPreference' and method 'onClick'");
    target.llPreference = Utils.castView(view, R.id.llPreference, "field 'llPreference'", LinearLayout.class);
    preferenceView = view;
    // The debouncing listener drops a repeat tap that comes in before the first one is released,
    // then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeviceManage, "field 'llDeviceManage' and method 'onClick'");
    target.llDeviceManage = Utils.castView(view, R.id.llDeviceManage, "field 'llDeviceManage'", LinearLayout.class);
    deviceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tvReal, "field 'tvReal'", TextView.class);
    target.tvRiskAssessment = Utils.findRequiredViewAsType(source, R.id.tvRiskAssessment, "field 'tvRiskAssessment'", TextView.class);
    // The layout id is llHeadPhoto, and onClick matches on that id, not on the field name.
    view = Utils.findRequiredView(source, R.id.llHeadPhoto, "field 'llHeadllMobilePhoto' and method 'onClick'");
    target.llHeadllMobilePhoto = Utils.castView(view, R.id.llHeadPhoto, "field 'llHeadllMobilePhoto'", LinearLayout.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = Utils.castView(view, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRiskAssessment, "field 'llRiskAssessment' and method 'onClick'");
    target.llRiskAssessment = Utils.castView(view, R.id.llRiskAssessment, "field 'llRiskAssessment'", LinearLayout.class);
    riskAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMessageManage, "field 'llMessageManage' and method 'onClick'");
    target.llMessageManage = Utils.castView(view, R.id.llMessageManage, "field 'llMessageManage'", LinearLayout.class);
    messageManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPasswordManage, "field 'llPasswordManage' and method 'onClick'");
    target.llPasswordManage = Utils.castView(view, R.id.llPasswordManage, "field 'llPasswordManage'", LinearLayout.class);
    passwordManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "field 'llAbout' and method 'onClick'");
    target.llAbout = Utils.castView(view, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button's listener also goes through onClick(View), which then disables the button
    // while the presenter runs.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogOut' and method 'onClick'");
    target.btnLogOut = Utils.castView(view, R.id.btnLogout, "field 'btnLogOut'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain View with no cast and no listener. bindAccountSetting shows or hides it together
    // with the risk row.
    target.vMessageManage = Utils.findRequiredView(source, R.id.vMessageManage, "field 'vMessageManage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.ivHead = null;
    target.ivPreferenceMark = null;
    target.llPreference = null;
    target.llDeviceManage = null;
    target.tvMobile = null;
    target.tvReal = null;
    target.tvRiskAssessment = null;
    target.llHeadllMobilePhoto = null;
    target.llMobile = null;
    target.llRiskAssessment = null;
    target.llMessageManage = null;
    target.llPasswordManage = null;
    target.llAbout = null;
    target.btnLogOut = null;
    target.vMessageManage = null;

    // The listeners are removed through the references saved here, because the activity fields
    // were set to null above.
    preferenceView.setOnClickListener(null);
    preferenceView = null;
    deviceManageView.setOnClickListener(null);
    deviceManageView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    riskAssessmentView.setOnClickListener(null);
    riskAssessmentView = null;
    messageManageView.setOnClickListener(null);
    messageManageView = null;
    passwordManageView.setOnClickListener(null);
    passwordManageView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    
    // Clearing target releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
