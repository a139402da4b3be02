// Stand-in for the networkbench APM agent: method tracing hooks, which do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void enterMethod(Object trace, String name, Object annotationParams) {
    }

    public static void exitMethod() {
    }
}
