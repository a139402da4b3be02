/*
 * Presenter that sends a username and gesture password for verification and, on success, calls
 * onPwdVerified on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.GesturePwdActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class GesturePwdPresenter extends e<GesturePwdActivity> {
    /**
     * pwd is sent exactly as passed in, with no encryption step here; errors are left to
     * ProgressSubscriber's defaults.
     */
    public void verifyGesturePwd(String username, String pwd) {
        AccountApiProvider.getDefaultApi().verifyGesturePwd(username, pwd)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onPwdVerified((BaseModel) baseResult);
                    }

                    public void onPwdVerified(BaseModel baseModel) {
                        // The BaseModel reply is not passed on; b().onPwdVerified takes no
                        // argument, so only the fact of success reaches it.
                        GesturePwdPresenter.this.b().onPwdVerified();
                    }
                });
    }
}
