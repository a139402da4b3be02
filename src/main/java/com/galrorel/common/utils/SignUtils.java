package com.galrorel.common.utils;

import com.galrorel.baseutilslibary.utils.EncryptUtils;

/**
 * Request signatures: the MD5 of the text (lower-case hex).
 */
public class SignUtils {

    private SignUtils() {
    }

    public static String sign(String text) {
        return EncryptUtils.encrypt(text);
    }
}
