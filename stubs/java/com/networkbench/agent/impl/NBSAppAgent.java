// Stand-in for the networkbench (tingyun) APM agent: configuration and start calls are kept and
// do nothing; no tracing or upload takes place.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {

    private final String licenseKey;
    private boolean locationServiceEnabled;
    private boolean loggingEnabled;
    private String channelId;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        this.locationServiceEnabled = enabled;
        return this;
    }

    public NBSAppAgent enableLogging(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public NBSAppAgent setChannelID(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void start(Context context) {
    }

    public void startInApplication(Context context) {
    }

    public static void setLogging(int level) {
    }

    public static void setUserIdentifier(String userId) {
    }
}
