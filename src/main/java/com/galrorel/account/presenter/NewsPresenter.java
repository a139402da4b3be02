/*
 * Loads one page of the news list and reports to b()'s object through four callbacks: onNewsLoaded
 * on success, onNewsFailed after the inherited showError, onLoadFailed when the request fails, and
 * onAdapterUpdated whenever onFinish runs. The constant first argument fixes which list is
 * requested.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.NewsActivity;
import com.galrorel.account.model.NewsModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class NewsPresenter extends e<NewsActivity> {
    public void loadNews(String page, String pageSize) {
        // Only page and pageSize come from the caller; the first argument is always "1".
        AccountApiProvider.getDefaultApi().getNewsList("1", page, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverNews((NewsModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   showNews((NewsModel) data);
                               }

                               public void deliverNews(NewsModel page_data) {
                                   NewsPresenter.this.b().onNewsLoaded(page_data);
                               }

                               // Despite its name, this is the error path: super.showError runs
                               // first, then onNewsFailed gets the same model.
                               protected void showNews(NewsModel page_data) {
                                   super.showError(page_data);
                                   NewsPresenter.this.b().onNewsFailed(page_data);
                               }

                               @Override
                               protected void onFail(d exception) {
                                   super.onFail(exception);
                                   NewsPresenter.this.b().onLoadFailed();
                               }

                               @Override
                               protected void onFinish() {
                                   super.onFinish();
                                   // This runs after super.onFinish. Whether it also follows
                                   // onFail depends on the base class, because onFail here does
                                   // not call onFinish.
                                   NewsPresenter.this.b().onAdapterUpdated();
                               }
                           }
                );
    }
}
