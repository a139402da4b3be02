package com.galrorel.common.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galrorel.common.net.ApiService;
import com.galrorel.common.model.BaseModel;
import com.galrorel.common.model.BindCardStateModel;
import com.galrorel.common.net.ProgressSubscriber;
import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.route.RouteBuilder;

import cn.droidlover.xdroidmvp.e.g;
import cn.droidlover.xdroidmvp.mvp.b_2;
import cn.droidlover.xdroidmvp.mvp.e;
import rx.Observable;

public class BindCardPresenter<T extends b_2> extends e<T> {

    public void loadBindCardState() {
        Observable observable = ApiService.getService().getBindCardState()
                .compose(g.c())
                .compose(g.d());
        g.a(b(), observable).subscribe(createBindCardSubscriber());
    }

    /** loadBindCardState under the name the account page calls it by. */
    public void checkBindCardState() {
        loadBindCardState();
    }

    /**
     * Subclasses override this to supply the subscriber for the state request;
     * BindCardStatePresenter does so for MainWebActivity.
     */
    protected ProgressSubscriber<BindCardStateModel> createBindCardSubscriber() {
        return null;
    }

    /**
     * bundle is final so the anonymous subscriber can capture it and pass it on as the extras of
     * the routed page.
     */
    public void checkBindCard(final Bundle bundle) {
        Observable observable = ApiService.getService().checkBindCard()
                .compose(g.c())
                .compose(g.d());
        g.a(b(), observable).subscribe(new ProgressSubscriber<BaseModel>(b(),false){

            @Override
            public void onSuccess(BaseModel baseModel) {
                handleCheckResult(baseModel);

            }

            public void handleCheckResult(BaseModel baseModel) {
               routeToGoClass(BindCardPresenter.this.b(),bundle);
            }
        });

    }

    /**
     * Returns without routing when the view is null, is neither an Activity nor a support
     * Fragment, has no intent, or carries no goClass extra.
     */
    public void routeToGoClass( b_2 activityOrFragment,Bundle bundle) {
        if (activityOrFragment == null) {
            return;
        }
        Activity activity = null;
        if (activityOrFragment instanceof Activity) {
            activity = (Activity) activityOrFragment;
        } else if (activityOrFragment instanceof Fragment) {
            activity = ((Fragment) activityOrFragment).getActivity();
        } else {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        String goClass;

        goClass=intent.getStringExtra("goClass");


        if (goClass == null) {
            return;
        }
        // keep only the simple class name when a qualified name was passed
        if (goClass.contains(".")) {
            String[] cls = goClass.split("[.]");
            goClass = cls[cls.length - 1];
        }
        boolean isClearTop = intent.getBooleanExtra("isClearTop", false);
        boolean isSingleTop = intent.getBooleanExtra("isSingleTop", false);

        // An empty goClass extra arrives here as "", which skips routing and leaves the extra in
        // place.
        if (!TextUtils.isEmpty(goClass)) {
            RouteBuilder builder = Router.from("skip://" + goClass).builder();
            if (isClearTop) {
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if (isSingleTop) {
                builder.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            builder.setExtras(bundle);
            builder.go(activity);
            // Removing the extra after navigating means a later successful check on the same
            // intent stops at the null test instead of opening the page again.
            intent.removeExtra("goClass");
        }
    }

    /** checkBindCard under the name the web page handler uses: on success, goes to goClass with bundle. */
    public void goProjectDetail(Bundle bundle) {
        checkBindCard(bundle);
    }

    /**
     * A further alias of loadBindCardState; it returns nothing, and the state arrives through the
     * subscriber from createBindCardSubscriber.
     */
    public void getBindCardState() {
        loadBindCardState();
    }
}
