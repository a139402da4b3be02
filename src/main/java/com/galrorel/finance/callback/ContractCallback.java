/*
 * Single-method listener passing eight strings at once through onContract, from session id to
 * extInfo.
 */
package com.galrorel.finance.callback;

public interface ContractCallback {

    void onContract(String sessionId, String userId, String imagePaths, String imageCodes, String productUrl, String projectName, String goldDiff, String extInfo);

}
