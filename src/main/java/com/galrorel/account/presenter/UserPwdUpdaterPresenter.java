/*
 * Submits password changes in two forms, one with the old password and an auth code and one with a
 * type and a mobile number. The two methods are built the same way: the subscriber gets a second
 * string argument, success calls onSubmitSuccess, and both showError and onError call
 * onSubmitFailed after the inherited handling. The arguments are sent as given, with no encryption
 * here.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserPwdUpdaterActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

/**
 * 新密码修改
 */
public class UserPwdUpdaterPresenter extends e<UserPwdUpdaterActivity> {

    /**
     * The arguments go to updatePwd in the order oldPwd, newPwd, authCode.
     */
    public void updatePwd(String oldPwd, String newPwd, String authCode) {
        AccountApiProvider.getDefaultApi().updatePwd(oldPwd, newPwd, authCode)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b(), "\u53d1\u9001\u4e2d\u2026\u2026") {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserPwdUpdaterPresenter.this.b().onSubmitSuccess();
                              }

                              @Override
                              protected void showError(BaseModel baseModel) {
                                  super.showError(baseModel);
                                  // The BaseModel is not passed on; onSubmitFailed takes no
                                  // arguments.
                                  UserPwdUpdaterPresenter.this.b().onSubmitFailed();
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  // A request failure and a showError outcome end in the same
                                  // onSubmitFailed callback.
                                  UserPwdUpdaterPresenter.this.b().onSubmitFailed();
                              }
                          });
    }

    /**
     * pwdType, mobile and newPwd are forwarded to updatePwdWithCode in this order; the screen
     * callbacks are the same as in updatePwd.
     */
    public void updatePwdWithCode(String pwdType, String mobile, String newPwd) {
        AccountApiProvider.getDefaultApi().updatePwdWithCode(pwdType, mobile, newPwd)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b(), "\u53d1\u9001\u4e2d\u2026\u2026") {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserPwdUpdaterPresenter.this.b().onSubmitSuccess();
                              }

                              @Override
                              protected void showError(BaseModel baseModel) {
                                  super.showError(baseModel);
                                  UserPwdUpdaterPresenter.this.b().onSubmitFailed();
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  UserPwdUpdaterPresenter.this.b().onSubmitFailed();
                              }

                          });
    }
}
