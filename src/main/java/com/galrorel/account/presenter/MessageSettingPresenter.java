/*
 * Reads and updates the user's push-notification setting. loadPushStatus fetches the status and
 * passes it to updatePushStatus on b()'s object. loadPushSwitch calls the update endpoint with no
 * arguments and, on success, calls loadPushStatus on b()'s object, so the displayed state comes
 * from a fresh read. Both requests use the shared g.c(), g.d() and lifecycle-binding chain.
 */
package com.galrorel.account.presenter;

import android.os.Bundle;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.MessageSettingActivity;
import com.galrorel.account.model.UserPushStatusModel;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;

public class MessageSettingPresenter extends BindCardPresenter<MessageSettingActivity> {

    /**
     * Starts null and is replaced on each initArguments call.
     */
    private Bundle arguments;

    /**
     * Sets the screen arguments the next request goes with; the push-status requests take none,
     * so the screen passes null.
     */
    public void initArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void loadPushStatus() {
        AccountApiProvider.getDefaultApi().getUserPushStatus()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The cast assumes getUserPushStatus emits a
                                   // UserPushStatusModel.
                                   deliverPushStatus((UserPushStatusModel) data);
                               }

                               public void deliverPushStatus(UserPushStatusModel userPushStatusModel) {
                                   MessageSettingPresenter.this.b().updatePushStatus(userPushStatusModel);
                               }
                           }
                );
    }

    /**
     * A successful update does not display the update response; it asks b()'s object to reload, so
     * the visible state follows the next status read. A failed update never triggers that reload.
     */
    public void loadPushSwitch() {
        AccountApiProvider.getDefaultApi().updateUserPushStatus()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverPushSwitch((UserPushStatusModel) data);
                               }

                               public void deliverPushSwitch(UserPushStatusModel userPushStatusModel) {
                                   MessageSettingPresenter.this.b().loadPushStatus();
                               }
                           }
                );
    }
}
