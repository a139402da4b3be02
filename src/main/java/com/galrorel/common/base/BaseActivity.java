/*
 * Base screen for the app's activities, built on the library's base activity. Every touch passes
 * through dispatchTouchEvent, which can run a lazily built swipe detector before normal dispatch.
 * onResume reads shared state in a fixed order: first a pending device dialog, then a stored push
 * page, then a pending login redirect, which is reset once it has been acted on. The class also
 * keeps one loading dialog at a time, and it forwards "goClass" launch requests to the router.
 * onDestroy tears down the dialogs it owns.
 */
package com.galrorel.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.a.a_2;
import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.galrorel.baseutilslibary.AppFlags.LoginOption;
import com.galrorel.baseutilslibary.base.BaseAppActivity;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.common.R;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.utils.LoadingDialogUtils;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DeviceAddView;
import com.galrorel.common.utils.RetryDialogManager;
import com.galrorel.common.utils.LoginUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.SwipeBackDetector;
import com.galrorel.common.widget.ConfirmTipDialog;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.router.routerlib.Router;

public abstract class BaseActivity<P extends IPresent> extends BaseAppActivity<P> {

  /**
   * Built in onAttachedToWindow, so it stays null until the window is attached.
   */
  public ConfirmTipDialog dialogPopupWindow;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Assigned before super.onCreate, so it is already set while the superclass's creation runs.
    mDatabaseDao = new EventPresenter(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData(Bundle savedInstanceState) {

  }

  protected EventPresenter mDatabaseDao;

  /**
   * True by default, which keeps swipe detection off; a subclass must set it false to get
   * slide-to-close.
   */
  protected boolean disableSlideClose = true;
  private SwipeBackDetector gestureListener;
  private GestureDetector detector;
  private SwipeBackDetector.SwipeDirection slideDirection;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // A null event is reported as handled and never dispatched.
    if (ev == null) {
      return true;
    }
    // With swipe-close disabled, events take the normal dispatch path. An IllegalArgumentException
    // there is only logged, and the event is then reported as handled.
    try {
      if (disableSlideClose) {
        return super.dispatchTouchEvent(ev);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return true;
    }

    // The direction defaults to RIGHT only when none was set before the first swipe-enabled event.
    if (this.slideDirection == null) {
      this.slideDirection = SwipeBackDetector.SwipeDirection.RIGHT;
    }

    boolean processed;

    // The detector and listener are created once, with the direction current at that moment; later
    // changes reach the listener through setSlideDirection.
    if (this.detector == null) {
      this.gestureListener = new SwipeBackDetector(this, this.slideDirection);
      this.detector = new GestureDetector(this, this.gestureListener);
    }
    // An event the detector consumes is not passed on to the views.
    processed = this.detector.onTouchEvent(ev);
    if (processed) {
      return true;
    } else {
      // Any exception from normal dispatch is logged, and the event still counts as handled.
      try {
        return super.dispatchTouchEvent(ev);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }
  }

  public SwipeBackDetector.SwipeDirection getSlideDirection() {
    return this.slideDirection;
  }

  /**
   * Before the listener exists, the value is only stored, and it is used when the detector is
   * first built.
   */
  public void setSlideDirection(SwipeBackDetector.SwipeDirection direction) {
    this.slideDirection = direction;
    if (gestureListener != null) {
      gestureListener.setDirection(slideDirection);
    }
  }

  public void doFinish() {
    finish();
  }

  @Override
  public P newP() {
    return null;
  }

  public void jumpToLogin(String url) {

  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(this, msg);
  }

  @Override
  public Dialog showProgressDialog(boolean cancel_outside, String msg) {
    // The previous dialog is dismissed first, so mLoadingDialog only ever tracks the one on
    // screen.
    dismissProgressDialog();
    mLoadingDialog = LoadingDialogUtils.showLoading(this, msg, cancel_outside);
    return mLoadingDialog;
  }

  @Override
  public Dialog showProgressDialog(String content) {
    // The single-argument form always passes true for cancel_outside.
    return showProgressDialog(true, content);
  }

  @Override
  public void dismissProgressDialog() {
    LoadingDialogUtils.dismissLoading(mLoadingDialog);

  }

  protected void goClass() {
    String str = getIntent().getStringExtra("goClass");
    if (str != null && !str.equals("")) {
      int index = str.lastIndexOf(".");
      String className;
      if (index == -1) {
        className = str;
      } else {
        className = str.substring(index + 1, str.length());
      }

      Bundle bundle = new Bundle();
      Intent intent = getIntent();
      intent.removeExtra("goClass");
      Bundle globalExtras = GlobalState.current.extras;
      if (globalExtras != null) {
        bundle.putAll(globalExtras);
      }
      Bundle extras = intent.getExtras();
      if (extras != null) {
        bundle.putAll(extras);
      }
      // putExtras merges the combined bundle into this activity's own intent before the route
      // receives its extras.
      Router.build("skip://" + className).create().with(intent.putExtras(bundle).getExtras()).go(context);
    }
  }

  @Override
  protected int backActionImageResId() {
    return R.mipmap.common_iv_src_back_black;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The device dialog is skipped on the listed screens. Elsewhere it shows only when a dialog
    // type is pending and showing is enabled; after it is shown, showing is disabled, so it
    // appears once until something enables it again.
    int flagX = GlobalState.current.pendingDialogType;
    if (!"ManageFinanceInfoActivity".equals(this.getClass().getSimpleName()) &&
      !"MainActivity".equals(this.getClass().getSimpleName()) &&
      !"LoginActivity".equals(this.getClass().getSimpleName()) &&
      !"SetGestureActivity".equals(this.getClass().getSimpleName()) &&
      !"GestureLoginActivity".equals(this.getClass().getSimpleName()) &&
      !"LoginSafeCheckActivity".equals(this.getClass().getSimpleName())) {
      if (GlobalState.current.pendingDialogType != 0 && DeviceAddView.getInstance(this).isShowEnabled()) {
        deviceDialog = DeviceAddView.getInstance(this).createDialog(this, flagX);
        if (deviceDialog != null) {
          deviceDialog.show();
          DeviceAddView.getInstance(this).setShowEnabled(false);
        }
      }
    }

    if (a_2.a(this).a("about_login", false)) {
      a_2.a(this).a("about_login", Boolean.valueOf(false));
      String pushUrl = a_2.a(this).b("push_url", "");
      // An empty stored URL means there is no push page to open.
      if (!"".equals(pushUrl)) {
        Intent intent = new Intent();
        intent.putExtra("web_url", pushUrl);
        intent.putExtra("is_push", true);
        intent.setClass(this, MainWebActivity.class);
        startActivity(intent);
      }
    } else {
      // When the first branch is not taken, the push page opens only if the current activity is
      // not one of the listed login, guide or web screens.
      Activity activity = AppContext.getInstance().getCurrentActivity();
      if (activity != null) {
        String aname = activity.getClass().getSimpleName();
        //判断跳转原因
        if (!"MainWebActivity".equals(aname) && !"LoginActivity".equals(aname) && !"GestureLoginActivity".equals(aname) && !"SetGestureActivity".equals(aname) && !"MainWebActivity".equals(aname) && !"GuideActivity".equals(aname)) {
          String pushUrl = a_2.a(this).b("push_url", "");
          if (!"".equals(pushUrl)) {
            Intent intent = new Intent();
            intent.putExtra("web_url", pushUrl);
            intent.putExtra("is_push", true);
            intent.setClass(this, MainWebActivity.class);
            startActivity(intent);
          }
        }
      }
    }
    // This sends the user to gesture login or to login according to the pending option. The option
    // is then reset to OPTION_NONE, so the redirect fires on one resume only.
    if (AppUtils.needsLoginCheck() && LoginUtils.isGestureLockSet(context) && BaseAtrApplication
      .isOptionAllowed(this, BaseAtrApplication.pendingLoginOption)) {
      if (BaseAtrApplication.pendingLoginOption == LoginOption.OPTION_TO_GESTURE_LOGIN) {
        Router.build("skip://GestureLoginActivity").create().go(this);
      } else if (BaseAtrApplication.pendingLoginOption == LoginOption.OPTION_TO_LOGIN) {
        Router.build("skip://LoginActivity").create().go(this);
      }
      if (BaseAtrApplication.pendingLoginOption != LoginOption.OPTION_NONE) {
        BaseAtrApplication.pendingLoginOption = LoginOption.OPTION_NONE;
      }
    }
  }

  /**
   * Dismissed in onDestroy if it is still showing, so it does not outlive the activity's window.
   */
  private Dialog deviceDialog;

  @Override
  protected void onPause() {
    super.onPause();
  }

  /**
   * Sends a broadcast with a fixed action, carrying the given reason as an extra.
   */
  public void sendBroadcast(String reson) {
    // 构建Intent
    Intent intent = new Intent();
    // 设置Intent action属性
    intent.setAction("com.renvetor.atourong.action.MyAction");
    // 设置Intent extra属性
    intent.putExtra("com.renvetor.atourong.action.MyReson", reson);
    // 发送广播
    sendBroadcast(intent);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The first child of the content frame is passed to the dialog as its view.
    dialogPopupWindow = new ConfirmTipDialog(this, ((ViewGroup)
            findViewById(android.R.id.content)).getChildAt(0),
      null);
  }

  @Override
  protected void onDestroy() {
    // A dialog still showing is dismissed before destruction, so its window is not left attached
    // to a destroyed activity.
    if (deviceDialog != null && deviceDialog.isShowing()) {
      deviceDialog.dismiss();
    }
    super.onDestroy();
    RetryDialogManager.clearPendingSubjects();
    dismissProgressDialog();
  }
}
