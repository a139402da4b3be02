package com.galrorel.router.routerlib.route;

import android.content.Context;
import android.net.Uri;

import com.galrorel.router.routerlib.exception.RouteException;

/**
 * Told about every route: asked first whether to stop it, then told whether it opened.
 */
public interface RouteCallback {

    /** Returns true to stop the route before anything is started. */
    boolean shouldIntercept(Uri uri, Context context, ActivityRouteBundleExtras extras);

    /** The activity named by className was started for uri. */
    void onRouteOpened(Uri uri, String className);

    /** Starting the activity failed. */
    void onRouteFailed(Uri uri, Exception e);

    /** No usable rule for uri. */
    void onRouteException(Uri uri, RouteException e);
}
