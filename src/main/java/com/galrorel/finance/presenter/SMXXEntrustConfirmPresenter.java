/*
 * Issues the requests behind SMXXEntrustConfirmActivity: reward lookups, invest detail,
 * pay-password checks, auto-invest state, payments and the entrust confirmation. Every method
 * builds its call on FinanceApiProvider's default service, composes g.c(), g.d() and b()'s
 * bindToLifecycle, and subscribes a ProgressSubscriber built with b() alone. onSuccess casts the
 * b_2 to the method's model and passes it to one activity method. No fields are kept, so any order
 * between the calls is set by the activity. Only confirmEntrust adds behaviour on the a(d) path.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.SMXXEntrustConfirmActivity;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestDetailXJsonModel;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.FinanceSmxxRecommendRewardJsonModel;
import com.galrorel.finance.model.IsInReDeliveryJsonMode;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;

public class SMXXEntrustConfirmPresenter extends e<SMXXEntrustConfirmActivity> {

    /**
     * Both arguments go to getSmxxRecommendReward as given. handleRecommendReward is called only
     * when onSuccess runs, so on failure the activity gets no call from here.
     */
    public void loadRecommendReward(String orderStatus, String prjId) {
        FinanceApiProvider.getDefaultService().getSmxxRecommendReward(orderStatus, prjId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((FinanceSmxxRecommendRewardJsonModel) baseResult);
                    }

                    public void handleResult(FinanceSmxxRecommendRewardJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleRecommendReward(model);
                    }
                });
    }

    /**
     * The response feeds updateExpectProfit. investAmount and apr are strings, so the caller does
     * any number formatting before calling.
     */
    public void loadInvestDetail(String isExtAward, String investAmount, String apr) {
        FinanceApiProvider.getDefaultService().getInvestDetail(isExtAward, investAmount, apr)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((FinanceInfoInvestDetailXJsonModel) baseResult);
                    }

                    public void handleResult(FinanceInfoInvestDetailXJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().updateExpectProfit(model);
                    }
                });
    }

    /**
     * investAmount and apr match loadInvestDetail's arguments, with vipId and cardId added; the
     * result is given to handleRewardCalculate.
     */
    public void calculateReward(String investAmount, String apr, String vipId, String cardId) {
        FinanceApiProvider.getDefaultService().calculateReward(investAmount, apr, vipId, cardId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceInfoRewardCalculateJsonModel) baseModel);
                    }

                    public void handleResult(FinanceInfoRewardCalculateJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleRewardCalculate(model);
                    }
                });
    }


    /**
     * Sends userId to isInReDelivery and passes the IsInReDeliveryJsonMode to
     * handleDeliverySwitch.
     */
    public void checkReDelivery(String userId) {
        FinanceApiProvider.getDefaultService().isInReDelivery(userId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((IsInReDeliveryJsonMode) baseModel);
                    }

                    public void handleResult(IsInReDeliveryJsonMode model) {
                        SMXXEntrustConfirmPresenter.this.b().handleDeliverySwitch(model);
                    }
                });
    }

    /**
     * This shares its service call and arguments with checkPayPasswordCode. The two differ only in
     * which activity method gets the FinanceCheckPayPasswordJsonModel, so the caller picks
     * handleCheckPayPassword or handleCheckPayPasswordCode by choosing the presenter method.
     */
    public void checkPayPassword(String investAmount, String prjId) {
        FinanceApiProvider.getDefaultService().checkPayPassword(investAmount, prjId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceCheckPayPasswordJsonModel) baseModel);
                    }

                    public void handleResult(FinanceCheckPayPasswordJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleCheckPayPassword(model);
                    }
                });
    }

    /**
     * All three strings are sent, but only repeatFlag is used again. The anonymous subscriber
     * captures it, which is why it is final, and hands it to handleDoSwitchAutoInvest with the
     * model. The activity therefore learns which flag each response answers, even if several
     * switches are in flight.
     */
    public void switchAutoInvest(final String amount, final String prjId, final String repeatFlag) {
        FinanceApiProvider.getDefaultService().doSwitchAutoInvest(amount, prjId, repeatFlag)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((DoSwitchAutoInvestJsonModel) baseModel);
                    }

                    public void handleResult(DoSwitchAutoInvestJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleDoSwitchAutoInvest(model, repeatFlag);
                    }
                });
    }


    /**
     * Its one difference from checkPayPassword is the callback, handleCheckPayPasswordCode.
     */
    public void checkPayPasswordCode(String investAmount, String prjId) {
        FinanceApiProvider.getDefaultService().checkPayPassword(investAmount, prjId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((FinanceCheckPayPasswordJsonModel) baseModel);
                    }

                    public void handleResult(FinanceCheckPayPasswordJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleCheckPayPasswordCode(model);
                    }
                });
    }

    /**
     * Takes no arguments. The SendSwitchAutoInvestJsonModel from sendSwitchAutoInvest goes to
     * handleSendSwitchAutoInvest, a different handler from the one switchAutoInvest uses.
     */
    public void loadAutoInvestSwitch() {

        FinanceApiProvider.getDefaultService().sendSwitchAutoInvest()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((SendSwitchAutoInvestJsonModel) baseModel);
                    }

                    public void handleResult(SendSwitchAutoInvestJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleSendSwitchAutoInvest(model);
                    }
                });
    }


    /**
     * All seven parameters are Strings, so a swapped pair still compiles; they are forwarded in
     * this exact order. payBySeries takes an overlapping set in a different order, with seriesId
     * first and smsCode after prjId, so each call site must follow its own signature.
     */
    public void pay(String bankId, String cardId, String smsCode, String prjId, String investAmount, String orderStatus, String vipId) {
        FinanceApiProvider.getDefaultService().pay(bankId, cardId, smsCode, prjId, investAmount, orderStatus, vipId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((FinancePayResultJsonModel) baseResult);
                    }

                    public void handleResult(FinancePayResultJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handlePayResult(model);
                    }
                });
    }

    /**
     * In place of investAmount and vipId this takes seriesId and amount. Its result goes to the
     * same handlePayResult, so the activity handles both payment routes through one method.
     */
    public void payBySeries(String seriesId, String amount, String bankId, String cardId, String prjId, String smsCode, String orderStatus) {
        FinanceApiProvider.getDefaultService().payBySeries(seriesId, amount, bankId, cardId, prjId, smsCode, orderStatus)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((FinancePayResultJsonModel) baseResult);
                    }

                    public void handleResult(FinancePayResultJsonModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handlePayResult(model);
                    }
                });
    }


    /**
     * Success passes the response, cast to the common BaseModel rather than a finance model, to
     * handleBaseResult. The a(d) path instead ends in showPayPasswordWindow, so the activity needs
     * both methods ready whichever way the request ends.
     */
    public void confirmEntrust(String orderStatus, String isExtAward, String prjId, String type) {
        FinanceApiProvider.getDefaultService().confirmEntrust(orderStatus, isExtAward, prjId, type)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {

                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((BaseModel) baseModel);
                    }

                    public void handleResult(BaseModel model) {
                        SMXXEntrustConfirmPresenter.this.b().handleBaseResult(model);
                    }

                    @Override
                    protected void a(d error) {
                        // The inherited error handling runs first. The activity then shows the pay
                        // result, so a failed report does not hold the investment back.
                        super.a(error);
                        SMXXEntrustConfirmPresenter.this.b().showPayPasswordWindow();
                    }

                });

    }

}
