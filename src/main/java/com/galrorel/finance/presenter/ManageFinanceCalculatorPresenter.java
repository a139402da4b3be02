/*
 * Backs the calculator screen with seven independent requests: rate, extended rate, maximum
 * investable money, purchase check, a base result, finance info and finance detail. It also
 * overrides the bind-card subscriber factory from BindCardPresenter. Each request runs through
 * g.c(), g.d() and the activity's bindToLifecycle(). A ProgressSubscriber then casts the b_2
 * response to one model and forwards it to one ManageFinanceCalculatorActivity method. No fields
 * are kept, so overlapping calls may finish in any order and the activity has to reconcile their
 * results.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceCalculatorActivity;
import com.galrorel.finance.model.CalculatorRateData;
import com.galrorel.finance.model.CalculatorRateXJsonModel;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInfoDetailJsonModel;
import com.galrorel.finance.model.FinanceInfoJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;

public class ManageFinanceCalculatorPresenter extends BindCardPresenter<ManageFinanceCalculatorActivity> {
    public ManageFinanceCalculatorPresenter() {
    }

    /**
     * Sends orderId and amount as strings and passes a successful CalculatorRateData to
     * showCalculateResult. An error response is cast to the same type and given only the base
     * showError, so no activity method hears about the failure.
     */
    public void loadCalculatorRate(String orderId, String amount) {
        FinanceApiProvider.getDefaultService().getCalculatorRate(orderId, amount).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onRateLoaded((CalculatorRateData)response);
            }

            @Override
            protected void showError(b_2 response) {
                // Casting the error response assumes it is a CalculatorRateData. Any other b_2
                // type throws ClassCastException before the base showError runs.
                this.onRateError((CalculatorRateData)response);
            }

            protected void onRateError(CalculatorRateData result) {
                super.showError(result);
                System.out.print("" + result);
            }

            void onRateLoaded(CalculatorRateData result) {
                ManageFinanceCalculatorPresenter.this.b().showCalculateResult(result);
            }

            @Override
            protected void a(d result) {
                super.a(result);
            }

            @Override
            protected void b() {
                super.b();
            }
        });
    }

    /**
     * Forwards a CalculatorRateXJsonModel to showRateXResult. With no error override, failures get
     * only the base ProgressSubscriber handling.
     */
    public void loadCalculatorRateX(String orderId, String amount) {
        FinanceApiProvider.getDefaultService().getCalculatorRateX(orderId, amount).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onRateXLoaded((CalculatorRateXJsonModel)response);
            }

            void onRateXLoaded(CalculatorRateXJsonModel result) {
                ManageFinanceCalculatorPresenter.this.b().showRateXResult(result);
            }
        });
    }

    /**
     * Calls the same getMaxInvestMoney endpoint as ManageFinanceInfoPresenter, here with the
     * single-argument ProgressSubscriber constructor. The result goes to showMaxInvestMoney.
     */
    public void loadMaxInvestMoney(String orderId) {
        FinanceApiProvider.getDefaultService().getMaxInvestMoney(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onMaxInvestMoney((FinanaceMaxInvestMoneyJsonModel)response);
            }

            void onMaxInvestMoney(FinanaceMaxInvestMoneyJsonModel result) {
                ManageFinanceCalculatorPresenter.this.b().showMaxInvestMoney(result);
            }
        });
    }

    /**
     * The parameters are final because the anonymous subscriber captures them. The request always
     * sends "0" as its third argument, and advanceTicketId reaches only handleBuyCheck.
     */
    public void checkInvestPBuy(final String orderId, final String money, final String advanceTicketId) {
        FinanceApiProvider.getDefaultService().checkInvestPBuy(orderId, money, "0").compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onBuyCheck((FinanceInvestPBuyCheckJsonModel)response);
            }

            void onBuyCheck(FinanceInvestPBuyCheckJsonModel result) {
                // Hands back orderId, money and advanceTicketId alongside the check result. The
                // activity can then continue with the same values without having stored them.
                ManageFinanceCalculatorPresenter.this.b().handleBuyCheck(result, orderId, money, advanceTicketId);
            }
        });
    }

    /**
     * Supplies BindCardPresenter with a subscriber that forwards BindCardStateModel results to
     * this activity's handleBindCardState. It is built with false as its second argument, unlike
     * the ManageFinanceInfoPresenter version.
     */
    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        return new ProgressSubscriber(this.b(), false) {
            @Override
            public void onSuccess(b_2 response) {
                this.onBindCardState((BindCardStateModel)response);
            }

            void onBindCardState(BindCardStateModel result) {
                ManageFinanceCalculatorPresenter.this.b().handleBindCardState(result);
            }
        };
    }

    /**
     * Sends only userId. The response is read as a plain BaseModel and passed to handleRiskResult.
     */
    public void loadBaseResult(String userId) {
        FinanceApiProvider.getDefaultService().requestBaseResult(userId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onRiskResult((BaseModel)response);
            }

            void onRiskResult(BaseModel result) {
                ManageFinanceCalculatorPresenter.this.b().handleRiskResult(result);
            }
        });
    }

    /**
     * Forwards a FinanceInfoJsonModel to onFinanceInfoLoaded. An error response is cast to the
     * same type and given only the base showError, so a failed load never reaches the activity.
     */
    public void loadFinanceInfo(String mobile) {
        FinanceApiProvider.getDefaultService().getFinanceInfo(mobile).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), true) {
            @Override
            public void onSuccess(b_2 response) {
                this.onFinanceInfoLoaded((FinanceInfoJsonModel)response);
            }

            @Override
            protected void showError(b_2 response) {
                // A b_2 error response of any other type throws ClassCastException here.
                this.onFinanceInfoError((FinanceInfoJsonModel)response);
            }

            protected void onFinanceInfoError(FinanceInfoJsonModel result) {
                super.showError(result);
            }

            void onFinanceInfoLoaded(FinanceInfoJsonModel result) {
                ManageFinanceCalculatorPresenter.this.b().onFinanceInfoLoaded(result);
            }

            @Override
            protected void a(d result) {
                super.a(result);
            }
        });
    }

    public void loadFinanceInfoDetail(String mobile) {
        // Uses the same mobile key as loadFinanceInfo, but the FinanceInfoDetailJsonModel goes to
        // onProjectDetailLoaded.
        FinanceApiProvider.getDefaultService().getFinanceInfoDetail(mobile).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), true) {
            @Override
            public void onSuccess(b_2 response) {
                this.onDetailLoaded((FinanceInfoDetailJsonModel)response);
            }

            void onDetailLoaded(FinanceInfoDetailJsonModel result) {
                ManageFinanceCalculatorPresenter.this.b().onProjectDetailLoaded(result);
            }
        });
    }
}
