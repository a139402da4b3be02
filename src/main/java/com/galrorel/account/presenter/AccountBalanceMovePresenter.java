/*
 * Presenter that sends two account requests, a balance move with an amount and password and a
 * pay-password check, and routes each reply to the object returned by b(). Both calls build the
 * same chain: the API observable is passed through g.c(), g.d() and the lifecycle binding from
 * b(), then subscribed with an anonymous ProgressSubscriber. That subscriber's hooks cast the
 * reply to a concrete model and forward it to b(). Each overridden hook calls its superclass
 * version first and then the matching method on b().
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.AccountBalanceMoveActivity;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;

/**
 * 我的账户余额转出
 *
 */
public class AccountBalanceMovePresenter extends e<AccountBalanceMoveActivity> {

    /**
     * Sends money and password unchanged. Success goes to onBaseModelResult, a reply delivered
     * through showError goes to showPayError, and an onError failure closes the pay popup.
     */
    public void moveBalance(String money, String password) {
        AccountApiProvider.getDefaultApi().moveBalance(money, password)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        // The cast assumes the reply is a BaseModel; a reply of any other runtime
                        // type would throw ClassCastException inside the subscriber.
                        onBaseModelResult((BaseModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 result) {
                        showPayError((BaseModel) result);
                    }

                    public void onBaseModelResult(BaseModel baseModel) {
                        AccountBalanceMovePresenter.this.b().onBaseModelResult(baseModel);
                    }

                    @Override
                    protected void onError(d exception) {
                        super.onError(exception);
                        AccountBalanceMovePresenter.this.b().closePayPopup();
                    }

                    protected void showPayError(BaseModel baseModel) {
                        // The superclass showError is named explicitly because the unqualified
                        // call would reach the showError override above, which calls back into
                        // this method without end.
                        super.showError(baseModel);
                        AccountBalanceMovePresenter.this.b().showPayError(baseModel);
                    }
                });
    }

    /**
     * Failure handling differs from moveBalance: a reply delivered through showError hides the pay
     * popup, while an onError failure opens it.
     */
    public void checkPayPassword(String password, String epwd) {
        AccountApiProvider.getDefaultApi().checkPayPassword(password, epwd)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onCheckPayPasswordResult((FinanceCheckPayPasswordJsonModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 result) {
                        handleCheckError((FinanceCheckPayPasswordJsonModel) result);
                    }

                    public void onCheckPayPasswordResult(FinanceCheckPayPasswordJsonModel financeBaseModel) {
                        AccountBalanceMovePresenter.this.b().onCheckPayPasswordResult(financeBaseModel);
                    }

                    protected void handleCheckError(FinanceCheckPayPasswordJsonModel financeBaseModel) {
                        super.showError(financeBaseModel);
                        AccountBalanceMovePresenter.this.b().hidePayPopup();
                    }

                    @Override
                    protected void onError(d exception) {
                        super.onError(exception);
                        // Runs after the superclass onError, so the base failure handling happens
                        // before the popup is opened.
                        AccountBalanceMovePresenter.this.b().openPayPopup();
                    }
                });
    }
}
