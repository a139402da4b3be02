/*
 * Handles the mobile-auth screen: sending verification codes and submitting or verifying the bind.
 * The two code senders differ only in the endpoint they call and both report to onCodeSent. The
 * two submit methods both report to onBindSuccess and call enableSubmit from both their onError
 * and dismissProgress overrides. No state is held, so each call stands alone.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserMobileAuthActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

/**
 * 手机认证Presenter
 */
public class UserMobileAuthPresenter extends e<UserMobileAuthActivity> {

    /**
     * The arguments go to submitMobileAuth in the order authCode, bankCardNumber. verifyMobileAuth
     * takes its pair in the reverse order, bank card number first.
     */
    public void submitMobileAuth(String authCode, String bankCardNumber) {
        AccountApiProvider.getDefaultApi().submitMobileAuth(authCode, bankCardNumber)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  // The BaseModel is dropped; onBindSuccess takes no arguments.
                                  UserMobileAuthPresenter.this.b().onBindSuccess();
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  // Calls enableSubmit after the inherited onError, so the submit
                                  // control is re-enabled from this hook as well.
                                  UserMobileAuthPresenter.this.b().enableSubmit();
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  // The same enableSubmit call is also made after the inherited
                                  // dismissProgress, so both hooks that this subscriber overrides
                                  // re-enable submission.
                                  UserMobileAuthPresenter.this.b().enableSubmit();
                              }
                          });
    }

    /**
     * The subscriber here is built with a second string argument, unlike the submit methods; type
     * is forwarded unchanged to sendAuthCode.
     */
    public void sendAuthCode(String type) {
        AccountApiProvider.getDefaultApi().sendAuthCode(type)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b(), "\u53d1\u9001\u4e2d\u2026\u2026") {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserMobileAuthPresenter.this.b().onCodeSent();
                              }
                          });
    }

    /**
     * Identical to sendAuthCode apart from calling sendUpdateCode; both end in onCodeSent.
     */
    public void sendUpdateCode(String type) {
        AccountApiProvider.getDefaultApi().sendUpdateCode(type)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b(), "\u53d1\u9001\u4e2d\u2026\u2026") {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserMobileAuthPresenter.this.b().onCodeSent();
                              }
                          });
    }

    /**
     * The arguments go to verifyMobileAuth as bankCardNumber then mobileCode; callers must keep
     * this order, which differs from submitMobileAuth.
     */
    public void verifyMobileAuth(String bankCardNumber, String mobileCode) {
        AccountApiProvider.getDefaultApi().verifyMobileAuth(bankCardNumber, mobileCode)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserMobileAuthPresenter.this.b().onBindSuccess();
                              }

                              @Override
                              protected void onError(d throwable) {
                                  super.onError(throwable);
                                  // Re-enables submission after the inherited onError, just as
                                  // submitMobileAuth does.
                                  UserMobileAuthPresenter.this.b().enableSubmit();
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  UserMobileAuthPresenter.this.b().enableSubmit();
                              }
                          });

    }

}
