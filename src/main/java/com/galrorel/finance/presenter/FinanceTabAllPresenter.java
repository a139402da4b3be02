/*
 * Feeds FinanceTabAllFragment from three requests: the full list, the project filter list and the
 * sold-out list. Each method builds its call on FinanceApiProvider's default service, composes
 * g.c(), g.d() and b()'s bindToLifecycle, and subscribes a ProgressSubscriber created with the
 * extra true argument. onSuccess casts the response to the expected model and forwards it to one
 * fragment method. Only loadAllList adds behaviour on the a(d) path, and the superclass is
 * BindCardPresenter rather than e.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceTabAllFragment;
import com.galrorel.finance.model.FinancePrjListItemJson;
import com.galrorel.finance.model.FinanceTabItemSoldoutModel;
import com.galrorel.finance.model.FinanceTabItemTypeAllModel;

import java.util.Map;

public class FinanceTabAllPresenter extends BindCardPresenter<FinanceTabAllFragment> {


    /**
     * The map goes to getFinanceTabAll unchanged, so every request parameter comes from the
     * caller's map, and a null map is passed on as it is.
     */
    public void loadAllList(Map<String, String> map) {
        FinanceApiProvider.getDefaultService().getFinanceTabAll(map)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b(), true) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceTabItemTypeAllModel) baseModel);
                    }

                    public void handleResult(FinanceTabItemTypeAllModel model) {
                        FinanceTabAllPresenter.this.b().showList(model);
                    }

                    // The success path calls only showList, so finishLoadMore runs solely when
                    // a(d) is invoked.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        // The inherited error handling runs first, and then finishLoadMore notifies
                        // the fragment.
                        FinanceTabAllPresenter.this.b().finishLoadMore();
                    }
                });
    }

    /**
     * This takes no arguments and forwards the FinancePrjListItemJson from getFinancePrjList to
     * showFilterData. It has no a(d) override, so finishLoadMore is not called for this request.
     */
    public void loadFilterData() {
        FinanceApiProvider.getDefaultService().getFinancePrjList()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b(), true) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinancePrjListItemJson) baseModel);
                    }

                    public void handleResult(FinancePrjListItemJson json) {
                        FinanceTabAllPresenter.this.b().showFilterData(json);
                    }
                });
    }

    /**
     * state and apr go to getSoldoutList as given, and the result lands in showSoldOut. Like
     * loadFilterData, it leaves the a(d) path entirely to ProgressSubscriber.
     */
    public void loadSoldoutList(String state, String apr) {
        FinanceApiProvider.getDefaultService().getSoldoutList(state, apr)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b(), true) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceTabItemSoldoutModel) baseModel);
                    }

                    public void handleResult(FinanceTabItemSoldoutModel model) {
                        FinanceTabAllPresenter.this.b().showSoldOut(model);
                    }
                });
    }
}
