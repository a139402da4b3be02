/*
 * Serves a savings-plan project detail screen through ProjectDetailView. loadDetail posts the id
 * and binds the x_prj when the reply has status "1" and holds one; otherwise a DataCallback view
 * gets onDataEmpty and any server message is toasted. loadInvestDetail and loadMaxInvestMoney
 * forward their replies unchecked. toggleRemind picks the set or cancel endpoint from the detail's
 * remind state and calls loadDetail again on success. All four requests send transport failures
 * through failed.
 */
package com.renvetor.atourong.presenter.finance;

import android.app.Activity;

import com.galrorel.baseutilslibary.widget.ToastUtils;
import com.renvetor.atourong.contract.DataCallback;
import com.renvetor.atourong.contract.ProjectDetailView;
import com.renvetor.atourong.model.BaseJson;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailJson;
import com.renvetor.atourong.model.finance.FinaceInfoInvestDetailXJson;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.request.OldRequest;

/**
 * Loads a savings-plan project's detail, the figures for an amount, the most the user may invest,
 * and sets or cancels the start-of-sale reminder.
 */
public class FinanceDetailPresenter {

    private final Activity activity;
    private final ProjectDetailView view;

    public FinanceDetailPresenter(Activity activity, ProjectDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Common failure path: DataCallback views get onRequestFailed, and every view gets the fixed
     * network toast.
     */
    private void failed(Throwable error) {
        if (view instanceof DataCallback) {
            ((DataCallback) view).onRequestFailed();
        }
        ToastUtils.show(activity, "网络不给力");
    }

    public void loadDetail(String id) {
        OldRequest.post("Mobile2/Xjh/xDetail", OldRequest.params("id", id),
                FinaceInfoDetailJson.class, new OldRequest.Callback<FinaceInfoDetailJson>() {
                    @Override
                    public void onSuccess(FinaceInfoDetailJson json) {
                        // All four checks are needed before binding: a "1" status with missing
                        // data or a missing x_prj falls to the empty branch instead of
                        // dereferencing null.
                        if (json != null && "1".equals(json.getBoolen()) && json.getData() != null
                                && json.getData().getX_prj() != null) {
                            view.bindDetail(json.getData().getX_prj(), null, false);
                        } else {
                            // Any failure to bind, whether a refusal or missing data, is reported
                            // as empty, not as a network failure.
                            if (view instanceof DataCallback) {
                                ((DataCallback) view).onDataEmpty();
                            }
                            if (json != null && json.getMessage() != null) {
                                ToastUtils.show(activity, json.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed(error);
                    }
                });
    }

    /** Figures (rates, yield, principal and interest) for investing amount in the project. */
    public void loadInvestDetail(String id, String amount, String jiaxiRate) {
        OldRequest.post("Mobile2/Xjh/getYieldByAmount",
                OldRequest.params("id", id, "amount", amount, "jiaxi_rate", jiaxiRate),
                FinaceInfoInvestDetailXJson.class, new OldRequest.Callback<FinaceInfoInvestDetailXJson>() {
                    @Override
                    public void onSuccess(FinaceInfoInvestDetailXJson json) {
                        // The reply is passed on whatever its status; the view has to check it.
                        view.onInvestDetailLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed(error);
                    }
                });
    }

    public void loadMaxInvestMoney(String id) {
        OldRequest.post("Mobile2/Invest/getMaxInvestMoney", OldRequest.params("prj_id", id),
                FinanceMaxInvestMoneyJson.class, new OldRequest.Callback<FinanceMaxInvestMoneyJson>() {
                    @Override
                    public void onSuccess(FinanceMaxInvestMoneyJson json) {
                        // As above, the presenter makes no status check before passing the reply
                        // on.
                        view.onMaxInvestMoneyLoaded(json);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed(error);
                    }
                });
    }

    /**
     * Sets the start-of-sale reminder of the project, or cancels it when it is set
     * (remind_available "1"), then reloads the detail so the button shows the new state.
     */
    public void toggleRemind(final FinaceInfoDetailData detail) {
        // Anything but "1", null included, counts as not set, so the call sets the reminder, while
        // "1" cancels it. Example: remind_available "0" posts to setRemind.
        final boolean cancel = "1".equals(detail.getRemind_available());
        OldRequest.post(cancel ? "Mobile2/Xjh/cancelRemind" : "Mobile2/Xjh/setRemind",
                OldRequest.params("id", detail.getId(), "remind_id", detail.getRemind_id()),
                BaseJson.class, new OldRequest.Callback<BaseJson>() {
                    @Override
                    public void onSuccess(BaseJson json) {
                        // On success, the detail is fetched again through loadDetail with the same
                        // id, so the new remind state comes from the server rather than being
                        // flipped locally. A refusal only toasts its message, leaving the detail
                        // as it was.
                        if (json != null && "1".equals(json.getBoolen())) {
                            ToastUtils.show(activity, cancel ? "已取消提醒" : "已设置提醒");
                            loadDetail(detail.getId());
                        } else if (json != null && json.getMessage() != null) {
                            ToastUtils.show(activity, json.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        failed(error);
                    }
                });
    }
}
