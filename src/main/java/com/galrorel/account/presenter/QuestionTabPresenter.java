/*
 * Loads one page of question-tab data for the question detail screen and hands the outcome back to
 * it. loadQuestionTabs sends its three strings to getQuestionTabs and runs the stream through
 * g.c(), g.d() and b().bindToLifecycle() in that order. It then attaches a ProgressSubscriber, and
 * each override picks one screen callback: onListLoaded, onNoMoreData or onLoadError.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.QuestionDetailActivity;
import com.galrorel.account.model.QuestionTabModel;
import com.galrorel.common.net.ProgressSubscriber;

/**
 * 问答页签的Presenter
 */
public class QuestionTabPresenter extends e<QuestionDetailActivity> {

    /**
     * pageNo and pageSize are strings here, so a caller holding ints must convert them first; page
     * 3 with size 10 is passed as "3" and "10".
     */
    public void loadQuestionTabs(String pageNo, String pageSize, String infoId) {
        AccountApiProvider.getDefaultApi().getQuestionTabs(pageNo, pageSize, infoId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<QuestionTabModel>(b()) {
                    @Override
                    public void onSuccess(QuestionTabModel questionTabModel) {
                        // Writing QuestionTabPresenter.this.b() makes the call reach the
                        // presenter's b(), not any member of the same name that the anonymous
                        // subscriber inherits.
                        QuestionTabPresenter.this.b().onListLoaded(questionTabModel);
                    }

                    @Override
                    protected void showError(QuestionTabModel questionTabModel) {
                        // The inherited showError runs first, and then the same model goes to
                        // onNoMoreData.
                        super.showError(questionTabModel);
                        QuestionTabPresenter.this.b().onNoMoreData(questionTabModel);
                    }

                    @Override
                    protected void onError(d throwable) {
                        super.onError(throwable);
                        // The inherited onError runs before the screen's onLoadError, which takes
                        // no arguments.
                        QuestionTabPresenter.this.b().onLoadError();
                    }
                });
    }

}
