/*
 * Loads one page of investment records for FinanceItemInvestRecordFragment and passes the
 * FinanceItemInvestRecordListJsonModel to onRecordsLoaded. Failures are left to
 * ProgressSubscriber, since no other callback is overridden.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceItemInvestRecordFragment;
import com.galrorel.finance.model.FinanceItemInvestRecordListJsonModel;

public class InvestRecordPresenter2 extends e<FinanceItemInvestRecordFragment> {

    public void loadInvestRecords(String id, String select, int page) {
        // Concatenation turns page into its decimal string, so page 3 is sent as "3" and -1 as
        // "-1". id and select are sent unchanged.
        FinanceApiProvider.getDefaultService().getInvestRecordList(id, select, page + "")
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((FinanceItemInvestRecordListJsonModel) baseResult);
                    }

                    public void handleResult(FinanceItemInvestRecordListJsonModel model) {
                        InvestRecordPresenter2.this.b().onRecordsLoaded(model);
                    }
                });
    }

}
