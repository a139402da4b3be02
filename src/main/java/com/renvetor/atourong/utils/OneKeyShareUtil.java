package com.renvetor.atourong.utils;

import android.app.Activity;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Share sheet of the old screens: title, text, link text and a picture file, reported to the
 * listener. Opens the new version's share panel.
 */
public class OneKeyShareUtil {

    private final com.galrorel.common.utils.OneKeyShareUtil share;

    public OneKeyShareUtil(Activity activity) {
        this.share = new com.galrorel.common.utils.OneKeyShareUtil(activity);
    }

    public void share(String title, String content, String linkText, String imagePath,
                      PlatformActionListener listener) {
        share.shareWithParams(content == null ? "" : content, title, imagePath, linkText, listener);
    }
}
