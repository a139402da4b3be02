/*
 * Fetches the list of safety questions that can be chosen and passes the SafeQuestionSelectModel
 * to showQuestions on b(). The call takes no arguments, and it runs through g.c(), g.d() and the
 * lifecycle binding before subscribing. No override is given for failure.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.SafeQuestionSelectActivity;
import com.galrorel.account.model.SafeQuestionSelectModel;
import com.galrorel.common.net.ProgressSubscriber;

public class SafeQuestionSelectPresenter extends e<SafeQuestionSelectActivity> {

    public void loadSafeQuestions() {
        AccountApiProvider.getDefaultApi().getSafeQuestions()
                          .compose(g.c())
                          .compose(g.d())
                          .compose(b().bindToLifecycle())
                          .subscribe(new ProgressSubscriber<SafeQuestionSelectModel>(b()) {
                              @Override
                              public void onSuccess(SafeQuestionSelectModel safeQuestionSelectModel) {
                                  SafeQuestionSelectPresenter.this.b().showQuestions(safeQuestionSelectModel);
                              }
                          });
    }

}
