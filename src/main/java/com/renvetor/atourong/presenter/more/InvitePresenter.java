/*
 * Fetches the invite page text with no parameters and gives it to InviteView. On failure it hides
 * the view's loading state and shows the network-error toast.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.more.InviteTextJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.more.InviteView;

/**
 * Loads the invite page's texts: the two ways to earn with their highlighted parts and the red
 * packet rules.
 */
public class InvitePresenter {

    private final Activity activity;
    private final InviteView view;

    public InvitePresenter(Activity activity, InviteView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadInviteText() {
        OldRequest.post("Mobile2/Share/getInviteText", OldRequest.params(), InviteTextJson.class,
                new OldRequest.Callback<InviteTextJson>() {
                    @Override
                    public void onSuccess(InviteTextJson json) {
                        // No return follows, so after onEmpty the view still gets showInviteText
                        // with the same answer, which may be null. showInviteText must therefore
                        // cope with a null model or null data.
                        if (json == null || json.getData() == null) {
                            view.onEmpty();
                        }
                        view.showInviteText(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
