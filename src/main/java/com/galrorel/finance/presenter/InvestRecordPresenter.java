/*
 * Fetches an invest record list for InvestRecordFragment. The three strings go to
 * getInvestRecordList in the same order, and the FinanceItemInvestRecordListJsonModel reply goes
 * to showRecords.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.InvestRecordFragment;
import com.galrorel.finance.model.FinanceItemInvestRecordListJsonModel;

public class InvestRecordPresenter extends e<InvestRecordFragment> {
    public InvestRecordPresenter() {
    }

    public void loadInvestRecords(String first, String second, String third) {
        FinanceApiProvider.getDefaultService().getInvestRecordList(first, second, third).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((FinanceItemInvestRecordListJsonModel)result);
            }

            public void handleResult(FinanceItemInvestRecordListJsonModel model) {
                InvestRecordPresenter.this.b().showRecords(model);
            }

            // The override runs the inherited a(d) first and only then calls disableLoadMore, so
            // the base behaviour is kept and the fragment's load-more is switched off afterwards.
            @Override
            protected void a(d error) {
                super.a(error);
                InvestRecordPresenter.this.b().disableLoadMore();
            }
        });
    }
}
