/*
 * Submits an application for the given qifuxinCorpCode and loads totals. submitApply reports
 * success to onBindSuccess and error responses to showBindPrompt after the inherited showError,
 * and it calls enableAddButton in onFinish. onFail calls onFinish, so enableAddButton also runs
 * after a failed request. loadTotal only forwards its result to showTotals.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.QiFuXinApplyActivity;
import com.galrorel.account.model.QiFuXinGetTotalModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class QiFuXinApplyPresenter extends e<QiFuXinApplyActivity> {
    /**
     * The code goes to applyQiFuXin unchanged; both success and error payloads are cast to
     * BaseModel.
     */
    public void submitApply(String qifuxinCorpCode) {
        AccountApiProvider.getDefaultApi().applyQiFuXin(qifuxinCorpCode)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverApply((BaseModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   showApply((BaseModel) data);
                               }

                               public void deliverApply(BaseModel baseModel) {
                                   QiFuXinApplyPresenter.this.b().onBindSuccess(baseModel);
                               }

                               // Despite its name, this is the error path: super.showError runs
                               // first, then showBindPrompt receives the same model.
                               protected void showApply(BaseModel page_data) {
                                   super.showError(page_data);
                                   QiFuXinApplyPresenter.this.b().showBindPrompt(page_data);
                               }

                               @Override
                               protected void onFail(d exception) {
                                   super.onFail(exception);
                                   // Calling onFinish here makes enableAddButton run after a
                                   // failure without relying on the base class to call onFinish.
                                   onFinish();
                               }

                               @Override
                               protected void onFinish() {
                                   super.onFinish();
                                   // This runs after super.onFinish, so the base handling
                                   // completes before enableAddButton.
                                   QiFuXinApplyPresenter.this.b().enableAddButton();
                               }
                           }
                );
    }

    /**
     * Fetches totals without arguments; failures get ProgressSubscriber's defaults and never reach
     * showTotals.
     */
    public void loadTotal() {
        AccountApiProvider.getDefaultApi().getQiFuXinTotal()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverTotal((QiFuXinGetTotalModel) data);
                               }

                               public void deliverTotal(QiFuXinGetTotalModel baseModel) {
                                   QiFuXinApplyPresenter.this.b().showTotals(baseModel);
                               }
                           }
                );
    }
}
