// Stand-in for the networkbench APM agent: method tracing hooks, which do nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
}
