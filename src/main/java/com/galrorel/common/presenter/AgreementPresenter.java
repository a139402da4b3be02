/*
 * Fetches agreement data from ApiService in four forms and pushes every successful result into the
 * activity's applyAgreementData. The four forms are a list filtered by type, product, investment
 * and user, one agreement's detail, a product summary, and a page at a given url. Each method
 * builds the same chain: the service call, two transformers from g, a lifecycle binding, then a
 * ProgressSubscriber whose onSuccess hands the model on. All four land in one view method with the
 * same model type, so the activity gets no marker of which request produced a given
 * AgreementJsonModel.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.activity.AgreementActivity;
import com.galrorel.common.model.AgreementJsonModel;
import com.galrorel.common.net.ProgressSubscriber;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class AgreementPresenter extends e<AgreementActivity>{

    /**
     * 加载条约(列表)
     * @param type
     * @param productId
     * @param investId
     * @param userId
     */
     public void loadAgreement(String type, String productId , String investId , String userId) {
        // type, productId, investId and userId go to getAgreementList in that order.
        ApiService.getService().getAgreementList(type ,productId , investId , userId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AgreementJsonModel>(b()){

                    @Override
                    public void onSuccess(AgreementJsonModel agreementJsonModel) {
                        showAgreement(agreementJsonModel);
                    }

                    public void showAgreement(AgreementJsonModel agreementJsonModel) {
                        AgreementPresenter.this.b().applyAgreementData(agreementJsonModel);
                    }

                });
    }

     /**
      * 加载条约详情
      * @param type
      * @param agreementId
      */
     public void loadAgreementDetail(String type ,String agreementId) {
        // Needs both the agreement type and its id; the detail comes back as the same
        // AgreementJsonModel used for the list.
        ApiService.getService().getAgreementDetail(type , agreementId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AgreementJsonModel>(b()){

                    @Override
                    public void onSuccess(AgreementJsonModel agreementJsonModel) {
                        showAgreement(agreementJsonModel);
                    }

                    public void showAgreement(AgreementJsonModel agreementJsonModel) {
                        AgreementPresenter.this.b().applyAgreementData(agreementJsonModel);
                    }

                });
    }

     /**
      * 根据标琪id 获取简介
      * @param productId
      */
     public void loadAgreementSummary(String productId) {
        // Sends only the product id; no type, investment or user goes with it.
        ApiService.getService().getAgreementSummary(productId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AgreementJsonModel>(b()){

                    @Override
                    public void onSuccess(AgreementJsonModel agreementJsonModel) {
                        showAgreement(agreementJsonModel);
                    }

                    public void showAgreement(AgreementJsonModel agreementJsonModel) {
                        AgreementPresenter.this.b().applyAgreementData(agreementJsonModel);
                    }

                });
    }

    public void loadAgreementHtml(String url) {
        // The url is passed to the service unchanged, and the response is still read as an
        // AgreementJsonModel, so it reaches applyAgreementData like the other three.
        ApiService.getService().getAgreementHtml(url)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<AgreementJsonModel>(b()){

                    @Override
                    public void onSuccess(AgreementJsonModel agreementJsonModel) {
                        showAgreement(agreementJsonModel);
                    }

                    public void showAgreement(AgreementJsonModel agreementJsonModel) {
                        AgreementPresenter.this.b().applyAgreementData(agreementJsonModel);
                    }

                });
    }
}
