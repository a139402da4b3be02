/*
 * Binds WithdrawalsActivity to the presenter base e and adds no requests of its own.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.activity.WithdrawalsActivity;

public class WithdrawalsActivityPresenter extends e<WithdrawalsActivity> {

}
