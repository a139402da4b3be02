/*
 * Runs the two steps of a savings-plan purchase against whatever view object it is given. checkBuy
 * posts the amount, project id and pre-sale flag to the purchase check, then hands a BuyCheckView
 * the reply and, on a "1" status with data, the check data. pay posts the pay password, amount, id
 * and reward, with auto-repeat and reinvest prompt fixed to "0", and passes the result data to a
 * PayResultView. The view is tested with instanceof before every call, so a view lacking an
 * interface simply misses those calls. Transport failures in both requests go through failed.
 */
package com.renvetor.atourong.presenter.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.contract.DataCallback;
import com.renvetor.atourong.contract.finance.BuyCheckView;
import com.renvetor.atourong.contract.finance.PayResultView;
import com.renvetor.atourong.model.finance.FinancePayResultJson;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Checks a savings-plan purchase and, once the user has given the pay password, makes it.
 */
public class FinanceBuyPresenter {

    private final Activity activity;
    private final Object view;

    /** view is told through BuyCheckView, PayResultView and DataCallback, those it implements. */
    public FinanceBuyPresenter(Activity activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Shared failure path of both requests: DataCallback views get onRequestFailed, then a fixed
     * network message is toasted for every view.
     */
    private void failed() {
        if (view instanceof DataCallback) {
            ((DataCallback) view).onRequestFailed();
        }
        ToastUtils.show(activity, "网络不给力");
    }

    public void checkBuy(final String money, final String prjId, final boolean preSale) {
        OldRequest.post("Mobile2/Invest/pbuyCheck",
                OldRequest.params("money", money, "prjid", prjId, "is_pre_buy", preSale ? "1" : "0"),
                FinanceInvestPBuyCheckJson.class, new OldRequest.Callback<FinanceInvestPBuyCheckJson>() {
                    @Override
                    public void onSuccess(FinanceInvestPBuyCheckJson json) {
                        // A view that is not a BuyCheckView gets nothing on success, not even
                        // hideLoading, since this return comes first.
                        if (!(view instanceof BuyCheckView)) {
                            return;
                        }
                        BuyCheckView v = (BuyCheckView) view;
                        boolean ok = json != null && "1".equals(json.getBoolen()) && json.getData() != null;
                        // message is read on success too, so onBuyCheckJson receives the server
                        // text in both cases; it is null only when the reply or its message is
                        // null.
                        String message = json == null ? null : json.getMessage();
                        v.onBuyCheckJson(json, message, money, preSale, prjId);
                        // ok already requires a non-null json, so json.getData() here cannot
                        // throw; hideLoading is called only on the refused branch below.
                        if (ok) {
                            v.onBuyCheckResult(true, json.getData());
                        } else {
                            if (view instanceof DataCallback) {
                                ((DataCallback) view).hideLoading();
                            }
                            if (message != null) {
                                ToastUtils.show(activity, message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }

    /** Buys into the savings plan with the pay password, the amount and the chosen reward. */
    public void pay(String payPassword, String money, String id, String rewardType, String rewardId) {
        OldRequest.post("Mobile2/Xjh/joinIn",
                OldRequest.params("pay_password", payPassword, "money", money, "id", id,
                        "reward_type", rewardType, "reward_id", rewardId,
                        "auto_repeat", "0", "is_reinvest_prompt", "0"),
                FinancePayResultJson.class, new OldRequest.Callback<FinancePayResultJson>() {
                    @Override
                    public void onSuccess(FinancePayResultJson json) {
                        if (view instanceof DataCallback) {
                            ((DataCallback) view).hideLoading();
                        }
                        // Only a reply with status "1" and data reaches onPayResult; a refusal
                        // without a message ends with loading hidden and nothing shown.
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null) {
                            if (view instanceof PayResultView) {
                                ((PayResultView) view).onPayResult(json.getData());
                            }
                        } else if (json != null && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }
}
