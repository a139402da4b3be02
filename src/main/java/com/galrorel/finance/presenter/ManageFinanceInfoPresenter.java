/*
 * Gives ManageFinanceInfoActivity the maximum investable money and a purchase check for one order.
 * It also overrides BindCardPresenter's bind-card subscriber factory. Each request is composed
 * with g.c(), g.d() and the activity's bindToLifecycle(). Its ProgressSubscriber then casts the
 * b_2 response to one model and forwards it to one activity method.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceInfoActivity;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;

public class ManageFinanceInfoPresenter extends BindCardPresenter<ManageFinanceInfoActivity> {
    public ManageFinanceInfoPresenter() {
    }

    /**
     * Returns a subscriber built with the single-argument ProgressSubscriber constructor. It casts
     * each result to BindCardStateModel and passes it to handleBindCardState.
     */
    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        return new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onBindCardState((BindCardStateModel)response);
            }

            void onBindCardState(BindCardStateModel result) {
                ManageFinanceInfoPresenter.this.b().handleBindCardState(result);
            }
        };
    }

    public void loadMaxInvestMoney(String orderId) {
        // Unlike the calculator presenter's version, this request's subscriber is built with true
        // as its second argument. The result goes to showMaxInvestMoney.
        FinanceApiProvider.getDefaultService().getMaxInvestMoney(orderId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), true) {
            @Override
            public void onSuccess(b_2 response) {
                this.onMaxInvestMoney((FinanaceMaxInvestMoneyJsonModel)response);
            }

            void onMaxInvestMoney(FinanaceMaxInvestMoneyJsonModel result) {
                ManageFinanceInfoPresenter.this.b().showMaxInvestMoney(result);
            }
        });
    }

    /**
     * The final parameters are captured by the anonymous subscriber. The request sends "0" in the
     * third position, and advanceTicketId is only forwarded to handleBuyCheck with orderId and
     * money.
     */
    public void checkInvestPBuy(final String orderId, final String money, final String advanceTicketId) {
        FinanceApiProvider.getDefaultService().checkInvestPBuy(orderId, money, "0").compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 response) {
                this.onBuyCheck((FinanceInvestPBuyCheckJsonModel)response);
            }

            void onBuyCheck(FinanceInvestPBuyCheckJsonModel result) {
                ManageFinanceInfoPresenter.this.b().handleBuyCheck(result, orderId, money, advanceTicketId);
            }
        });
    }
}
