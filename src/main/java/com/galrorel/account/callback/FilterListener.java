/*
 * Callback receiving a rate range as start and end strings.
 */
package com.galrorel.account.callback;

public interface FilterListener {
    void onFilter(String rateStart, String rateEnd);
}
