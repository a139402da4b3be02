/*
 * Presenter that loads an activity-area listing for a sort type and hands the outcome to b(). The
 * request chain is the same composition used across these presenters. The subscriber maps each
 * hook to one method on b(): success to onDataLoaded, a reply delivered through showError to
 * onLoadFailed, onError to onLoadFinished, and onComplete to finishLoading.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.ActivityAreaActivity;
import com.galrorel.account.model.ActivityAreaModel;
import com.galrorel.common.net.ProgressSubscriber;

public class ActivityAreaPresenter extends e<ActivityAreaActivity> {

    /**
     * sortType is passed straight to getActivityArea with no range check.
     */
    public void loadActivityArea(int sortType) {
        AccountApiProvider.getDefaultApi().getActivityArea(sortType)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleSuccess((ActivityAreaModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 baseResult) {
                        handleError((ActivityAreaModel) baseResult);
                    }

                    public void handleSuccess(ActivityAreaModel activityAreaModel) {
                        ActivityAreaPresenter.this.b().onDataLoaded(activityAreaModel);
                    }

                    protected void handleError(ActivityAreaModel activityAreaModel) {
                        // Calls the superclass showError by name; the unqualified call would
                        // re-enter the override above and loop.
                        super.showError(activityAreaModel);
                        ActivityAreaPresenter.this.b().onLoadFailed(activityAreaModel);
                    }

                    @Override
                    protected void onError(d exception) {
                        super.onError(exception);
                        ActivityAreaPresenter.this.b().onLoadFinished();
                    }

                    @Override
                    protected void onComplete() {
                        // super.onComplete runs first, so the base completion handling precedes
                        // finishLoading.
                        super.onComplete();
                        ActivityAreaPresenter.this.b().finishLoading();
                    }
                });
    }
}
