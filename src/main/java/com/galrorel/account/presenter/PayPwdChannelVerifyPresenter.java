/*
 * Drives the pay-password verification flow against the account API. Three loaders fetch
 * supporting data: loadVerifyInfo feeds onCodeSent, loadSecurityQuestions feeds showSafeQuestion,
 * and loadBankList feeds showBankList. Five methods (verifyPayPwd, verifyPayPwdByMobile,
 * verifyIdentity, verifyBankCardInfo and sendVerifyCode) share one subscriber shape: success goes
 * to onVerifySuccess, and an error response goes through the inherited showError and then
 * handleVerifyError. submitQuestionAnswers differs by handing errors straight to
 * handleSubmitResult. Every request runs g.c(), g.d() and b().bindToLifecycle() in that order, and
 * the class keeps no state between calls.
 */
package com.galrorel.account.presenter;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.activity.PayPwdChannelVerifyActivity;
import com.galrorel.account.model.PayPwdBankListModel;
import com.galrorel.account.model.PayPwdQuestionModel;
import com.galrorel.account.model.PayPwdVerifyModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

public class PayPwdChannelVerifyPresenter extends e<PayPwdChannelVerifyActivity> {
    /**
     * No arguments are sent. The result, typed only as BaseModel, is passed to onCodeSent, and
     * failures get ProgressSubscriber's default handling.
     */
    public void loadVerifyInfo() {
        AccountApiProvider.getDefaultApi().getVerifyInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverVerifyInfo((BaseModel) data);
                               }


                               // The qualified this reaches the presenter's b() from inside the
                               // anonymous subscriber, where an unqualified b() could resolve to a
                               // subscriber member of that name.
                               public void deliverVerifyInfo(BaseModel stringResult) {
                                   PayPwdChannelVerifyPresenter.this.b().onCodeSent(stringResult);
                               }
                           }
                );
    }

    /**
     * Fetches the question set. Success and error responses both carry PayPwdQuestionModel, going
     * either to showSafeQuestion or, after the inherited showError, to handleQuestionError.
     */
    public void loadSecurityQuestions() {
        AccountApiProvider.getDefaultApi().getPayPwdQuestion()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverQuestions((PayPwdQuestionModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   // Error payloads are cast to PayPwdQuestionModel; a response of
                                   // another b_2 type would throw ClassCastException before any
                                   // handler runs.
                                   deliverQuestionError((PayPwdQuestionModel) data);
                               }

                               public void deliverQuestions(PayPwdQuestionModel payPwdQuestionModel) {
                                   PayPwdChannelVerifyPresenter.this.b().showSafeQuestion(payPwdQuestionModel);
                               }

                               protected void deliverQuestionError(PayPwdQuestionModel page_data) {
                                   // super.showError runs before handleQuestionError, so the
                                   // default error handling always comes before the
                                   // question-specific handling.
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleQuestionError(page_data);
                               }
                           }
                );
    }

    /**
     * Sends orderNo and both answers unchanged; blank or null answers are not checked here, so
     * validation has to happen before the call.
     */
    public void submitQuestionAnswers(String orderNo, String answer1, String answer2) {
        AccountApiProvider.getDefaultApi().submitQuestionAnswers(orderNo, answer1, answer2)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // Success and error both use BaseModel, so the only cast is to
                                   // that common type.
                                   deliverSubmitResult((BaseModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   // Both outcomes reach b()'s object: successes through
                                   // onSafeQuestionResult and errors through handleSubmitResult.
                                   deliverSubmitError((BaseModel) data);
                               }

                               public void deliverSubmitResult(BaseModel successResult) {
                                   PayPwdChannelVerifyPresenter.this.b().onSafeQuestionResult(successResult);
                               }

                               // The default error handling is skipped; the activity handles the result itself
                               protected void deliverSubmitError(BaseModel page_data) {
                                   PayPwdChannelVerifyPresenter.this.b().handleSubmitResult(page_data);
                               }
                           }
                );
    }

    /**
     * Loads the bank list without arguments and passes it to showBankList; errors fall to
     * ProgressSubscriber's defaults.
     */
    public void loadBankList() {
        AccountApiProvider.getDefaultApi().getPayPwdBankList()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverBankList((PayPwdBankListModel) data);
                               }

                               public void deliverBankList(PayPwdBankListModel bankListModel) {
                                   PayPwdChannelVerifyPresenter.this.b().showBankList(bankListModel);
                               }
                           }
                );
    }

    /**
     * Verifies with a uid and token. The outcome goes to onVerifySuccess or, after the inherited
     * showError, to handleVerifyError. For example, an error response carrying a PayPwdVerifyModel
     * runs showError, then deliverVerifyError, then super.showError, then handleVerifyError.
     */
    public void verifyPayPwd(String uid, String token) {
        AccountApiProvider.getDefaultApi().verifyPayPwd(uid, token)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverVerifyResult((PayPwdVerifyModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   // The error cast assumes PayPwdVerifyModel, the same type used
                                   // on success.
                                   deliverVerifyError((PayPwdVerifyModel) data);
                               }

                               public void deliverVerifyResult(PayPwdVerifyModel verifyModel) {
                                   PayPwdChannelVerifyPresenter.this.b().onVerifySuccess(verifyModel);
                               }

                               protected void deliverVerifyError(PayPwdVerifyModel page_data) {
                                   // Inside the anonymous class, super.showError reaches
                                   // ProgressSubscriber's implementation rather than the override
                                   // above, so there is no recursion.
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleVerifyError(page_data);
                               }
                           }
                );
    }

    /**
     * Same flow as verifyPayPwd, but the request carries a code and a device token. The receiver
     * gets identical callbacks and the same model type for either channel, so it cannot tell them
     * apart by type.
     */
    public void verifyPayPwdByMobile(String code, String deviceToken) {
        AccountApiProvider.getDefaultApi().verifyPayPwdByMobile(code, deviceToken)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverVerifyResult((PayPwdVerifyModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   deliverVerifyError((PayPwdVerifyModel) data);
                               }

                               public void deliverVerifyResult(PayPwdVerifyModel verifyModel) {
                                   // The qualified this ensures the presenter's b() is used; the
                                   // receiving methods are shared with the other verify calls.
                                   PayPwdChannelVerifyPresenter.this.b().onVerifySuccess(verifyModel);
                               }

                               protected void deliverVerifyError(PayPwdVerifyModel page_data) {
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleVerifyError(page_data);
                               }
                           }
                );
    }

    /**
     * Verifies by code and id number with the shared success and error callbacks; this method does
     * not check either value for null or format.
     */
    public void verifyIdentity(String verifyCode, String idNo) {
        AccountApiProvider.getDefaultApi().verifyIdentity(verifyCode, idNo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverVerifyResult((PayPwdVerifyModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   // As in the other verify calls, an error payload of a type
                                   // other than PayPwdVerifyModel throws ClassCastException here.
                                   deliverVerifyError((PayPwdVerifyModel) data);
                               }

                               public void deliverVerifyResult(PayPwdVerifyModel verifyModel) {
                                   PayPwdChannelVerifyPresenter.this.b().onVerifySuccess(verifyModel);
                               }

                               protected void deliverVerifyError(PayPwdVerifyModel page_data) {
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleVerifyError(page_data);
                               }
                           }
                );
    }

    /**
     * Verifies a bank card with an order number, code and card number, all forwarded unchanged,
     * through the shared verify callbacks.
     */
    public void verifyBankCardInfo(String orderNo, String verifyCode, String bankCardNo) {
        AccountApiProvider.getDefaultApi().verifyBankCardInfo(orderNo, verifyCode, bankCardNo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   deliverVerifyResult((PayPwdVerifyModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   deliverVerifyError((PayPwdVerifyModel) data);
                               }

                               public void deliverVerifyResult(PayPwdVerifyModel verifyModel) {
                                   PayPwdChannelVerifyPresenter.this.b().onVerifySuccess(verifyModel);
                               }

                               protected void deliverVerifyError(PayPwdVerifyModel page_data) {
                                   // The base error handling runs before handleVerifyError, in the
                                   // same order as every other verify path.
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleVerifyError(page_data);
                               }
                           }
                );
    }

    /**
     * Requests a code for verifyInfo, but success goes to onVerifySuccess rather than onCodeSent,
     * so the receiver gets the same callback as for a completed verification.
     */
    public void sendVerifyCode(String verifyInfo) {
        AccountApiProvider.getDefaultApi().sendVerifyCode(verifyInfo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                               @Override
                               public void onSuccess(b_2 data) {
                                   // The response is cast to PayPwdVerifyModel, the same type the
                                   // verify calls return.
                                   deliverVerifyResult((PayPwdVerifyModel) data);
                               }

                               @Override
                               protected void showError(b_2 data) {
                                   deliverVerifyError((PayPwdVerifyModel) data);
                               }

                               public void deliverVerifyResult(PayPwdVerifyModel verifyModel) {
                                   PayPwdChannelVerifyPresenter.this.b().onVerifySuccess(verifyModel);
                               }

                               protected void deliverVerifyError(PayPwdVerifyModel page_data) {
                                   // Errors follow the shared order: the inherited showError, then
                                   // handleVerifyError with the same model.
                                   super.showError(page_data);
                                   PayPwdChannelVerifyPresenter.this.b().handleVerifyError(page_data);
                               }
                           }
                );
    }
}
