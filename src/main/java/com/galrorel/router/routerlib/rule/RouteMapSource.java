package com.galrorel.router.routerlib.rule;

import java.util.Map;

/**
 * Supplies route rules: route uri ("skip://Name") to the activity it opens.
 */
public interface RouteMapSource {

    Map<String, RouteTarget> getRoutes();
}
