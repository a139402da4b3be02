/*
 * Callback receiving a status string, a ManageFinanceSmxxListInfoItem and a
 * ManageFinanceSmxxListAdapter.ItemViewHolder.
 */
package com.galrorel.account.callback;

import com.galrorel.account.adapter.ManageFinanceSmxxListAdapter;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;

public interface SmxxActionListener {
    void onSmxxAction(String status, ManageFinanceSmxxListInfoItem item, ManageFinanceSmxxListAdapter.ItemViewHolder holder);
}
