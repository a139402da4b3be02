// Stand-in for the networkbench APM agent: marker interface of traced classes (no members).
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
