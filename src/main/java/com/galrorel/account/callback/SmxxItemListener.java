/*
 * Callback taking one ManageFinanceSmxxListInfoItem through onSmxxItemClick.
 */
package com.galrorel.account.callback;

import com.galrorel.account.model.ManageFinanceSmxxListInfoItem;

public interface SmxxItemListener {
    void onSmxxItemClick(ManageFinanceSmxxListInfoItem item);
}
