package com.galrorel.router.routerlib.rule;

/**
 * The activity a route opens, named by its full class name.
 */
public class RouteTarget {

    private final String className;

    public RouteTarget(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
