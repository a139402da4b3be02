/*
 * Loads red-bag group lists for ManageFinanceRedPacketsGroupActivity from two endpoints that take
 * the same holiday, type and interestRate values. Both results go to showRedBagGroupList, so the
 * activity cannot tell from the callback which loader supplied the list.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceRedPacketsGroupActivity;
import com.galrorel.finance.model.RedBagGroupListJsonModel;

public class RedPacketsGroupPresenter extends e<ManageFinanceRedPacketsGroupActivity> {

    /**
     * holiday and interestRate are floats and type is an int, all passed unchanged; nothing here
     * checks for NaN, negative or zero values.
     */
    public void loadRedBagGroupList(float holiday, int type, float interestRate) {
        FinanceApiProvider.getDefaultService().getRedBagGroupList(holiday, type, interestRate)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((RedBagGroupListJsonModel) baseModel);
                    }

                    public void handleResult(RedBagGroupListJsonModel model) {
                        RedPacketsGroupPresenter.this.b().showRedBagGroupList(model);
                    }
                });
    }

    /**
     * This matches loadRedBagGroupList except that it calls getSecondaryRedBagGroupList. The
     * response must also be a RedBagGroupListJsonModel, or the cast in onSuccess throws
     * ClassCastException.
     */
    public void loadSecondaryRedBagGroupList(float holiday, int type, float interestRate) {
        FinanceApiProvider.getDefaultService().getSecondaryRedBagGroupList(holiday, type, interestRate)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((RedBagGroupListJsonModel) baseModel);
                    }

                    public void handleResult(RedBagGroupListJsonModel model) {
                        RedPacketsGroupPresenter.this.b().showRedBagGroupList(model);
                    }
                });
    }
}
