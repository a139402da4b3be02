/*
 * Lazily builds one NBSAppAgent set up with location service, logging and the channel id read from
 * the application context, then returns that cached agent on later calls.
 */
package com.galrorel.common.utils;

import com.networkbench.agent.impl.NBSAppAgent;
import com.galrorel.common.base.BaseAtrApplication;

public class AnalyticsAgentHolder {
    public static NBSAppAgent agent;

    public static NBSAppAgent getAgent() {
        if (null == agent) {
            agent = NBSAppAgent.setLicenseKey("YOUR_LICENSE_KEY")
                    .withLocationServiceEnabled(true)
                    .enableLogging(true)
                    .setChannelID(ChannelUtils.getChannelId(BaseAtrApplication.getContext()));
        }

        return agent;
    }
}
