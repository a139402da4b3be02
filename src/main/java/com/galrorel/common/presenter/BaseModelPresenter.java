/*
 * Sends a bank id to a service picked by key, through loadBankData or loadBankTestData, and
 * reports the outcome to a view that implements EventPresenter. Both fetch methods compose the
 * call with two transformers from g and pass it through g.a with the object b() returns. They then
 * subscribe a ProgressSubscriber that forwards the BaseModel to onBaseModel on success and calls
 * onRequestFinish from onFinish, including after an error. A view that is not an EventPresenter
 * still sends the request but receives neither callback. The two upload methods pass their
 * arguments straight through.
 */
package com.galrorel.common.presenter;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.net.ProgressSubscriber;

import cn.droidlover.xdroidmvp.e.d;
import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.b_2;
import cn.droidlover.xdroidmvp.mvp.e;
import rx.Observable;

/**
 * V is left open so any view type can use this presenter; the EventPresenter callbacks are reached
 * through instanceof checks rather than through the type bound.
 */
public class BaseModelPresenter<V extends b_2> extends e<V> {




    public void fetchData(String apiServiceKey ,String bankId) {
        // The key chooses which ApiService instance handles the call, and the second argument is
        // the fixed string "test".
        Observable observable = ApiService.getServiceByKey(apiServiceKey).loadBankData(bankId, "test")
                .compose(g.c())
                .compose(g.d());


        // If g.a throws IllegalStateException, the trace is printed and the chain composed above
        // is subscribed without that step, so the request still goes out.
        try {
            observable=g.a(b(), observable);
        }catch (IllegalStateException ex){
            ex.printStackTrace();
        }
        observable.subscribe(new ProgressSubscriber<BaseModel>(b(),false){

            @Override
            public void onSuccess(BaseModel baseModel) {
                handleBaseModel(baseModel);
            }

           public void handleBaseModel(BaseModel baseModel) {
                if(BaseModelPresenter.this.b() instanceof EventPresenter) {
                    ((EventPresenter) BaseModelPresenter.this.b()).onBaseModel(baseModel);
                }
            }

            // onFinish is called explicitly after the superclass error handling, so a failed
            // request also reaches onRequestFinish on an EventPresenter view.
            @Override
            protected void onError(d error) {
                super.onError(error);
                onFinish();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if(BaseModelPresenter.this.b() instanceof EventPresenter){
                    ((EventPresenter) BaseModelPresenter.this.b()).onRequestFinish();
                }
            }

        });
    }

    public void fetchTestData(String apiServiceKey, String bankId) {
        Observable observable = ApiService.getServiceByKey(apiServiceKey).loadBankTestData(bankId, "test")
                .compose(g.c())
                .compose(g.d());


        try {
            observable=g.a(b(), observable);
        }catch (IllegalStateException ex){
            ex.printStackTrace();
        }
        observable.subscribe(new ProgressSubscriber<BaseModel>(b(),false){

            @Override
            public void onSuccess(BaseModel baseModel) {
                handleBaseModel(baseModel);
            }

            // Unlike fetchData, error models here go to handleError, whose body is empty, and the
            // superclass showError is not called.
            @Override
            protected void showError(BaseModel baseModel) {
                handleError(baseModel);
            }

           public void handleBaseModel(BaseModel baseModel) {
                if(BaseModelPresenter.this.b() instanceof EventPresenter) {
                    ((EventPresenter) BaseModelPresenter.this.b()).onBaseModel(baseModel);
                }
            }

            public void handleError(BaseModel baseModel) {

            }

            @Override
            protected void onError(d error) {
                super.onError(error);
                onFinish();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if(BaseModelPresenter.this.b() instanceof EventPresenter){
                    ((EventPresenter) BaseModelPresenter.this.b()).onRequestFinish();
                }
            }

        });
    }

    /** Uploads tracked events (json) to the log host at baseUrl: fetchData under its caller's name. */
    public void uploadEventLog(String baseUrl, String json) {
        // baseUrl becomes the service key and json becomes the bankId argument of loadBankData.
        fetchData(baseUrl, json);
    }

    /** Uploads tracked events (json) to the test log host: fetchTestData under its caller's name. */
    public void uploadEventLogToTest(String baseUrl, String json) {
        // Same argument mapping as uploadEventLog, but through fetchTestData and loadBankTestData.
        fetchTestData(baseUrl, json);
    }
}
