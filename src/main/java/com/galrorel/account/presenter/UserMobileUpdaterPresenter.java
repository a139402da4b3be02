/*
 * Drives changing the account's mobile number. requestMobileUpdate sends a code to the new number
 * and reports onCodeSent. updateMobile submits the number with that code and calls
 * startAuthActivity if it succeeds. The submit path calls enableSubmitButton from both its onError
 * and dismissProgress overrides. No state joins the two calls, so the caller must send the same
 * mobile to both.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserMobileUpdaterActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

/**
 *  发送验证码至新手机
 */
public class UserMobileUpdaterPresenter extends e<UserMobileUpdaterActivity> {

    /**
     * mobile goes to sendNewMobileCode unchanged, and the subscriber is built with a second string
     * argument, unlike updateMobile's.
     */
    public void requestMobileUpdate(String mobile) {
        AccountApiProvider.getDefaultApi().sendNewMobileCode(mobile)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b(), "\u53d1\u9001\u4e2d\u2026\u2026") {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserMobileUpdaterPresenter.this.b().onCodeSent();
                              }
                          });
    }

    /**
     * mobile and code are forwarded to updateMobile in this order.
     */
    public void updateMobile(String mobile, String code) {
        AccountApiProvider.getDefaultApi().updateMobile(mobile, code)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  // On success the response body is not used; startAuthActivity
                                  // takes no arguments.
                                  UserMobileUpdaterPresenter.this.b().startAuthActivity();
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  // Re-enables the submit button after the inherited onError has
                                  // run.
                                  UserMobileUpdaterPresenter.this.b().enableSubmitButton();
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  // Also re-enables the submit button after the inherited
                                  // dismissProgress.
                                  UserMobileUpdaterPresenter.this.b().enableSubmitButton();
                              }
                          });
    }

}
