/*
 * Single-method listener carrying a chosen bank card with its project id and project name.
 */
package com.galrorel.finance.callback;

public interface BankCardCallback {

    void onSelect(String bankCard, String projectId, String projectName);
}
