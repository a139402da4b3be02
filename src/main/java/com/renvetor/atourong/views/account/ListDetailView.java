/*
 * Adapts the older view contract to a typed callback: the inherited showDetail simply passes the
 * loaded detail page on to onDetailLoaded.
 */
package com.renvetor.atourong.views.account;

import com.renvetor.atourong.model.account.ManageFinanceSmxxListDetailJson;

/**
 * view.account.ListDetailView with the loaded page handed to onDetailLoaded.
 */
public interface ListDetailView extends com.renvetor.atourong.view.account.ListDetailView {

    void onDetailLoaded(ManageFinanceSmxxListDetailJson detailJson);

    @Override
    default void showDetail(ManageFinanceSmxxListDetailJson json) {
        onDetailLoaded(json);
    }
}
