/*
 * Requests the Xinbake page data with no parameters and hands the answer to XinbakeView.showPage.
 * A message with a boolen other than "1" is toasted before the view gets the model. A failed
 * request dismisses the view's loading state and shows the network-error toast without calling
 * showPage.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.more.XinBakeJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.more.XinbakeView;

/**
 * Asks the server for the address of the Xinbake page for the signed-in user.
 */
public class XinbakePresenter {

    private final Activity activity;
    private final XinbakeView view;

    public XinbakePresenter(Activity activity, XinbakeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadPage() {
        OldRequest.post("Mobile2/Xinbake/getUrl", OldRequest.params(), XinBakeJson.class,
                new OldRequest.Callback<XinBakeJson>() {
                    @Override
                    public void onSuccess(XinBakeJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        // showPage runs for every successful request, so it also receives null or
                        // rejected answers.
                        view.showPage(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.dismissLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
