/*
 * Requests the GtFirst data and leaves its display to subclasses through the abstract showGtFirst.
 * The anonymous ProgressSubscriber overrides onNext and isViewActive to pass the model to
 * showGtFirst. Its onSuccess goes to handleError, whose body is empty.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.bean.GtFirstModel;
import com.galrorel.common.net.ProgressSubscriber;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.b_2;
import cn.droidlover.xdroidmvp.mvp.e;

public abstract class GtFirstPresenter<V extends b_2> extends e<V> {


    public void loadGtFirst(){
        ApiService.getService().getGtFirst()
                .compose(g.c())
                .compose(g.d())
                .subscribe(new ProgressSubscriber<GtFirstModel>(b()){

                    @Override
                    public void isViewActive(GtFirstModel gtFirstModel) {
                        handleGtFirst(gtFirstModel);
                    }

                    @Override
                    public void onSuccess(GtFirstModel gtFirstModel) {
                        handleError(gtFirstModel);

                    }

                    // Overriding onNext hands each emitted model to showGtFirst directly, without
                    // calling the superclass onNext.
                    @Override
                    public void onNext(GtFirstModel gtFirstModel) {
                        handleGtFirst(gtFirstModel);
                    }

                    public void handleGtFirst(GtFirstModel gtFirstModel) {
                        GtFirstPresenter.this.showGtFirst(gtFirstModel);
                    }

                    public void handleError(GtFirstModel gtFirstModel) {
                    }
                });
    }
    /**
     * Implementations receive the model from the subscriber callbacks above and decide how to
     * present it.
     */
    public abstract void showGtFirst(GtFirstModel gtFirstModel);

}
