/*
 * Loads reward lists for FinanceChooseRewardFragment from a primary and a secondary endpoint that
 * take the same three strings. Both deliver a RewardListJsonModel to onRewardsLoaded.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceChooseRewardFragment;
import com.galrorel.finance.model.RewardListJsonModel;

public class RewardPresenter extends e<FinanceChooseRewardFragment> {

    /**
     * isHaveExtIncome, annualiz and useFinance are forwarded as strings in that order, with no
     * parsing or validation here.
     */
    public void loadRewardList(String isHaveExtIncome, String annualiz, String useFinance) {
        FinanceApiProvider.getDefaultService().getRewardList(isHaveExtIncome, annualiz, useFinance)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((RewardListJsonModel) baseResult);
                    }

                    public void handleResult(RewardListJsonModel model) {
                        RewardPresenter.this.b().onRewardsLoaded(model);
                    }
                });
    }

    /**
     * Only the service method differs from loadRewardList. This presenter keeps no state, so if
     * both loaders are called the fragment gets two onRewardsLoaded calls and must itself decide
     * which one to keep.
     */
    public void loadSecondaryRewardList(String isHaveExtIncome, String annualiz, String useFinance) {
        FinanceApiProvider.getDefaultService().getSecondaryRewardList(isHaveExtIncome, annualiz, useFinance)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((RewardListJsonModel) baseResult);
                    }

                    public void handleResult(RewardListJsonModel model) {
                        RewardPresenter.this.b().onRewardsLoaded(model);
                    }
                });
    }

}
