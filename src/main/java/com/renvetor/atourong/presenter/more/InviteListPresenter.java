/*
 * Requests one page of invited friends and reports either the parsed page or an error to
 * InviteListView, with no toasts of its own.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.renvetor.atourong.contract.more.InviteListView;
import com.renvetor.atourong.model.more.InviteListJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads a page of the friends the user invited.
 */
public class InviteListPresenter {

    private final Activity activity;
    private final InviteListView view;

    public InviteListPresenter(Activity activity, InviteListView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Page and size are turned into strings and sent as p and page_size. For example, loadPage(2,
     * 10) posts p=2 and page_size=10, and any success, even a null model, goes straight to
     * onInviteListLoaded.
     */
    public void loadPage(int page, int pageSize) {
        OldRequest.post("Mobile2/Share/getInvite", OldRequest.params("p", String.valueOf(page),
                "page_size", String.valueOf(pageSize)), InviteListJson.class,
                new OldRequest.Callback<InviteListJson>() {
                    @Override
                    public void onSuccess(InviteListJson json) {
                        view.onInviteListLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onLoadError();
                    }
                });
    }
}
