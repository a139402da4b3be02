/*
 * Fetches the QiFuXin top data for QiFuXinListActivity with no arguments, and passes the reply,
 * cast to QiFuXinTopDataModel, to showTopData.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.QiFuXinListActivity;
import com.galrorel.finance.model.QiFuXinTopDataModel;

public class QiFuXinTopPresenter extends e<QiFuXinListActivity> {
    public QiFuXinTopPresenter() {
    }

    public void loadTopData() {
        // The subscriber is built with false as its second argument, unlike the single-argument
        // form used by most presenters here.
        FinanceApiProvider.getDefaultService().getQiFuXinTopData().compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b(), false) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((QiFuXinTopDataModel)result);
            }

            public void handleResult(QiFuXinTopDataModel model) {
                QiFuXinTopPresenter.this.b().showTopData(model);
            }
        });
    }
}
