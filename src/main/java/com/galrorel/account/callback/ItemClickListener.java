/*
 * Callback receiving one list item; AbortiveProjectActivity implements it and registers itself
 * with its list adapter.
 */
package com.galrorel.account.callback;

import com.galrorel.account.model.ManageFinanceListInfoItemModel;

public interface ItemClickListener {
    void onItemClick(ManageFinanceListInfoItemModel.ManageFinanceListInfoItemData.ManageFinanceListInfoItem item);
}
