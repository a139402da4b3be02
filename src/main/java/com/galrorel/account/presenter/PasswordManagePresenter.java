/*
 * Fetches the result of getUserMobilePayPwd and hands it to onPayPwdLoaded on b()'s object; only
 * success is overridden.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.PasswordManageActivity;
import com.galrorel.account.model.UserMobilePayPwdModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class PasswordManagePresenter extends e<PasswordManageActivity> {
    /**
     * Takes no input; each call issues one request through g.c(), g.d() and lifecycle binding, in
     * that order.
     */
    public void loadPayPwdStatus() {
        AccountApiProvider.getDefaultApi().getUserMobilePayPwd()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The cast assumes a UserMobilePayPwdModel; another b_2 type
                                   // throws ClassCastException.
                                   deliverMobilePayPwd((UserMobilePayPwdModel) data);
                               }

                               public void deliverMobilePayPwd(UserMobilePayPwdModel mobilePayPwdModel) {
                                   PasswordManagePresenter.this.b().onPayPwdLoaded(mobilePayPwdModel);
                               }
                           }
                );
    }
}
