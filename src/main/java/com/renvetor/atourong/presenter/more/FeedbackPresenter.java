/*
 * Posts the feedback text with the contact mobile and passes the server's answer to FeedbackView,
 * which decides from it whether the submit worked. A failed request instead hides the view's
 * loading state and shows the network-error toast.
 */
package com.renvetor.atourong.presenter.more;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.contract.more.FeedbackView;
import com.renvetor.atourong.model.more.FeedbackJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Sends the user's feedback with the mobile to answer on.
 */
public class FeedbackPresenter {

    private final Activity activity;
    private final FeedbackView view;

    public FeedbackPresenter(Activity activity, FeedbackView view) {
        this.activity = activity;
        this.view = view;
    }

    public void submit(String mobile, String content) {
        OldRequest.post("Mobile2/Public/feedback", OldRequest.params("mobile", mobile, "content", content),
                FeedbackJson.class, new OldRequest.Callback<FeedbackJson>() {
                    @Override
                    public void onSuccess(FeedbackJson json) {
                        // No check happens here: a null or rejected answer is forwarded as is, so
                        // onFeedbackResult must handle both.
                        view.onFeedbackResult(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
