/*
 * Draws spanned text in the app's blue-one color with no underline, resolving the color through
 * the given context each time it is drawn.
 */
package com.galrorel.account.activity;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.galrorel.account.R;

class NoUnderlineSpan extends UnderlineSpan {
    private Context context;

    NoUnderlineSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.common_txt_blue_one));
        ds.setUnderlineText(false);
    }
}
