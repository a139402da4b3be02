/*
 * Answers the Xinbake page's file input. It parks a bridge callback on the screen and opens the
 * image picker under request code 102, so the pick comes back through the screen's activity
 * result.
 */
package com.renvetor.atourong.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets the Xinbake page pick a picture: the file chooser opens the gallery (request 102) and the
 * screen answers the page's callback.
 */
public class XinbakeChromeClient extends WebChromeClient {

    private final XinbakeActivity activity;

    public XinbakeChromeClient(XinbakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Bridges the single Uri the screen reports to the Uri[] the WebView expects; a null
        // value, as from a cancelled pick, is passed on as null so the page's input is released.
        activity.filePathCallback = new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                filePathCallback.onReceiveValue(value == null ? null : new Uri[]{value});
            }
        };
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 102);
        // Returning true tells the WebView the chooser is handled here, so the page waits until
        // the bridge above is called.
        return true;
    }
}
