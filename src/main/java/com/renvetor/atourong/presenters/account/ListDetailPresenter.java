/*
 * Wraps the inherited detail presenter so a screen can call loadPage(page, size, xoid). That call
 * forwards its three arguments unchanged to loadDetail, and all other behaviour is inherited.
 */
package com.renvetor.atourong.presenters.account;

import android.app.Activity;

import com.renvetor.atourong.views.account.ListDetailView;

/**
 * presenter.account.ListDetailPresenter under the names the newer order detail screen uses.
 */
public class ListDetailPresenter extends com.renvetor.atourong.presenter.account.ListDetailPresenter {

    public ListDetailPresenter(Activity activity, ListDetailView view) {
        super(activity, view);
    }

    public void loadPage(int page, int size, String xoid) {
        loadDetail(page, size, xoid);
    }
}
