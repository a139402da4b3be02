package com.renvetor.atourong.ui.more;

import android.view.View;

/**
 * Back of the Xinbake screen: back in the page, or closes the screen.
 */
public class XinbakeBackListener implements View.OnClickListener {

    private final XinbakeActivity activity;

    public XinbakeBackListener(XinbakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
