/*
 * Loads the material list for an item id and passes the MaterialInfoListModel to
 * MaterialFragment's onMaterialListLoaded.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.fragment.MaterialFragment;
import com.galrorel.finance.model.MaterialInfoListModel;

public class MaterialPresenter extends e<MaterialFragment> {

    /**
     * Only onSuccess is overridden, so any failure is handled by ProgressSubscriber alone and
     * onMaterialListLoaded is not called for it. id goes to getMaterialInfoList as given.
     */
    public void loadMaterialList(String id) {
        FinanceApiProvider.getDefaultService().getMaterialInfoList(id)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseResult) {
                        handleResult((MaterialInfoListModel) baseResult);
                    }

                    public void handleResult(MaterialInfoListModel model) {
                        MaterialPresenter.this.b().onMaterialListLoaded(model);
                    }
                });
    }

}
