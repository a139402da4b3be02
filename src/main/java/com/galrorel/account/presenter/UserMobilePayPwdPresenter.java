/*
 * Loads the pay-password status for the mobile verification page and passes the
 * UserMobilePayPwdModel to showPayPwdStatus on b(). The request takes no arguments, runs through
 * the usual three compose steps, and overrides only success.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.UserMobilePayPwdActivity;
import com.galrorel.account.model.UserMobilePayPwdModel;
import com.galrorel.common.net.ProgressSubscriber;

/**
 * 手机验证页面
 */
public class UserMobilePayPwdPresenter extends e<UserMobilePayPwdActivity> {

    public void loadMobilePayPwd() {
        AccountApiProvider.getDefaultApi().getMobilePayPwd()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<UserMobilePayPwdModel>(b()) {
                    @Override
                    public void onSuccess(UserMobilePayPwdModel userMobilePayPwdModel) {
                        // The whole model is passed on, and choosing what to show from it is left
                        // to the activity.
                        UserMobilePayPwdPresenter.this.b().showPayPwdStatus(userMobilePayPwdModel);
                    }
                });
    }

}
