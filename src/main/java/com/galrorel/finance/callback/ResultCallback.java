/*
 * Single-method listener passing data, giftUrl and product strings through onLoad.
 */
package com.galrorel.finance.callback;

public interface ResultCallback {


    void onLoad(String data, String giftUrl, String product);

}
