/*
 * Loads one page of messages of a given type and passes them to onMessagesLoaded on b()'s object,
 * then refreshes the empty view in onFinish. onFail calls onFinish itself, so the empty view is
 * refreshed after a failure as well as whenever the base class calls onFinish.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.MessageCentreActivity;
import com.galrorel.account.model.MessageCentreModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class MessageCentrePresenter extends e<MessageCentreActivity> {
    /**
     * Unlike the string-based paging of the news and finance presenters, type, page and pageSize
     * are ints passed straight to the API.
     */
    public void loadMessages(int type, int page, int pageSize) {
        AccountApiProvider.getDefaultApi().getMessageCentre(type, page, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverMessages((MessageCentreModel) data);
                               }

                               public void deliverMessages(MessageCentreModel page_data) {
                                   MessageCentrePresenter.this.b().onMessagesLoaded(page_data);
                               }

                               @Override
                               protected void onFail(d exception) {
                                   super.onFail(exception);
                                   onFinish();
                               }

                               @Override
                               protected void onFinish() {
                                   super.onFinish();
                                   // This runs after super.onFinish, so the base handling
                                   // completes before updateEmptyView.
                                   MessageCentrePresenter.this.b().updateEmptyView();
                               }
                           }
                );
    }
}
