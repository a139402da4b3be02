/*
 * Presenter built on BindCardPresenter with two cash requests. submitCash encrypts the trade
 * password through CryptoUtils, posts the request and forwards the DoCashModel reply to
 * openSuccessPage on b(). loadCashCheck posts an iou id and amount for a check and forwards the
 * BaseModel result to b().submitCash. In that check, replies delivered through showError go to
 * b().showError and onError failures go to resetDialog.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.CashConfirmActivity;
import com.galrorel.account.model.DoCashModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.utils.CryptoUtils;

public class CashConfirmPresenter extends BindCardPresenter<CashConfirmActivity> {

    public void submitCash(String iouId, String money, String borrowVerifyCode, String deadLine,
                           String bequest, String tpPassword) {
        // 交易密码加密后再提交
        String epwd = "";
        // If encrypt throws, the stack trace is printed and execution continues, so the request
        // below is still sent with epwd unchanged from its initializer.
        try {
            epwd = CryptoUtils.getInstance().encrypt(tpPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AccountApiProvider.getDefaultApi()
                .submitCash(iouId, money, borrowVerifyCode, deadLine, bequest, epwd)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    // Only onSuccess is overridden here, so reported errors and failures are left
                    // to ProgressSubscriber's own handling.
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        openSuccessPage((DoCashModel) baseResult);
                    }

                    public void openSuccessPage(DoCashModel busiAgencyListBean) {
                        CashConfirmPresenter.this.b().openSuccessPage(busiAgencyListBean);
                    }

                });
    }

    public void loadCashCheck(String iouId, String money) {
        AccountApiProvider.getDefaultApi()
                .getCashCheck(iouId, money)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        submitCash((BaseModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 result) {
                        handleCashError((BaseModel) result);
                    }

                    // This is the subscriber's own method, not the outer submitCash. It hands the
                    // check result to b().submitCash and sends no request itself.
                    public void submitCash(BaseModel checkModel) {
                        CashConfirmPresenter.this.b().submitCash(checkModel);
                    }

                    protected void handleCashError(BaseModel checkModel) {
                        super.showError(checkModel);
                        CashConfirmPresenter.this.b().showError(checkModel);
                    }

                    @Override
                    protected void onError(d exception) {
                        super.onError(exception);
                        // resetDialog runs only after the superclass failure handling has
                        // finished.
                        CashConfirmPresenter.this.b().resetDialog();
                    }
                });
    }
}
