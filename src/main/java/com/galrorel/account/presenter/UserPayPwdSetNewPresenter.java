/*
 * Submits pay-password changes once the sensitive fields have been encrypted on the device. Both
 * methods encrypt their arguments with CryptoUtils before any request is built. If encryption
 * throws, the stack trace is printed, setButtonsEnabled is called and the method returns without
 * sending anything. On a response, success goes to onPwdSetResult, and both the dismissProgress
 * and onError overrides re-enable the buttons.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserPayPwdSetNewActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.utils.CryptoUtils;

/**
 * 提交新密码
 */
public class UserPayPwdSetNewPresenter extends e<UserPayPwdSetNewActivity> {

    public void setNewPayPwd(String token, String payPassword, String confirmPassword, String bankCardNumber) {
        // The parameters are reassigned in place, so the request further down sends the encrypted
        // forms. If the second or third encrypt throws, none of the values are sent.
        try {
            payPassword = CryptoUtils.getInstance().encrypt(payPassword);
            confirmPassword = CryptoUtils.getInstance().encrypt(confirmPassword);
            bankCardNumber = CryptoUtils.getInstance().encrypt(bankCardNumber);
        } catch (Exception e) {
            e.printStackTrace();
            // Re-enables the buttons because no request will follow and so no subscriber hook will
            // run.
            b().setButtonsEnabled();
            return;
        }

        // token is sent as given; only the two passwords and the card number were encrypted above.
        AccountApiProvider.getDefaultApi().setNewPayPwd(token, payPassword, confirmPassword, bankCardNumber)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserPayPwdSetNewPresenter.this.b().onPwdSetResult(baseModel);
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  UserPayPwdSetNewPresenter.this.b().setButtonsEnabled();
                              }

                              // This override does not call super.onError, so setButtonsEnabled is
                              // its only action.
                              @Override
                              protected void onError(d throwable) {
                                  UserPayPwdSetNewPresenter.this.b().setButtonsEnabled();
                              }
                          });
    }

    /**
     * Unlike setNewPayPwd, this sends a single password with no confirmation value; bankCardNumber
     * and password are both encrypted before use.
     */
    public void setPayPwd(String bankCardNumber, String password) {
        try {
            bankCardNumber = CryptoUtils.getInstance().encrypt(bankCardNumber);
            password = CryptoUtils.getInstance().encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
            b().setButtonsEnabled();
            return;
        }

        // The first argument to setPayPwd is always the literal "first"; the encrypted card number
        // and password follow it.
        AccountApiProvider.getDefaultApi().setPayPwd("first", bankCardNumber, password)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  UserPayPwdSetNewPresenter.this.b().onPwdSetResult(baseModel);
                              }

                              @Override
                              protected void dismissProgress() {
                                  super.dismissProgress();
                                  UserPayPwdSetNewPresenter.this.b().setButtonsEnabled();
                              }

                              // As in setNewPayPwd, this onError skips the superclass and only
                              // re-enables the buttons.
                              @Override
                              protected void onError(d throwable) {
                                  UserPayPwdSetNewPresenter.this.b().setButtonsEnabled();
                              }
                          });
    }


}
