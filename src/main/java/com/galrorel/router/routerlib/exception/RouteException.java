package com.galrorel.router.routerlib.exception;

/**
 * Raised when a route uri has no rule, or its rule names a class that cannot be loaded.
 */
public class RouteException extends RuntimeException {

    public RouteException(String message) {
        super(message);
    }

    public RouteException(String message, Throwable cause) {
        super(message, cause);
    }
}
