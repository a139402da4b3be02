/*
 * Loads and saves addresses for AddressActivity through the default finance service. Each public
 * method starts its own request on every call, with nothing to stop overlapping calls. A
 * successful reply goes back through b(): the address list to onAddressListLoaded and the save
 * result to onSubmitSuccess.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.AddressActivity;
import com.galrorel.finance.model.AddressJsonModel;

public class AddressPresenter extends e<AddressActivity> {
    public AddressPresenter() {
    }

    public void loadAddressList() {
        FinanceApiProvider.getDefaultService().getAddressList().compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                // The cast assumes getAddressList replies with an AddressJsonModel; a reply of any
                // other b_2 subtype throws ClassCastException here instead of reaching the
                // activity.
                this.handleResult((AddressJsonModel)result);
            }

            public void handleResult(AddressJsonModel model) {
                AddressPresenter.this.b().onAddressListLoaded(model);
            }
        });
    }

    public void submitAddress(String first, String second) {
        FinanceApiProvider.getDefaultService().saveAddress(first, second).compose(g.c()).compose(g.d()).compose(this.b().bindToLifecycle()).subscribe(new ProgressSubscriber(this.b()) {
            @Override
            public void onSuccess(b_2 result) {
                this.handleResult((BaseModel)result);
            }

            public void handleResult(BaseModel model) {
                AddressPresenter.this.b().onSubmitSuccess(model);
            }
        });
    }
}
