/*
 * Fetches a category's projects and the sold-out list for FinanceTabItemFragment. Both calls use
 * the same chain into a ProgressSubscriber created with the true argument. loadCategoryList
 * overrides showError and a(d), so each of them ends in finishRefresh after the inherited code
 * runs. loadSoldoutList overrides only onSuccess.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceTabItemFragment;
import com.galrorel.finance.model.FinanceTabItemSoldoutModel;
import com.galrorel.finance.model.FinanceTabItemTypeCategoryModel;

public class FinanceTabItemPresenter extends BindCardPresenter<FinanceTabItemFragment> {

    /**
     * The three ints go to getCategoryList unchanged and no range check is made, so, for example,
     * a pageNum of 0 or a negative pageSize reaches the service as it is.
     */
    public void loadCategoryList(int prjCategory, int pageNum, int pageSize) {
        FinanceApiProvider.getDefaultService().getCategoryList(prjCategory, pageNum, pageSize)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b(), true) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceTabItemTypeCategoryModel) baseModel);
                    }

                    // The model handed to showError is cast to FinanceTabItemTypeCategoryModel
                    // just like a successful one, so this relies on the service returning that
                    // type on both paths.
                    @Override
                    protected void showError(b_2 baseModel) {
                        handleFailure((FinanceTabItemTypeCategoryModel) baseModel);
                    }

                    // Unlike both failure routes, success does not call finishRefresh.
                    public void handleResult(FinanceTabItemTypeCategoryModel model) {
                        FinanceTabItemPresenter.this.b().showCategoryData(model);
                    }

                    protected void handleFailure(FinanceTabItemTypeCategoryModel model) {
                        // Inside this anonymous class, super refers to ProgressSubscriber. Its
                        // showError therefore still runs, and it runs before finishRefresh.
                        super.showError(model);
                        FinanceTabItemPresenter.this.b().finishRefresh();
                    }

                    @Override
                    protected void a(d error) {
                        super.a(error);
                        // Both this path and handleFailure end in finishRefresh, so the fragment
                        // gets the same hook for either kind of failure.
                        FinanceTabItemPresenter.this.b().finishRefresh();
                    }
                });
    }

    public void loadSoldoutList(String state, String apr) {
        // Failures of this call never reach finishRefresh; only ProgressSubscriber handles them.
        FinanceApiProvider.getDefaultService().getSoldoutList(state, apr)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b(), true) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceTabItemSoldoutModel) baseModel);
                    }

                    // Sold-out data goes to showSoldoutData here, not to showSoldOut as in
                    // FinanceTabAllPresenter, because the two fragments expose differently named
                    // methods.
                    public void handleResult(FinanceTabItemSoldoutModel model) {
                        FinanceTabItemPresenter.this.b().showSoldoutData(model);
                    }
                });
    }

}
