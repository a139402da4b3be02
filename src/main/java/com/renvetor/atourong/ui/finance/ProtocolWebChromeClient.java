/*
 * Copies each title the web page reports into the activity's title view.
 */
package com.renvetor.atourong.ui.finance;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvetor.atourong.R;

/**
 * Shows the protocol page's own title in the screen's title bar.
 */
public class ProtocolWebChromeClient extends WebChromeClient {

    private final ManageFinanceXServiceProtocolActivity activity;

    public ProtocolWebChromeClient(ManageFinanceXServiceProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        TextView titleView = (TextView) activity.findViewById(R.id.fragment_title);
        // Skips null or empty titles and any text starting with "http", which is taken as an
        // address rather than a title, so the view keeps its previous text.
        if (titleView != null && title != null && title.length() > 0 && !title.startsWith("http")) {
            titleView.setText(title);
        }
    }
}
