/*
 * Posts one page request for the recharge records and reports the result to RechargeListView. A
 * server answer with a message and a boolen other than "1" shows that message, yet the model still
 * goes to the view. A failed request calls onLoadFailed and shows the network-error toast.
 */
package com.renvetor.atourong.presenter.impl;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.model.account.RechargeListJson;
import com.renvetor.atourong.request.OldRequest;
import com.renvetor.atourong.view.contract.RechargeListView;

/**
 * Loads a page of the user's recharges.
 */
public class RechargeListPresenter {

    private final Activity activity;
    private final RechargeListView view;

    public RechargeListPresenter(Activity activity, RechargeListView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The arguments are sent unchanged as p and pagesize, and a null value goes out as an empty
     * string through OldRequest.params.
     */
    public void loadRechargeList(String page, String pageSize) {
        OldRequest.post("Mobile2/PayAccount/getRechargeList", OldRequest.params("p", page, "pagesize", pageSize),
                RechargeListJson.class, new OldRequest.Callback<RechargeListJson>() {
                    @Override
                    public void onSuccess(RechargeListJson json) {
                        if (json != null && !"1".equals(json.getBoolen()) && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                        view.onRechargeListLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onLoadFailed();
                        ToastUtils.show(activity, "网络不给力");
                    }
                });
    }
}
