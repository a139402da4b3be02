package com.galrorel.router.routerlib.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galrorel.router.routerlib.Router;
import com.galrorel.router.routerlib.exception.RouteException;
import com.galrorel.router.routerlib.rule.RouteTarget;

/**
 * One activity route: the uri, and the extras, flags and request code it carries. The methods
 * create(), build(), request() and their like return the same builder, so callers may name the
 * step as they please. go, navigate, start and launch start the activity; their boolean asks to
 * finish the calling activity afterwards.
 */
public class RouteBuilder {

    private final String url;
    private final ActivityRouteBundleExtras extras = new ActivityRouteBundleExtras();

    public RouteBuilder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public ActivityRouteBundleExtras getExtras() {
        return extras;
    }

    // The activity-route step, under each name the callers use.

    public RouteBuilder create() {
        return this;
    }

    public RouteBuilder build() {
        return this;
    }

    public RouteBuilder builder() {
        return this;
    }

    public RouteBuilder request() {
        return this;
    }

    public RouteBuilder newRequest() {
        return this;
    }

    public RouteBuilder route() {
        return this;
    }

    public RouteBuilder prepare() {
        return this;
    }

    public RouteBuilder withDefaults() {
        return this;
    }

    // Extras.

    public RouteBuilder with(Bundle bundle) {
        extras.addExtras(bundle);
        return this;
    }

    public RouteBuilder withBundle(Bundle bundle) {
        return with(bundle);
    }

    public RouteBuilder withExtras(Bundle bundle) {
        return with(bundle);
    }

    public RouteBuilder putExtras(Bundle bundle) {
        return with(bundle);
    }

    public RouteBuilder setExtras(Bundle bundle) {
        return with(bundle);
    }

    // Intent flags.

    public RouteBuilder addFlags(int flags) {
        extras.addFlags(flags);
        return this;
    }

    public RouteBuilder withFlags(int flags) {
        return addFlags(flags);
    }

    // Request code: the activity is started for a result when the context is an Activity.

    public RouteBuilder requestCode(int requestCode) {
        extras.setRequestCode(requestCode);
        return this;
    }

    public RouteBuilder withRequestCode(int requestCode) {
        return requestCode(requestCode);
    }

    // Starting.

    public void go(Context context) {
        open(context, false);
    }

    public void go(Context context, boolean finishCurrent) {
        open(context, finishCurrent);
    }

    public void navigate(Context context) {
        open(context, false);
    }

    public void navigate(Context context, boolean finishCurrent) {
        open(context, finishCurrent);
    }

    public void navigateAndFinish(Context context, boolean finishCurrent) {
        open(context, finishCurrent);
    }

    public void navigateWithFlag(Context context, boolean finishCurrent) {
        open(context, finishCurrent);
    }

    public void start(Context context) {
        open(context, false);
    }

    public void launch(Context context, boolean finishCurrent) {
        open(context, finishCurrent);
    }

    /**
     * Resolves the uri and starts its activity. Returns false when there is no rule, the callback
     * intercepts, or the start fails; the global callback is told which.
     */
    public boolean open(Context context, boolean finishCurrent) {
        Uri uri = Uri.parse(url == null ? "" : url);
        RouteCallback callback = Router.getGlobalCallback();
        Class<?> targetClass;
        try {
            RouteTarget target = Router.findTarget(url);
            if (target == null) {
                throw new RouteException("No route for " + url);
            }
            try {
                targetClass = Class.forName(target.getClassName());
            } catch (ClassNotFoundException e) {
                throw new RouteException("Route " + url + " names a missing class "
                        + target.getClassName(), e);
            }
        } catch (RouteException e) {
            if (callback != null) {
                callback.onRouteException(uri, e);
            }
            return false;
        }
        if (callback != null && callback.shouldIntercept(uri, context, extras)) {
            return false;
        }
        try {
            Intent intent = new Intent(context, targetClass);
            intent.putExtras(extras.getExtras());
            intent.addFlags(extras.getFlags());
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (extras.getRequestCode() >= 0) {
                    activity.startActivityForResult(intent, extras.getRequestCode());
                } else {
                    activity.startActivity(intent);
                }
                if (finishCurrent) {
                    activity.finish();
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onRouteFailed(uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.onRouteOpened(uri, targetClass.getName());
        }
        return true;
    }
}
