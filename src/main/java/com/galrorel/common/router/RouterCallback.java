/*
 * Supplies the global route callback: it never intercepts a route, ignores opened and failed
 * routes, and only logs route exceptions, and even those only when AppDebug.isDebug() is true.
 */
package com.galrorel.common.router;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.galrorel.baseutilslibary.utils.debug.AppDebug;
import com.galrorel.router.routerlib.exception.RouteException;
import com.galrorel.router.routerlib.route.ActivityRouteBundleExtras;
import com.galrorel.router.routerlib.route.RouteCallback;

public class RouterCallback implements RouteCallback {
    private static final String TAG = "AppRouterCallback";

    @Override
    public boolean shouldIntercept(Uri uri, Context context, ActivityRouteBundleExtras activityRouteBundleExtras) {
        // Returning false lets every route proceed.
        return false;
    }

    @Override
    public void onRouteOpened(Uri uri, String s) {

    }

    @Override
    public void onRouteFailed(Uri uri, Exception e) {

    }

    @Override
    public void onRouteException(Uri uri, RouteException e) {
        // Outside debug mode a route exception passes silently.
        if(AppDebug.isDebug()){
            Log.d(TAG, e.getMessage());
        }
    }
}
