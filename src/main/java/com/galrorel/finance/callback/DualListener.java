/*
 * Two-method listener like DualCallback, but onOrderCommit takes gold before voucher, the reverse
 * of onOrderSubmit.
 */
package com.galrorel.finance.callback;

public interface DualListener {

    void onOrderCommit(String orderId, String projectId, String address, String pay, String goldUse, String fundUse, String gold, String voucher);

    void onOrderUpdate(String id, String account);
}
