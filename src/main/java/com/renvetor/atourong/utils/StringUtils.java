package com.renvetor.atourong.utils;

import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Text helpers of the old version screens.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** True for a plain decimal number such as "12", "-3" or "12.50". */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        return str.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** True for digits only (a count or page number). */
    public static boolean isNumber(String str) {
        if (isEmpty(str)) {
            return false;
        }
        return str.trim().matches("\\d+");
    }

    /** True when the text is a number above zero ("0", "0.00" and text are not). */
    public static boolean isPositive(String str) {
        if (!isNumeric(str)) {
            return false;
        }
        return new BigDecimal(str.trim()).signum() > 0;
    }

    /** The text, or "" for null. */
    public static String safeText(String str) {
        return str == null ? "" : str;
    }

    /** An amount with thousands separators and two decimals; other text comes back as it is. */
    public static String formatMoney(String money) {
        if (!isNumeric(money)) {
            return safeText(money);
        }
        return new DecimalFormat("#,##0.00").format(new BigDecimal(money.trim()));
    }

    /** A user name with its middle hidden: "zhangsan" gives "zh****an". */
    public static String formatUserName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        if (name.length() <= 2) {
            return name.charAt(0) + "*";
        }
        int keep = name.length() > 4 ? 2 : 1;
        StringBuilder sb = new StringBuilder(name.substring(0, keep));
        for (int i = keep; i < name.length() - keep; i++) {
            sb.append('*');
        }
        sb.append(name.substring(name.length() - keep));
        return sb.toString();
    }

    /** The text with every occurrence of part shown in the colour (e.g. "#10A0EB"). */
    public static Spanned highlight(String text, String part, String color) {
        String source = Html.escapeHtml(safeText(text));
        if (!isEmpty(part)) {
            String p = Html.escapeHtml(part);
            source = source.replace(p, "<font color=\"" + color + "\">" + p + "</font>");
        }
        return Html.fromHtml(source);
    }
}
