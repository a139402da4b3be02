package com.galrorel.router.routerlib;

import com.galrorel.router.routerlib.route.RouteBuilder;
import com.galrorel.router.routerlib.route.RouteCallback;
import com.galrorel.router.routerlib.rule.RouteMapSource;
import com.galrorel.router.routerlib.rule.RouteTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens screens by route uri ("skip://SimpleName"). The rules come from the RouteMapSources added
 * with addRouteRules; they are read on the first route after a source is added. A route is built
 * with one of the entry points below, given extras, flags and a request code, and started with a
 * context: Router.build("skip://LoginActivity").create().with(bundle).requestCode(1).go(activity).
 */
public final class Router {

    private static final List<RouteMapSource> sources = new ArrayList<>();
    private static Map<String, RouteTarget> routes;
    private static RouteCallback globalCallback;

    private Router() {
    }

    public static synchronized void addRouteRules(RouteMapSource source) {
        if (source != null) {
            sources.add(source);
            routes = null;
        }
    }

    public static void setGlobalCallback(RouteCallback callback) {
        globalCallback = callback;
    }

    public static RouteCallback getGlobalCallback() {
        return globalCallback;
    }

    /**
     * The rule for url, matched on the whole text first and then without its query and fragment.
     * Null when none matches.
     */
    public static synchronized RouteTarget findTarget(String url) {
        if (url == null) {
            return null;
        }
        if (routes == null) {
            Map<String, RouteTarget> all = new HashMap<>();
            for (RouteMapSource source : sources) {
                Map<String, RouteTarget> map = source.getRoutes();
                if (map != null) {
                    all.putAll(map);
                }
            }
            routes = all;
        }
        RouteTarget target = routes.get(url);
        if (target == null) {
            int cut = url.length();
            int q = url.indexOf('?');
            if (q >= 0) {
                cut = q;
            }
            int h = url.indexOf('#');
            if (h >= 0 && h < cut) {
                cut = h;
            }
            String base = url.substring(0, cut);
            while (base.endsWith("/") && base.length() > 0 && !base.endsWith("://")) {
                base = base.substring(0, base.length() - 1);
            }
            target = routes.get(base);
        }
        return target;
    }

    public static RouteBuilder build(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder create(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder navigate(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder path(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder route(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder from(String url) {
        return new RouteBuilder(url);
    }

    public static RouteBuilder open(String url) {
        return new RouteBuilder(url);
    }
}
