/*
 * Sends the four requests of the advance-quit screen: load the quit data, submit a code, submit a
 * payment and check the pay password. Each is an independent call to FinanceApiProvider's default
 * service. Each call is composed with g.c(), g.d() and the activity's bindToLifecycle(). Its
 * ProgressSubscriber casts the b_2 response to the expected model and forwards it to one
 * ManageFinanceAdvanceQuitActivity method. The presenter keeps no fields, so the order of the
 * steps is decided entirely by the activity.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceAdvanceQuitActivity;
import com.galrorel.finance.model.AdvanceQuitModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;

public class ManageFinanceAdvanceQuitPresenter extends e<ManageFinanceAdvanceQuitActivity> {
    public ManageFinanceAdvanceQuitPresenter() {
    }

    public void loadAdvanceQuit(String orderId, String mobile) {
        // Sends orderId and mobile and passes the loaded AdvanceQuitModel to showAdvanceQuitData.
        // No error override exists, so failures get only the base ProgressSubscriber handling.
        FinanceApiProvider.getDefaultService().getAdvanceQuit(orderId, mobile).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onAdvanceQuitLoaded((AdvanceQuitModel)response);
            }

            void onAdvanceQuitLoaded(AdvanceQuitModel result) {
                ManageFinanceAdvanceQuitPresenter.this.b().showAdvanceQuitData(result);
            }
        });
    }

    /**
     * The response is read only as a BaseModel and handed to handlePayPasswordCheck, so what
     * follows a code submission is up to the activity.
     */
    public void submitAdvanceQuitCode(String orderId, String mobile, String code) {
        FinanceApiProvider.getDefaultService().submitAdvanceQuitCode(orderId, mobile, code).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onSubmitResult((BaseModel)response);
            }

            void onSubmitResult(BaseModel result) {
                ManageFinanceAdvanceQuitPresenter.this.b().handlePayPasswordCheck(result);
            }
        });
    }

    public void submitPayment(String orderId, String mobile, String money, String payPassword) {
        // Passes money and payPassword through as strings with no checks here. The
        // FinancePayResultJsonModel outcome goes to onPayResult, and this subscriber is the only
        // one in the class built with an explicit false argument.
        FinanceApiProvider.getDefaultService().submitPayment(orderId, mobile, money, payPassword).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), false) {
            @Override
            public void onSuccess(b_2 response) {
                this.onPaymentResult((FinancePayResultJsonModel)response);
            }

            void onPaymentResult(FinancePayResultJsonModel result) {
                ManageFinanceAdvanceQuitPresenter.this.b().onPayResult(result);
            }
        });
    }

    public void checkPayPassword(String userId, String password) {
        // Success goes to onCheckPayPasswordResult. On error, the error response is also treated
        // as a FinanceCheckPayPasswordJsonModel: it is shown through the base showError and then
        // the pay-password input is hidden.
        FinanceApiProvider.getDefaultService().checkPayPassword(userId, password).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onCheckPayPasswordResult((FinanceCheckPayPasswordJsonModel)response);
            }

            @Override
            protected void showError(b_2 response) {
                // The error path casts the response to the same model as success. A different b_2
                // subtype would throw ClassCastException instead of being shown.
                this.onPayPasswordError((FinanceCheckPayPasswordJsonModel)response);
            }

            void onCheckPayPasswordResult(FinanceCheckPayPasswordJsonModel result) {
                ManageFinanceAdvanceQuitPresenter.this.b().onCheckPayPasswordResult(result);
            }

            protected void onPayPasswordError(FinanceCheckPayPasswordJsonModel result) {
                // The base showError runs before hidePayPassword, so the error is displayed before
                // the input is closed.
                super.showError(result);
                ManageFinanceAdvanceQuitPresenter.this.b().hidePayPassword();
            }

            @Override
            protected void a(d result) {
                super.a(result);
                // Keeps the base behaviour of a(d) and then calls showPayPassword, so the input is
                // shown again each time a runs.
                ManageFinanceAdvanceQuitPresenter.this.b().showPayPassword();
            }
        });
    }
}
