/*
 * Single-method listener passing a user id and gender through onLogin.
 */
package com.galrorel.finance.callback;

public interface LoginCallback {

    void onLogin(String userId, String gender);
}
