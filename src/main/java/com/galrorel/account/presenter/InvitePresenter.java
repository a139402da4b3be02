/*
 * Fetches invite information without parameters and passes it to bindInviteData on b()'s object,
 * after the g.c(), g.d() and lifecycle-binding steps shared by these presenters; failures get
 * ProgressSubscriber's default handling.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.InviteActivity;
import com.galrorel.account.model.InviteModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class InvitePresenter extends e<InviteActivity> {
    public void loadInvite() {
        AccountApiProvider.getDefaultApi().getInviteInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The cast assumes the invite call emits an InviteModel; a
                                   // different b_2 type throws ClassCastException.
                                   deliverInvite((InviteModel) data);
                               }

                               public void deliverInvite(InviteModel inviteModel) {
                                   InvitePresenter.this.b().bindInviteData(inviteModel);
                               }
                           }
                );

    }
}
