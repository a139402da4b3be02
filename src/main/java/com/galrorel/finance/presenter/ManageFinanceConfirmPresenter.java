/*
 * Drives the confirm-and-pay steps for ManageFinanceConfirmActivity: auto-invest switching, reward
 * calculation, pay-password checks, investor status, sending for the auto-invest switch, and the
 * pay and submit requests. Every method follows one pattern: call the default finance service,
 * apply the g.c() and g.d() transformers and the lifecycle binding from b(), then subscribe a
 * ProgressSubscriber whose onSuccess casts the reply to a fixed model type and passes it to one
 * activity method. Several methods come in pairs that send the same request and differ only in
 * which activity callback receives the reply. No state is kept between calls.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.ManageFinanceConfirmActivity;
import com.galrorel.finance.model.DoSwitchAutoInvestJsonModel;
import com.galrorel.finance.model.FinanceCheckPayPasswordJsonModel;
import com.galrorel.finance.model.FinanceInfoInvestorStatusJsonModel;
import com.galrorel.finance.model.FinanceInfoRewardCalculateJsonModel;
import com.galrorel.finance.model.FinancePayResultJsonModel;
import com.galrorel.finance.model.SendSwitchAutoInvestJsonModel;

public class ManageFinanceConfirmPresenter extends e<ManageFinanceConfirmActivity> {
    public ManageFinanceConfirmPresenter() {
    }

    /**
     * Sends the two strings to doSwitchAutoInvest with a fixed "0" third argument, and gives the
     * reply to onAutoInvestResult.
     */
    public void switchAutoInvest(String first, String second) {
        FinanceApiProvider.getDefaultService().doSwitchAutoInvest(first, second, "0").compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                // Both auto-invest methods use this cast; a reply of another b_2 subtype throws
                // ClassCastException inside onSuccess.
                this.handleResult((DoSwitchAutoInvestJsonModel)result);
            }

            public void handleResult(DoSwitchAutoInvestJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onAutoInvestResult(model);
            }
        });
    }

    /**
     * Sends the same request as switchAutoInvest, but also hands second to onAutoInvestSwitch
     * along with the reply; second is final because the anonymous subscriber captures it.
     */
    public void switchAutoInvestWithToken(String first, final String second) {
        FinanceApiProvider.getDefaultService().doSwitchAutoInvest(first, second, "0").compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((DoSwitchAutoInvestJsonModel)result);
            }

            public void handleResult(DoSwitchAutoInvestJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onAutoInvestSwitch(model, second);
            }
        });
    }

    /**
     * Sends the four strings to confirmPay; a successful BaseModel reply goes to toInvestSuccess.
     */
    public void payConfirm(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().confirmPay(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((BaseModel)result);
            }

            public void handleResult(BaseModel model) {
                ManageFinanceConfirmPresenter.this.b().toInvestSuccess(model);
            }

            // After the inherited a(d) runs, the override calls dismissPayPopup. The success path
            // does not touch the popup and only calls toInvestSuccess.
            @Override
            protected void a(d error) {
                super.a(error);
                ManageFinanceConfirmPresenter.this.b().dismissPayPopup();
            }
        });
    }

    /**
     * Uses the same calculateReward request as the choose-reward screen, but sends the reply to
     * onRewardCalculated on this activity.
     */
    public void calculateRewardForConfirm(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().calculateReward(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoRewardCalculateJsonModel)result);
            }

            public void handleResult(FinanceInfoRewardCalculateJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onRewardCalculated(model);
            }
        });
    }

    /**
     * Passes all eight strings in order to payInvest and forwards the FinancePayResultJsonModel
     * reply to forwardPayResult.
     */
    public void payInvest(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        FinanceApiProvider.getDefaultService().payInvest(first, second, third, fourth, fifth, sixth, seventh, eighth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                // Unlike payConfirm, this subscriber does not override a(d), so only the inherited
                // ProgressSubscriber handling applies to it.
                this.handleResult((FinancePayResultJsonModel)result);
            }

            public void handleResult(FinancePayResultJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardPayResult(model);
            }
        });
    }

    /**
     * Issues the same payInvest request as payInvest, and only the receiving callback,
     * onPayResultCode, differs. Calling both methods subscribes to two separate payInvest
     * requests.
     */
    public void payInvestResult(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
        FinanceApiProvider.getDefaultService().payInvest(first, second, third, fourth, fifth, sixth, seventh, eighth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinancePayResultJsonModel)result);
            }

            public void handleResult(FinancePayResultJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onPayResultCode(model);
            }
        });
    }

    /**
     * Sends the two strings to checkPayPassword and passes the reply to forwardCheckPayPassword.
     */
    public void checkPayPassword(String first, String second) {
        FinanceApiProvider.getDefaultService().checkPayPassword(first, second).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceCheckPayPasswordJsonModel)result);
            }

            public void handleResult(FinanceCheckPayPasswordJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardCheckPayPassword(model);
            }
        });
    }

    /**
     * Sends the same checkPayPassword request, but the reply goes to forwardCheckPayPasswordCode.
     */
    public void verifyPayPassword(String first, String second) {
        FinanceApiProvider.getDefaultService().checkPayPassword(first, second).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceCheckPayPasswordJsonModel)result);
            }

            public void handleResult(FinanceCheckPayPasswordJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardCheckPayPasswordCode(model);
            }
        });
    }

    /**
     * Builds the subscriber with false as its second argument, unlike the single-argument
     * subscribers of the other requests in this class; the reply goes to forwardInvestorStatus.
     */
    public void loadInvestorStatus(String first, String second, String third) {
        FinanceApiProvider.getDefaultService().getInvestorStatus(first, second, third).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), false) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoInvestorStatusJsonModel)result);
            }

            public void handleResult(FinanceInfoInvestorStatusJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardInvestorStatus(model);
            }
        });
    }

    /**
     * Has the same getInvestorStatus request and subscriber setup as loadInvestorStatus; the reply
     * goes to forwardInvestorStatusCode.
     */
    public void loadInvestorStatusRetry(String first, String second, String third) {
        FinanceApiProvider.getDefaultService().getInvestorStatus(first, second, third).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), false) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceInfoInvestorStatusJsonModel)result);
            }

            public void handleResult(FinanceInfoInvestorStatusJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardInvestorStatusCode(model);
            }
        });
    }

    /**
     * Takes no arguments; the sendSwitchAutoInvest reply is cast to SendSwitchAutoInvestJsonModel
     * and given to forwardSendCode.
     */
    public void loadSendSwitchAutoInvest() {
        FinanceApiProvider.getDefaultService().sendSwitchAutoInvest().compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((SendSwitchAutoInvestJsonModel)result);
            }

            public void handleResult(SendSwitchAutoInvestJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardSendCode(model);
            }
        });
    }

    /**
     * Repeats the request of loadSendSwitchAutoInvest; the reply goes to forwardSendCodeCode.
     */
    public void sendSwitchAutoInvestRetry() {
        FinanceApiProvider.getDefaultService().sendSwitchAutoInvest().compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((SendSwitchAutoInvestJsonModel)result);
            }

            public void handleResult(SendSwitchAutoInvestJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().forwardSendCodeCode(model);
            }
        });
    }

    /**
     * Sends the four strings to submitInvest. The reply is read as FinancePayResultJsonModel, the
     * same type payInvest uses, and goes to onPayConfirmResult.
     */
    public void submitInvest(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().submitInvest(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinancePayResultJsonModel)result);
            }

            public void handleResult(FinancePayResultJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onPayConfirmResult(model);
            }
        });
    }

    /**
     * Sends the same submitInvest request, with the reply going to onPayConfirmResultCode.
     */
    public void submitInvestAlt(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().submitInvest(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinancePayResultJsonModel)result);
            }

            public void handleResult(FinancePayResultJsonModel model) {
                ManageFinanceConfirmPresenter.this.b().onPayConfirmResultCode(model);
            }
        });
    }
}
