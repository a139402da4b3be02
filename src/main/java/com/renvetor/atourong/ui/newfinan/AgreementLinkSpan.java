/*
 * ClickableSpan for links in the agreement text. A tap opens the link's address in the shared web
 * screen, and the link is drawn without the underline that clickable spans normally get.
 */
package com.renvetor.atourong.ui.newfinan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galrorel.common.activity.MainWebActivity;

/**
 * A link in the agreement text: opens its page in the web screen, drawn without underline.
 */
public class AgreementLinkSpan extends ClickableSpan {

    private final Activity activity;
    private final String url;

    public AgreementLinkSpan(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, MainWebActivity.class);
        // The web screen reads the address to load from the "web_url" extra.
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and turns the underline on, so the underline can only be
        // turned off after it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
