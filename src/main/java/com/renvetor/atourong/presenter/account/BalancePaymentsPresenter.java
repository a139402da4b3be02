/*
 * Posts a request for one page of fund records and hands the parsed reply to PaymentsView.
 * loadPayments sends the type, page and page size as the "status", "p" and "perpage" parameters.
 * On success, the callback toasts any server message that comes with a non-"1" status and then
 * passes the reply on. On a transport failure, it hides loading, signals an error to the view and
 * toasts a fixed network message.
 */
package com.renvetor.atourong.presenter.account;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.BalancePaymentsJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.account.PaymentsView;

/**
 * Loads a page of the user's fund records, of one type (1 recharge ... 6 transfers) or of all
 * (-1).
 */
public class BalancePaymentsPresenter {

    private final Activity activity;
    private final PaymentsView view;

    public BalancePaymentsPresenter(Activity activity, PaymentsView view) {
        this.activity = activity;
        this.view = view;
    }

    public void loadPayments(int type, int page, int pageSize) {
        OldRequest.post("Mobile2/PayAccount/getMyRecordList",
                OldRequest.params("status", String.valueOf(type), "p", String.valueOf(page),
                        "perpage", String.valueOf(pageSize)),
                BalancePaymentsJson.class, new OldRequest.Callback<BalancePaymentsJson>() {
                    @Override
                    public void onSuccess(BalancePaymentsJson json) {
                        // A reply whose getBoolen is not "1" is still passed on below; the toast
                        // only surfaces its message, and a null reply skips the toast.
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.onPageLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.hideLoading();
                        view.onLoadError();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
