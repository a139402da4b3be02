/*
 * Wraps each of its three requests in a start and end pair for a view that is a FinanceView.
 * started runs before the post, and ended runs first on every reply path, either directly or
 * inside failed. The view is held as Object and every callback is guarded with instanceof, so a
 * view implementing only one interface misses the other calls. toggleRemind chains into loadInfo,
 * which opens a second pair after the first has closed.
 */
package com.renvetor.atourong.presenter.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.callback.ProjectDetailView;
import com.renvetor.atourong.callback.finance.FinanceView;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoJson;
import com.renvetor.atourong.model.finance.reward.FinanceInvestPBuyCheckJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * A project's detail page: loads the project (ProjectDetailView.onFinanceInfoResult), checks a
 * purchase of an amount (FinanceView.onBuyCheckFinished) and sets or cancels the start-of-sale
 * reminder. The view hears each request's start and end through FinanceView when it is one.
 */
public class FinanceInfoPresenter {

    private final Activity activity;
    /**
     * Object rather than one interface, since the view may be a ProjectDetailView, a FinanceView,
     * both or neither.
     */
    private final Object view;

    public FinanceInfoPresenter(Activity activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    private void started() {
        if (view instanceof FinanceView) {
            ((FinanceView) view).onRequestStart();
        }
    }

    private void ended() {
        if (view instanceof FinanceView) {
            ((FinanceView) view).onRequestEnd();
        }
    }

    /**
     * ended runs before the toast, so the loading state closes even when no reply arrives; every
     * view gets the fixed network message.
     */
    private void failed() {
        ended();
        ToastUtils.show(activity, "网络不给力");
    }

    private void showMessage(BaseJson json) {
        // A null reply and a null or empty message are skipped, so such a refusal shows nothing.
        if (json != null && json.getMessage() != null && json.getMessage().length() > 0) {
            ToastUtils.show(activity, json.getMessage());
        }
    }

    public void loadInfo(String prjId) {
        started();
        OldRequest.post("Mobile2/Invest/pdetail", OldRequest.params("prj_id", prjId),
                FinaceInfoJson.class, new OldRequest.Callback<FinaceInfoJson>() {
                    @Override
                    public void onSuccess(FinaceInfoJson json) {
                        // ended comes before the data check, so the pair closes on both success
                        // and refusal.
                        ended();
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null) {
                            if (view instanceof ProjectDetailView) {
                                ((ProjectDetailView) view).onFinanceInfoResult(json.getData());
                            }
                        } else {
                            showMessage(json);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }

    /** Checks buying money of project prjId (preSale for a pre-sale purchase). */
    public void checkBuy(String money, String prjId, boolean preSale) {
        started();
        OldRequest.post("Mobile2/Invest/pbuyCheck",
                OldRequest.params("money", money, "prjid", prjId, "is_pre_buy", preSale ? "1" : "0"),
                FinanceInvestPBuyCheckJson.class, new OldRequest.Callback<FinanceInvestPBuyCheckJson>() {
                    @Override
                    public void onSuccess(FinanceInvestPBuyCheckJson json) {
                        ended();
                        boolean ok = json != null && "1".equals(json.getBoolen()) && json.getData() != null;
                        if (!ok) {
                            showMessage(json);
                        }
                        // onBuyCheckFinished is called on both outcomes, with null data when the
                        // check failed. Example: status "0" with a message toasts it above, then
                        // reports false and null.
                        if (view instanceof FinanceView) {
                            ((FinanceView) view).onBuyCheckFinished(ok, ok ? json.getData() : null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }

    /**
     * Sets the start-of-sale reminder of the project, or cancels it when it is set (is_available
     * "1"), then loads the project again so the button shows the new state.
     */
    public void toggleRemind(final FinaceInfoData info) {
        // Reads the is_available field directly; "1" means the reminder is set, so the call
        // cancels it, and anything else, null included, sets it.
        final boolean cancel = "1".equals(info.is_available);
        started();
        OldRequest.post(cancel ? "Mobile2/Xjh/cancelRemind" : "Mobile2/Xjh/setRemind",
                OldRequest.params("id", info.getId()), BaseJson.class, new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        ended();
                        // ended has already closed this request's pair, so loadInfo's started
                        // opens a new one, and a FinanceView sees two starts and two ends for one
                        // successful toggle.
                        if (json != null && "1".equals(json.getBoolen())) {
                            ToastUtils.show(activity, cancel ? "已取消提醒" : "已设置提醒");
                            loadInfo(info.getId());
                        } else {
                            showMessage(json);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed();
                    }
                });
    }
}
