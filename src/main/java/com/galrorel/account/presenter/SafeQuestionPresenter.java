/*
 * Sends the answer to a chosen safety question, along with the pay password, and reports the
 * server's BaseModel to onSubmitResult on b(). The request passes through the same three compose
 * steps as the other presenters, and only success is handled here.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.SafeQuestionActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class SafeQuestionPresenter extends e<SafeQuestionActivity> {

    /**
     * id, answer and payPassword go to submitSafeQuestion in this same order and unchanged.
     */
    public void submitSafeQuestion(String id, String answer, String payPassword) {
        AccountApiProvider.getDefaultApi().submitSafeQuestion(id, answer, payPassword)
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                              @Override
                              public void onSuccess(BaseModel baseModel) {
                                  SafeQuestionPresenter.this.b().onSubmitResult(baseModel);
                              }
                          });
    }

}
