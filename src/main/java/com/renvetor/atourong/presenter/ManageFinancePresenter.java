/*
 * Loads and saves investment-preference data and loads the bonus icon for ManageFinanceFragment.
 * The preference calls go through ApiService and the bonus call through FinanceApiProvider. Each
 * loaded result is passed to one method on b()'s result. The two preference loads pass true as the
 * subscriber's second argument, where the save and bonus calls pass false.
 */
package com.renvetor.atourong.presenter;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.common.model.PreferenceResultModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.model.FinanceBonusModel;
import com.renvetor.atourong.fragment.ManageFinanceFragment;

import java.util.Map;

public class ManageFinancePresenter extends e<ManageFinanceFragment> {

    /**
     * 获取投资偏好结果
     */
    public void loadPreferenceResult() {
        // On success the preference result goes to handlePreferenceResult; errors are left to
        // ProgressSubscriber's defaults.
        ApiService.getDefaultService().getPreferenceResult()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<PreferenceResultModel>(b(), true) {
                    @Override
                    public void onSuccess(PreferenceResultModel response) {
                        ManageFinancePresenter.this.b().handlePreferenceResult(response);
                    }
                });
    }


    /**
     * 获取偏好详情投资界面
     */
    public void loadInvestPreference(int isEdit) {
        // isEdit is an int forwarded as it is to getInvestPreference; this method does not check
        // its value.
        ApiService.getDefaultService().getInvestPreference(isEdit)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<InvestPreferenceModel>(b(), true) {
                    @Override
                    public void onSuccess(InvestPreferenceModel response) {
                        ManageFinancePresenter.this.b().showInvestPreference(response);
                    }
                });
    }

    /**
     * 保存投资偏好选择
     */
    public void savePreference(Map<String, Integer> map) {
        // The map is sent as given and the save result is ignored, so no confirmation reaches
        // b()'s result from here; loadPreferenceResult would have to be called again to show the
        // saved state.
        ApiService.getDefaultService().savePreference(map)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<BaseModel>(b(), false) {
                    @Override
                    public void onSuccess(BaseModel response) {
                    }
                });
    }

    public void loadBonus() {
        // This uses FinanceApiProvider rather than ApiService, so the bonus comes from the finance
        // module's service, and its result goes to showBonusIcon.
        FinanceApiProvider.getDefaultService().getBonus()
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber<FinanceBonusModel>(b(), false) {
                    @Override
                    public void onSuccess(FinanceBonusModel response) {
                        ManageFinancePresenter.this.b().showBonusIcon(response);
                    }
                });
    }
}
