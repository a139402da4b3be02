/*
 * Fetches an item's base info and hands the FinanceItemBaseInfoJsonModel to
 * FinanceItemPrjDetailFragment's onDetailLoaded.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceItemPrjDetailFragment;
import com.galrorel.finance.model.FinanceItemBaseInfoJsonModel;

public class PrjDetailPresenter extends e<FinanceItemPrjDetailFragment> {

    public void loadPrjDetail(String id) {
        FinanceApiProvider.getDefaultService().getItemBaseInfo(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceItemBaseInfoJsonModel) baseModel);
                    }

                    public void handleResult(FinanceItemBaseInfoJsonModel model) {
                        // Any Exception thrown while the fragment consumes the model is caught and
                        // printed to standard output with a leading "+", so it does not propagate
                        // out of onSuccess. The cast in onSuccess happens before this try, so a
                        // wrong model type is not caught here.
                        try {
                            PrjDetailPresenter.this.b().onDetailLoaded(model);
                        } catch (Exception e) {
                            System.out.print("+" + e);
                        }
                    }
                });
    }

}
