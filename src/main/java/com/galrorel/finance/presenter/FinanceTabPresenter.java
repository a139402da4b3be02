/*
 * Fetches tab data for one finance id and token and passes it to showData on the
 * FinanceTabQFXFragment returned by b(). The request is composed with g.c(), g.d() and that
 * fragment's bindToLifecycle(). A ProgressSubscriber then handles the result, and its a(d)
 * override also calls finishRefresh.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import com.galrorel.common.presenter.BindCardPresenter;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.FinanceTabQFXFragment;
import com.galrorel.finance.model.FinanceTabItemQFXModel;

public class FinanceTabPresenter extends BindCardPresenter<FinanceTabQFXFragment>{
    public FinanceTabPresenter() {
    }

    public void loadFinanceTab(String financeId, String token) {
        FinanceApiProvider
                .getDefaultService()
                .getFinanceTabQFX(financeId, token)
                .compose(g.c())
                .compose(g.d())
                .compose(this.b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(this.b(),true) {

                    @Override
                    public void onSuccess(b_2 response) {
                        // The cast assumes the service emits a FinanceTabItemQFXModel. Any other
                        // b_2 subtype throws ClassCastException before showData is reached.
                        showTab((FinanceTabItemQFXModel) response);
                    }

                    void showTab(FinanceTabItemQFXModel result) {
                        FinanceTabPresenter.this.b().showData(result);
                    }

                    @Override
                    protected void a(d result) {
                        super.a(result);
                        // finishRefresh runs only after super.a(result) has returned, so the base
                        // handling of a always completes first.
                        FinanceTabPresenter.this.b().finishRefresh();
                    }
                });
    }
}
