/*
 * Issues the withdrawal requests for WithdrawalsFragment: sending the verification code, loading
 * withdrawal and depository info, querying the withdrawable amount and cash-out base info, and
 * submitting finance or ZS cash-outs. Each method passes its account API request through g.c(),
 * g.d() and b().bindToLifecycle(). It then subscribes a new ProgressSubscriber whose onSuccess
 * calls deliver, which hands the model to one method on b(). Several endpoints have a second
 * method that makes the same API call but reports to other callbacks and adds error hooks. The
 * class has no fields, so nothing carries over between calls.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.fragment.WithdrawalsFragment;
import com.galrorel.account.model.FinanceApplyCashOutModel;
import com.galrorel.account.model.FinanceWithdrawalsMoneyModel;
import com.galrorel.account.model.TiXianSendCodeModel;
import com.galrorel.account.model.WithdrawalsModel;
import com.galrorel.account.model.ZsCashOutModel;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

public class WithdrawalsPresenter extends e<WithdrawalsFragment> {

    /**
     * One of three methods built on getWithdrawalsSendCode; the other two are loadCashOutSendCode
     * and requestSendCodeAgain. This one reports only success and keeps the inherited error
     * handling.
     */
    public void requestSendCode() {
        AccountApiProvider.getDefaultApi()
                .getWithdrawalsSendCode()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<TiXianSendCodeModel>(b()) {
                    @Override
                    public void onSuccess(TiXianSendCodeModel data) {
                        deliver(data);
                    }

                    // Routes showError through handleError, which only calls super.showError, so
                    // the error display matches the inherited one. No callback on b() fires on
                    // this path.
                    @Override
                    protected void showError(TiXianSendCodeModel model) {
                        handleError(model);
                    }

                    // Passes the model together with its getBoolen() and getMessage() values to
                    // b().onSendCodeLoaded. A null model would throw a NullPointerException here
                    // before that call is made.
                    public void deliver(TiXianSendCodeModel model) {
                        WithdrawalsPresenter.this.b().onSendCodeLoaded(model, model.getBoolen(), model.getMessage());
                    }

                    // Must call super.showError and not showError. Inside this anonymous class,
                    // the plain call resolves to the override above, which calls handleError
                    // again, so it would recurse until the stack overflows. Every handleError in
                    // this file follows this rule.
                    protected void handleError(TiXianSendCodeModel model) {
                        super.showError(model);
                    }
                });
    }

    /**
     * Uses getWithdrawalsInfo and reports success to b().onWithdrawalsLoaded. Only onSuccess is
     * overridden, so a failure reaches no method on b().
     */
    public void loadWithdrawalInfo() {
        AccountApiProvider.getDefaultApi()
                .getWithdrawalsInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<WithdrawalsModel>(b()) {
                    @Override
                    public void onSuccess(WithdrawalsModel data) {
                        deliver(data);
                    }

                    public void deliver(WithdrawalsModel model) {
                        WithdrawalsPresenter.this.b().onWithdrawalsLoaded(model);
                    }
                });
    }

    /**
     * Calls getDepositoryWithdrawalsInfo. It returns the same WithdrawalsModel type as
     * loadWithdrawalInfo, but reports to b().onDepositoryLoaded, so the fragment can tell the two
     * replies apart.
     */
    public void loadWithdrawalRecords() {
        AccountApiProvider.getDefaultApi()
                .getDepositoryWithdrawalsInfo()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<WithdrawalsModel>(b()) {
                    @Override
                    public void onSuccess(WithdrawalsModel data) {
                        deliver(data);
                    }

                    // The showError to handleError route ends in super.showError only. A
                    // server-reported error here gets the inherited display and no callback on
                    // b().
                    @Override
                    protected void showError(WithdrawalsModel model) {
                        handleError(model);
                    }

                    public void deliver(WithdrawalsModel model) {
                        WithdrawalsPresenter.this.b().onDepositoryLoaded(model);
                    }

                    protected void handleError(WithdrawalsModel model) {
                        super.showError(model);
                    }
                });
    }

    /**
     * accountId and withdrawalsType go to getFinanceWithdrawalsMoney in that order. A success goes
     * to b().onFinanceMoneyResult. Errors get only the inherited handling, so the fragment gets no
     * failure callback from this call.
     */
    public void queryWithdrawalsMoney(String accountId, String withdrawalsType) {
        AccountApiProvider.getDefaultApi()
                .getFinanceWithdrawalsMoney(accountId, withdrawalsType)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<FinanceWithdrawalsMoneyModel>(b()) {
                    @Override
                    public void onSuccess(FinanceWithdrawalsMoneyModel data) {
                        deliver(data);
                    }

                    public void deliver(FinanceWithdrawalsMoneyModel model) {
                        WithdrawalsPresenter.this.b().onFinanceMoneyResult(model);
                    }
                });
    }

    /**
     * Uses the same getCashOutBaseInfo request as requestBaseInfoAgain. This version forwards only
     * a success, to b().onBaseResult, and leaves both kinds of failure to the inherited handling.
     */
    public void queryBaseInfo(String request, String cashOutType) {
        AccountApiProvider.getDefaultApi()
                .getCashOutBaseInfo(request, cashOutType)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        deliver(data);
                    }

                    public void deliver(BaseModel model) {
                        WithdrawalsPresenter.this.b().onBaseResult(model);
                    }
                });
    }

    /**
     * All sixteen strings are forwarded by position to applyFinanceCashOut, from request through
     * mglevel. Since they share one type, a swapped pair still compiles but sends wrong fields.
     * submitCashOutApplyAgain passes the same list in the same order.
     */
    public void submitCashOutApply(String request,
                                   String fundpassword,
                                   String amount,
                                   String tradetype,
                                   String jzbankid,
                                   String jzbrabrid,
                                   String bankcode,
                                   String brabrid,
                                   String accountno,
                                   String password,
                                   String cardId,
                                   String useractionno,
                                   String tradeKind,
                                   String version,
                                   String mgcode,
                                   String mglevel) {
        AccountApiProvider.getDefaultApi()
                .applyFinanceCashOut(request, fundpassword, amount, tradetype, jzbankid, jzbrabrid,
                        bankcode, brabrid, accountno, password, cardId, useractionno,
                        tradeKind, version, mgcode, mglevel)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<FinanceApplyCashOutModel>(b()) {
                    @Override
                    public void onSuccess(FinanceApplyCashOutModel data) {
                        deliver(data);
                    }

                    // A server-reported error gets only the inherited display through handleError
                    // and super.showError. b().onFinanceApplyResult sees successes only.
                    @Override
                    protected void showError(FinanceApplyCashOutModel model) {
                        handleError(model);
                    }

                    public void deliver(FinanceApplyCashOutModel model) {
                        WithdrawalsPresenter.this.b().onFinanceApplyResult(model);
                    }

                    protected void handleError(FinanceApplyCashOutModel model) {
                        super.showError(model);
                    }
                });
    }

    /**
     * The six strings go to applyZsCashOut in order. Outcomes split three ways. A success goes to
     * b().onZsCashOutResult. A server-reported error goes to the inherited showError and then to
     * b().onZsCashOutError with the model. A failure routed to a goes to the inherited a and then
     * to b().onZsCashOutNetError.
     */
    public void submitZsCashOut(String cashOutType,
                                String cardId,
                                String useractionno,
                                String tradeKind,
                                String mgcode,
                                String mglevel) {
        AccountApiProvider.getDefaultApi()
                .applyZsCashOut(cashOutType, cardId, useractionno, tradeKind, mgcode, mglevel)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<ZsCashOutModel>(b()) {
                    @Override
                    public void onSuccess(ZsCashOutModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(ZsCashOutModel model) {
                        handleError(model);
                    }

                    public void deliver(ZsCashOutModel model) {
                        WithdrawalsPresenter.this.b().onZsCashOutResult(model);
                    }

                    // super.showError runs before the callback on b(), so the inherited error
                    // display always comes first. The same model is then passed on.
                    protected void handleError(ZsCashOutModel model) {
                        super.showError(model);
                        WithdrawalsPresenter.this.b().onZsCashOutError(model);
                    }

                    // super.a(error) keeps the inherited handling. The callback that follows takes
                    // no argument, so the fragment is told only that this path was taken and gets
                    // nothing from error.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onZsCashOutNetError();
                    }
                });
    }

    /**
     * 提现 验证码
     */
    public void loadCashOutSendCode() {
        // Makes the same getWithdrawalsSendCode request as requestSendCode. Here deliver passes
        // only the model, to b().onTiXianCodeResult, and separate callbacks are added for
        // server-reported and network errors.
        AccountApiProvider.getDefaultApi()
                .getWithdrawalsSendCode()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<TiXianSendCodeModel>(b()) {
                    @Override
                    public void onSuccess(TiXianSendCodeModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(TiXianSendCodeModel model) {
                        handleError(model);
                    }

                    public void deliver(TiXianSendCodeModel model) {
                        WithdrawalsPresenter.this.b().onTiXianCodeResult(model);
                    }

                    // Runs the inherited display and then b().onTiXianCodeError with the failing
                    // model.
                    protected void handleError(TiXianSendCodeModel model) {
                        super.showError(model);
                        WithdrawalsPresenter.this.b().onTiXianCodeError(model);
                    }

                    // Inherited handling first, then b().onTiXianCodeNetError with no details.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onTiXianCodeNetError();
                    }
                });
    }

    /**
     * Sends the same getCashOutBaseInfo request with the same two arguments as queryBaseInfo, but
     * covers all three outcomes. A success goes to b().onCashOutBaseResult. A server-reported
     * error goes to b().onCashOutBaseError after the inherited display. A failure routed to a goes
     * to b().onCashOutBaseNetError.
     */
    public void requestBaseInfoAgain(String request, String cashOutType) {
        AccountApiProvider.getDefaultApi()
                .getCashOutBaseInfo(request, cashOutType)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b()) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(BaseModel model) {
                        handleError(model);
                    }

                    public void deliver(BaseModel model) {
                        WithdrawalsPresenter.this.b().onCashOutBaseResult(model);
                    }

                    // Unlike the other handleError methods, the callback after super.showError
                    // receives no model.
                    protected void handleError(BaseModel model) {
                        super.showError(model);
                        WithdrawalsPresenter.this.b().onCashOutBaseError();
                    }

                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onCashOutBaseNetError();
                    }
                });
    }

    /**
     * Sends the same applyFinanceCashOut request, with the same sixteen arguments in the same
     * order, as submitCashOutApply. This version adds b().onFinanceApplyNetError after the
     * inherited a. A server-reported error still gets only the inherited display.
     */
    public void submitCashOutApplyAgain(String request,
                                        String fundpassword,
                                        String amount,
                                        String tradetype,
                                        String jzbankid,
                                        String jzbrabrid,
                                        String bankcode,
                                        String brabrid,
                                        String accountno,
                                        String password,
                                        String cardId,
                                        String useractionno,
                                        String tradeKind,
                                        String version,
                                        String mgcode,
                                        String mglevel) {
        AccountApiProvider.getDefaultApi()
                .applyFinanceCashOut(request, fundpassword, amount, tradetype, jzbankid, jzbrabrid,
                        bankcode, brabrid, accountno, password, cardId, useractionno,
                        tradeKind, version, mgcode, mglevel)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<FinanceApplyCashOutModel>(b()) {
                    @Override
                    public void onSuccess(FinanceApplyCashOutModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(FinanceApplyCashOutModel model) {
                        handleError(model);
                    }

                    public void deliver(FinanceApplyCashOutModel model) {
                        WithdrawalsPresenter.this.b().onFinanceApplyError(model);
                    }

                    protected void handleError(FinanceApplyCashOutModel model) {
                        super.showError(model);
                    }

                    // super.a runs before b().onFinanceApplyNetError, and only the failures routed
                    // to a reach that callback.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onFinanceApplyNetError();
                    }
                });
    }

    /**
     * Sends the same applyZsCashOut request as submitZsCashOut, with the same six arguments. The
     * callbacks are different: b().onZsCashOutSuccess, b().onZsCashOutFailure after the inherited
     * showError, and b().onZsCashOutAgainNetError after the inherited a.
     */
    public void submitZsCashOutAgain(String cashOutType,

                                     String cardId,
                                     String useractionno,
                                     String tradeKind,
                                     String mgcode,
                                     String mglevel) {
        AccountApiProvider.getDefaultApi()
                .applyZsCashOut(cashOutType, cardId, useractionno, tradeKind, mgcode, mglevel)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<ZsCashOutModel>(b()) {
                    @Override
                    public void onSuccess(ZsCashOutModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(ZsCashOutModel model) {
                        handleError(model);
                    }

                    public void deliver(ZsCashOutModel model) {
                        WithdrawalsPresenter.this.b().onZsCashOutSuccess(model);
                    }

                    // The failing model is passed on after the inherited display, in the same
                    // order as in submitZsCashOut.
                    protected void handleError(ZsCashOutModel model) {
                        super.showError(model);
                        WithdrawalsPresenter.this.b().onZsCashOutFailure(model);
                    }

                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onZsCashOutAgainNetError();
                    }
                });
    }

    /**
     * 提现 验证码
     */
    public void requestSendCodeAgain() {
        // The third method using getWithdrawalsSendCode. A success goes to
        // b().onTiXianSendSuccess. A server-reported error goes to b().onTiXianSendError without
        // the model. A failure routed to a goes to b().onTiXianSendNetError.
        AccountApiProvider.getDefaultApi()
                .getWithdrawalsSendCode()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<TiXianSendCodeModel>(b()) {
                    @Override
                    public void onSuccess(TiXianSendCodeModel data) {
                        deliver(data);
                    }

                    @Override
                    protected void showError(TiXianSendCodeModel model) {
                        handleError(model);
                    }

                    public void deliver(TiXianSendCodeModel model) {
                        WithdrawalsPresenter.this.b().onTiXianSendSuccess(model);
                    }

                    // super.showError runs first. The callback then gets no model, so the fragment
                    // cannot read the error's message from it.
                    protected void handleError(TiXianSendCodeModel model) {
                        super.showError(model);
                        WithdrawalsPresenter.this.b().onTiXianSendError();
                    }

                    // Keeps the inherited handling by calling super.a, then notifies
                    // b().onTiXianSendNetError.
                    @Override
                    protected void a(d error) {
                        super.a(error);
                        WithdrawalsPresenter.this.b().onTiXianSendNetError();
                    }
                });
    }

}
