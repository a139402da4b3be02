/*
 * Adds the app version and device id as query parameters, joined with ? or & as needed, and
 * prefixes a fixed base address when the result is not a network URL.
 */
package com.galrorel.common.utils;

import android.content.Context;

public class UrlBuilder {
    public static String buildUrl(String originUrl, Context context) {
        String version = ChannelUtils.getAppVersion(context);
        String deviceId = ChannelUtils.getDeviceId(context);

        String result = originUrl + (originUrl.contains("?") ? "&" : "?") + "app_version=" + version + "&deviceId=" + deviceId;

        if (!StringUtils.isNetworkUrl(result)){
            result = "https://www.app-host.example/" + result;
        }
        return result;
    }
}
