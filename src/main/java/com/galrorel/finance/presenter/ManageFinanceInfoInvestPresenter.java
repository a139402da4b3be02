/*
 * Serves ManageFinanceInfoInvestActivity with the largest allowed investment, a buy check and the
 * project's pay detail, each from its own service request. It also overrides
 * createBindCardSubscriber from BindCardPresenter to supply the subscriber for BindCardStateModel
 * replies. The buy check reports to an InvestCheckCallback supplied by the caller rather than to
 * the activity.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceInfoInvestActivity;
import com.galrorel.finance.callback.InvestCheckCallback;
import com.galrorel.finance.model.FinanaceMaxInvestMoneyJsonModel;
import com.galrorel.finance.model.FinanceInfoPayPrjDetailJsonModel;
import com.galrorel.finance.model.FinanceInvestPBuyCheckJsonModel;

public class ManageFinanceInfoInvestPresenter extends BindCardPresenter<ManageFinanceInfoInvestActivity> {
    public ManageFinanceInfoInvestPresenter() {
    }

    public void loadMaxInvestMoney(String prjId) {
        FinanceApiProvider.getDefaultService().getMaxInvestMoney(prjId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanaceMaxInvestMoneyJsonModel)result);
            }

            public void handleResult(FinanaceMaxInvestMoneyJsonModel model) {
                ManageFinanceInfoInvestPresenter.this.b().onMaxInvestMoneyLoaded(model);
            }
        });
    }

    /**
     * Only first and second reach checkInvestBuy, with a fixed "0" third argument. The callback
     * later receives first, second and fourth with the reply, so the caller gets its inputs back
     * without storing them. They are final because the anonymous subscriber captures them.
     */
    public void checkInvestBuy(final String first, final String second, final String third, final String fourth, final InvestCheckCallback callback) {
        FinanceApiProvider.getDefaultService().checkInvestBuy(first, second, "0").compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInvestPBuyCheckJsonModel)result);
            }

            public void handleResult(FinanceInvestPBuyCheckJsonModel model) {
                callback.onInvestCheck(model, first, second, fourth);
            }
        });
    }

    /**
     * Each call builds a new subscriber bound to b(). Both onSuccess and the a(d) override end in
     * onBindCardStateLoaded, so the activity receives a BindCardStateModel either way.
     */
    @Override
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        return new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((BindCardStateModel)result);
            }

            public void handleResult(BindCardStateModel model) {
                ManageFinanceInfoInvestPresenter.this.b().onBindCardStateLoaded(model);
            }

            @Override
            protected void a(d error) {
                super.a(error);
                // A failed request is passed on as a reply without data, which re-enables the
                // recharge link.
                this.handleResult(new BindCardStateModel());
            }
        };
    }

    /**
     * Fetches the pay detail for the given project id and hands the
     * FinanceInfoPayPrjDetailJsonModel reply to onPrjDetailLoaded.
     */
    public void loadPayProjectDetail(String prjId) {
        FinanceApiProvider.getDefaultService().getPayPrjDetail(prjId).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoPayPrjDetailJsonModel)result);
            }

            public void handleResult(FinanceInfoPayPrjDetailJsonModel model) {
                ManageFinanceInfoInvestPresenter.this.b().onPrjDetailLoaded(model);
            }
        });
    }
}
