/*
 * Sends an address change to the finance service and hands the reply to AddressModifyActivity.
 * updateAddress passes its four strings in order to modifyAddress, then applies the g.c() and
 * g.d() transformers and the lifecycle binding from b(). It subscribes a ProgressSubscriber whose
 * onSuccess casts the reply to BaseModel and calls onAddressModified.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.AddressModifyActivity;

public class AddressModifyPresenter extends e<AddressModifyActivity> {
    public AddressModifyPresenter() {
    }

    public void updateAddress(String first, String second, String third, String fourth) {
        FinanceApiProvider.getDefaultService().modifyAddress(first, second, third, fourth).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((BaseModel)result);
            }

            public void handleResult(BaseModel model) {
                AddressModifyPresenter.this.b().onAddressModified(model);
            }
        });
    }
}
