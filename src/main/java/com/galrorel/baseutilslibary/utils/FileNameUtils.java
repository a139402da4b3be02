package com.galrorel.baseutilslibary.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * File name helpers.
 */
public class FileNameUtils {

    private FileNameUtils() {
    }

    /** Percent-encodes a file name (UTF-8) so it can travel in a URL or form field. */
    public static class Encoder {

        private Encoder() {
        }

        public static String encode(String name) {
            if (name == null) {
                return null;
            }
            try {
                return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                return name;
            }
        }
    }
}
