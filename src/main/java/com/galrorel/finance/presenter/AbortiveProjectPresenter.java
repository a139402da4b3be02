/*
 * Loads abortive-project lists for AbortiveProjectActivity from FinanceApiProvider's default
 * service. Both loaders send the same four strings through the same chain of g.c(), g.d() and the
 * bindToLifecycle transformer from b(). Both then hand the resulting
 * ManageFinanceListInfoItemJsonModel to showProjectList. The activity therefore gets the same
 * callback whichever endpoint answered.
 */
package com.galrorel.finance.presenter;

import cn.droidlover.xdroidmvp.e.b_2;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.e;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.finance.FinanceApiProvider;
import com.galrorel.finance.activity.AbortiveProjectActivity;
import com.galrorel.finance.model.ManageFinanceListInfoItemJsonModel;

public class AbortiveProjectPresenter extends e<AbortiveProjectActivity> {

    /**
     * The four strings go to getAbortiveProjectList in the order received, and nothing here checks
     * them for null or empty values.
     */
    public void loadAbortiveProjects(String stage, String redGoLX, String pageSize, String prjId) {
        FinanceApiProvider.getDefaultService().getAbortiveProjectList(stage, redGoLX, pageSize, prjId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((ManageFinanceListInfoItemJsonModel) baseModel);
                    }

                    public void handleResult(ManageFinanceListInfoItemJsonModel model) {
                        AbortiveProjectPresenter.this.b().showProjectList(model);
                    }
                });
    }

    /**
     * This differs from loadAbortiveProjects only in calling getSecondaryAbortiveProjectList. The
     * cast in onSuccess assumes that endpoint also yields a ManageFinanceListInfoItemJsonModel;
     * any other b_2 subtype throws ClassCastException.
     */
    public void loadSecondaryAbortiveProjects(String stage, String redGoLX, String pageSize, String prjId) {
        FinanceApiProvider.getDefaultService().getSecondaryAbortiveProjectList(stage, redGoLX, pageSize, prjId)
                .compose(g.c())
                .compose(g.d())
                .compose(b().bindToLifecycle())
                .subscribe(new ProgressSubscriber(b()) {
                    @Override
                    public void onSuccess(b_2 baseModel) {
                        handleResult((ManageFinanceListInfoItemJsonModel) baseModel);
                    }

                    public void handleResult(ManageFinanceListInfoItemJsonModel model) {
                        AbortiveProjectPresenter.this.b().showProjectList(model);
                    }
                });
    }

}
