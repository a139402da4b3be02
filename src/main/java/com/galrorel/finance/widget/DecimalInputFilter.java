/*
 * Limits edits of a text field to unsigned decimal text and returns "" to drop the typed text.
 * Only digits and dots pass. A lone dot may not be typed into an empty field or into text that
 * already holds a dot, and nothing but a dot may follow a lone "0". The text as it would read
 * after the edit is parsed, and the edit is refused when that value exceeds Integer.MAX_VALUE.
 */
package com.galrorel.finance.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    /**
     * Matches any run of digits and dots, including an empty one.
     */
    private Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String sourceStr = source.toString();
        String destStr = dest.toString();
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        } else {

            Matcher matcher = numberPattern.matcher(source);


            if (destStr.contains(".")) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (".".equals(sourceStr)) {
                        return "";
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (".".equals(sourceStr) && TextUtils.isEmpty(destStr)) {
                        return "";
                    }
                    // For example, with "0" in the field, typing "5" is refused so "05" never
                    // forms, while "." passes and gives "0.".
                    if ("0".equals(destStr) && !".".equals(sourceStr)) {
                        return "";
                    }
                }

            }
            CharSequence result = null;
            // Parses the text as it would read after the edit. Above Integer.MAX_VALUE
            // (2147483647), the replaced span is returned unchanged and the input is dropped.
            Double aDouble = Double.parseDouble(destStr.substring(0, dend) + sourceStr + destStr.substring(dend));
            if (aDouble > Integer.MAX_VALUE) {
                result = dest.subSequence(dstart, dend);
            } else {
                // On a plain insertion dstart equals dend, so the replaced span is empty and only
                // the typed text is returned.
                result = dest.subSequence(dstart, dend) + sourceStr;
            }
            return result;
        }
    }
}
