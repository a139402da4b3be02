/*
 * Static helpers for display text: masking names, padding and grouping money amounts, formatting
 * millisecond durations, colouring an inserted part of a string, splitting an amount across two
 * TextViews, and null or number checks. The empty checks treat the literal text "null" like an
 * empty string. The second half forwards to these under other names and adds a few small filters.
 */
package com.galrorel.common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.URLUtil;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Collection;

public class StringUtils {

    /**
     * 使用'*****'待替中间****
     *
     * @param str
     * @return String
     */
    public static String maskMiddle(String str) {
        // A null str throws here; length 0 or 1 is returned unchanged.
        int length = str.length();
        // 处理两位的用户名
        if (length == 2) {
            // "ab" becomes "a*": the last character is hidden too.
            String first = str.substring(0, 1);
            first = first.concat("*");
            str = first;
        } else if (length > 2) {
            StringBuilder nickname = new StringBuilder();
            nickname.append(str.charAt(0));
            // Keeps the first and last characters and stars the rest: "abcd" becomes "a**d".
            for (int i = 0; i < length - 2; i++) {
                nickname.append("*");
            }
            nickname.append(str.charAt(length - 1));
            str = nickname.toString();
        }
        return str;
    }

    /**
     * 对一个不规则的double数进行填充
     */
    public static String ensureTwoDecimals(String double_data) {
        int double_data_length = double_data.length();
        int dot = double_data.lastIndexOf(".");
        // Pads by looking at the text, not by parsing: "5" becomes "5.00", "5." becomes "5.00",
        // "5.1" becomes "5.10", and "5.123" stays as it is.
        if (dot == -1) {
            double_data = double_data + ".00";
        } else {
            if (dot == (double_data_length - 1)) {
                double_data = double_data + "00";
            } else if (dot == (double_data_length - 2)) {
                double_data = double_data + "0";
            }
        }
        return double_data;
    }

    /**
     * 转成时间————x天 hh:mm:ss
     */
    public static String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        // Milliseconds are truncated to whole seconds and then split: 90061000 gives second 1,
        // minute 1, hour 1 and day 1, printed as "1天 01:01:01".
        long s = duration / 1000;
        long second = s % 60;
        long minute = (s - second) / 60 % 60;
        long hour = ((s - second) / 60 - minute) / 60 % 24;
        long day = (((s - second) / 60 - minute) / 60 - hour) / 24;

        // Under a day no day part is printed: 3661000 gives "01:01:01".
        if (day > 0) {
            sb.append(day).append("天 ");
        }
        // Pads each part to two digits; a negative duration gives negative parts printed with a
        // leading zero, such as "0-5".
        String htxt = hour >= 10 ? ("" + hour) : ("0" + hour);
        String mtxt = minute >= 10 ? ("" + minute) : ("0" + minute);
        String stxt = second >= 10 ? ("" + second) : ("0" + second);
        sb.append(htxt).append(":").append(mtxt).append(":").append(stxt).append("");
        return sb.toString();
    }

    /**
     * 转成时间————x天 xx时xx分xx秒
     */
    public static String formatDurationChinese(long duration) {
        StringBuilder sb = new StringBuilder();
        // Same split as formatDuration; 90061000 prints "1天 01时01分01秒".
        long s = duration / 1000;
        long second = s % 60;
        long minute = (s - second) / 60 % 60;
        long hour = ((s - second) / 60 - minute) / 60 % 24;
        long day = (((s - second) / 60 - minute) / 60 - hour) / 24;

        if (day > 0) {
            sb.append(day).append("天 ");
        }
        String htxt = hour >= 10 ? ("" + hour) : ("0" + hour);
        String mtxt = minute >= 10 ? ("" + minute) : ("0" + minute);
        String stxt = second >= 10 ? ("" + second) : ("0" + second);
        sb.append(htxt).append("时").append(mtxt).append("分").append(stxt).append("秒");
        return sb.toString();
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        boolean result = false;
        if (collection == null || collection.isEmpty()) {
            result = true;
        }
        return result;
    }

    /**
     * 判断字符串是否是空值
     */
    public static boolean isEmptyOrNull(String str) {
        // TextUtils.isEmpty covers null and ""; the four-letter text "null" also counts as empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }
    /**
     * 判断字符串是否是链接
     */
    public static boolean isNetworkUrl(String url) {
        // Delegates to URLUtil.isNetworkUrl, which accepts http and https URLs.
        return URLUtil.isNetworkUrl(url)  ;
    }

    /**
     * 格式化小数点
     *
     * @param amount
     * @return
     */
    public static String formatDecimal(float amount) {
        // Always two decimals and at least one integer digit: 0.5f gives "0.50", using the default
        // locale's separator and DecimalFormat's half-even rounding.
        DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(amount);
    }

    /**
     * 空字符串转"--"
     *
     * @param str
     * @return
     */
    public static String emptyToDash(String str) {
        return isEmptyOrNull(str) ? "--" : str;
    }

    /**
     * 是否是浮点型
     *
     * @param str
     * @return
     */
    public static boolean isFloat(String str) {
        boolean result = false;
        try {
            // Any parse failure, null included, ends as false; Float.parseFloat also accepts forms
            // such as "1e3" or "NaN".
            Float.parseFloat(str);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 是否是整型
     */
    public static boolean isInteger(String str) {
        boolean result = false;
        try {
            // Null, decimals and text outside the int range all give false.
            Integer.parseInt(str);
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 给文字做部分变色
     *
     * @param str
     * @param percentStr
     * @param color
     * @return
     */
    public static SpannableString colorizeInsert(String str, String percentStr, String color) {
        int length = str.length();
        String percent = percentStr;
        // Inserts percentStr before the last character and colours exactly the inserted part:
        // "abc" with "12" gives "ab12c" with characters 2 to 3 coloured. An empty str throws, and
        // an unknown colour string makes Color.parseColor throw.
        String s = str.substring(0, length - 1) + percent + str.substring(length - 1);
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), length - 1, s.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 判定是否是大于0的数字
     */
    public static boolean isPositiveNumber(String str) {
        boolean positive = false;
        if (str != null && !str.equals("")) {
            // Thousands commas are removed first: "1,200.5" is positive, while "0" and "-3" are
            // not.
            str = str.replace(",", "");
            positive = isFloat(str) && Float.valueOf(str) > 0;
        }
        return positive;
    }

    /**
     * 千分位格式化
     */
    public static String formatThousands(String str) {
        DecimalFormat tddf;
        // The decimal places follow the input, up to two: "1234.5" gives "1,234.5" and "1234.567"
        // gives "1,234.57"; a leading dot as in ".5" fails the > 0 test and takes two places,
        // giving "0.50".
        if (str.indexOf(".") > 0) {
            if (str.length() - str.indexOf(".") - 1 == 0) {
                tddf = new DecimalFormat("###,##0.");
            } else if (str.length() - str.indexOf(".") - 1 == 1) {
                tddf = new DecimalFormat("###,##0.0");
            } else {
                tddf = new DecimalFormat("###,##0.00");
            }
        } else {
            tddf = new DecimalFormat("###,##0.00");
        }
        // Unparsable text formats as 0 with the chosen pattern, such as "0.00"; a null str has
        // already thrown at indexOf.
        double d = 0;
        try {
            d = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return tddf.format(d);
    }

    public static void splitIntoViews(String estimatePrjTotalEarning, TextView tvIntegerPart, TextView tvDecimalPart) {
        // "" shows "0" and ".00"; a null amount throws at split.
        if ("".equals(estimatePrjTotalEarning)) {
            tvIntegerPart.setText("0");
            tvDecimalPart.setText(".00");
        } else {
            // "12.5" shows "12" and ".5" unpadded; "12" and "12." both show ".00" because split
            // drops the trailing empty part; with two or more dots neither view is changed.
            String[] split = estimatePrjTotalEarning.split("\\.");
            if (split.length == 2) {
                tvIntegerPart.setText(split[0]);
                tvDecimalPart.setText("." + split[1]);
            } else if (split.length == 1) {
                tvIntegerPart.setText(split[0]);
                tvDecimalPart.setText(".00");
            }
        }
    }

    // The same checks and formats under the other names the screens call them by.

    public static boolean isEmpty(CharSequence str) {
        // Null is checked first so toString is never called on it.
        return str == null || isEmptyOrNull(str.toString());
    }

    public static boolean isBlank(String str) {
        return isEmptyOrNull(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmptyOrNull(str);
    }

    public static boolean hasValue(String str) {
        return !isEmptyOrNull(str);
    }

    public static boolean isListEmpty(Collection<?> collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isNumeric(String str) {
        return isFloat(str);
    }

    public static boolean isNumber(String str) {
        return isFloat(str);
    }

    public static boolean isPositiveAmount(String str) {
        return isPositiveNumber(str);
    }

    public static boolean isGreaterThanZero(String str) {
        return isPositiveNumber(str);
    }

    public static String formatMoney(String str) {
        return formatThousands(str);
    }

    public static String formatAmount(String str) {
        return formatThousands(str);
    }

    public static String formatCountDown(long duration) {
        return formatDuration(duration);
    }

    public static String formatCountdown(long duration) {
        return formatDuration(duration);
    }

    public static String formatName(String str) {
        return maskMiddle(str);
    }

    public static String toDisplayText(String str) {
        return emptyToDash(str);
    }

    public static void setNetAssetText(String amount, TextView tvIntegerPart, TextView tvDecimalPart) {
        splitIntoViews(amount, tvIntegerPart, tvDecimalPart);
    }

    public static void setSplitAmount(String amount, TextView tvIntegerPart, TextView tvDecimalPart) {
        splitIntoViews(amount, tvIntegerPart, tvDecimalPart);
    }

    /**
     * null becomes "", any other text is returned as it is.
     */
    public static String valueOrEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String safeString(String str) {
        return valueOrEmpty(str);
    }

    public static String safeText(String str) {
        return valueOrEmpty(str);
    }

    /**
     * Keeps only the Chinese characters (CJK unified ideographs) of str.
     */
    public static String filterChinese(String str) {
        if (str == null) {
            return "";
        }
        // Removes everything outside U+4E00 to U+9FA5, digits and Latin letters included.
        return str.replaceAll("[^\\u4E00-\\u9FA5]", "");
    }

    /**
     * A user name is 4 to 20 letters, digits, underscores or Chinese characters; anything else,
     * null included, is invalid.
     */
    public static boolean isInvalidUserName(CharSequence name) {
        // matches needs the whole text to fit: "ab_1" is valid, "abc" is too short and "a b c d"
        // fails on the spaces.
        return name == null || !name.toString().matches("^[A-Za-z0-9_\\u4E00-\\u9FA5]{4,20}$");
    }
}
