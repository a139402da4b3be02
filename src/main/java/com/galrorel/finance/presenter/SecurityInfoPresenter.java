/*
 * Fetches security info for an item id and passes the SecurityInfoDataModel to
 * SecurityInfoFragment's showSecurityInfo.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.SecurityInfoFragment;
import com.galrorel.finance.model.SecurityInfoDataModel;

public class SecurityInfoPresenter extends e<SecurityInfoFragment> {

    /**
     * Only onSuccess is overridden. A response that is not a SecurityInfoDataModel makes the cast
     * throw ClassCastException before showSecurityInfo runs, and failures are handled by
     * ProgressSubscriber alone.
     */
    public void loadSecurityInfo(String id) {
        FinanceApiProvider.getDefaultService().getSecurityInfo(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((SecurityInfoDataModel) baseResult);
                    }

                    public void handleResult(SecurityInfoDataModel model) {
                        SecurityInfoPresenter.this.b().showSecurityInfo(model);
                    }
                });
    }

}
