/*
 * Presenter for a paged list of records plus three per-record actions, each a separate request
 * whose reply goes to one method on b(). loadSmxxList fetches a page and sends it to onListLoaded;
 * when the reply comes back through showError, it goes to onListEmpty after the superclass
 * showError runs. cancelAppoint and openCloseReInvest each send a record id and device id and
 * forward their models to updateAfterCancelAppoint and updateReinvestFlag. checkReDelivery sends a
 * borrow id and forwards an IsInReDeliveryModel. The class holds no fields, so nothing here ties
 * one call to another.
 */
package com.galrorel.account.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.account.AccountApiProvider;
import com.galrorel.account.fragment.InvestRecordSMXXPagerFragment;
import com.galrorel.account.model.CancelAppointModel;
import com.galrorel.account.model.IsInReDeliveryModel;
import com.galrorel.account.model.ManageFinanceSmxxListInfoItemModel;
import com.galrorel.account.model.OpenCloseReInvestModel;
import com.galrorel.common.net.ProgressSubscriber;

public class InvestRecordSMXXPagerPresenter extends e<InvestRecordSMXXPagerFragment> {
    /**
     * The three strings go to getSmxxList unchanged, with no page-size argument.
     */
    public void loadSmxxList(String ss8, String status, String pageNo) {
        AccountApiProvider.getDefaultApi().getSmxxList(ss8, status, pageNo)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onListLoaded((ManageFinanceSmxxListInfoItemModel) baseResult);
                    }

                    @Override
                    protected void showError(b_2 baseResult) {
                        // A reply delivered through showError is routed to onListEmpty, so the
                        // error reply reaches b() through that method and never through
                        // onListLoaded.
                        onListEmpty((ManageFinanceSmxxListInfoItemModel) baseResult);
                    }

                    public void onListLoaded(ManageFinanceSmxxListInfoItemModel smxxListInfoItemModel) {
                        InvestRecordSMXXPagerPresenter.this.b().onListLoaded(smxxListInfoItemModel);
                    }

                    @Override
                    protected void onError(d exception) {
                        // onError and onComplete only call their superclass hooks, so b() gets no
                        // extra call for a failed or finished request.
                        super.onError(exception);
                    }

                    @Override
                    protected void onComplete() {
                        super.onComplete();
                    }

                    protected void onListEmpty(ManageFinanceSmxxListInfoItemModel smxxListInfoItemModel) {
                        // super.showError is named explicitly because the plain call would hit the
                        // override above and recurse back into this method.
                        super.showError(smxxListInfoItemModel);
                        InvestRecordSMXXPagerPresenter.this.b().onListEmpty(smxxListInfoItemModel);
                    }
                });
    }

    /**
     * Uses the same id and device id pair as openCloseReInvest. Success only forwards the
     * CancelAppointModel, and errors are left to ProgressSubscriber.
     */
    public void cancelAppoint(String id, String deviceId) {
        AccountApiProvider.getDefaultApi()
                .cancelAppoint(id, deviceId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        updateAfterCancelAppoint((CancelAppointModel) baseResult);
                    }

                    public void updateAfterCancelAppoint(CancelAppointModel cancelAppointModel) {
                        InvestRecordSMXXPagerPresenter.this.b().updateAfterCancelAppoint(cancelAppointModel);
                    }

                });
    }

    /**
     * Sends the same arguments as cancelAppoint to a different endpoint; the reply, cast to
     * OpenCloseReInvestModel, goes to updateReinvestFlag.
     */
    public void openCloseReInvest(String id, String deviceId) {
        AccountApiProvider.getDefaultApi()
                .openCloseReInvest(id, deviceId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        updateReinvestFlag((OpenCloseReInvestModel) baseResult);
                    }

                    public void updateReinvestFlag(OpenCloseReInvestModel openCloseReInvestModel) {
                        InvestRecordSMXXPagerPresenter.this.b().updateReinvestFlag(openCloseReInvestModel);
                    }

                });
    }

    /**
     * Only borrowId is sent, with no device id, unlike the two actions above.
     */
    public void checkReDelivery(String borrowId) {
        AccountApiProvider.getDefaultApi()
                .checkReDelivery(borrowId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<b_2>(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        onReDeliveryChecked((IsInReDeliveryModel) baseResult);
                    }

                    public void onReDeliveryChecked(IsInReDeliveryModel isInReDeliveryModel) {
                        // Forwards the cast model unchanged; any decision based on the re-delivery
                        // state is made by b().
                        InvestRecordSMXXPagerPresenter.this.b().onReDeliveryChecked(isInReDeliveryModel);
                    }
                });
    }
}
