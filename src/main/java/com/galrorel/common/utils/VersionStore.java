/*
 * Stores a ValueVersion's value and version strings in a private preferences file, applying the
 * edit asynchronously. Any exception, such as one from a null context or version, is swallowed,
 * and then nothing is saved.
 */
package com.galrorel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrorel.common.bean.ValueVersion;

public class VersionStore {
    public static void saveVersion(Context context, ValueVersion version) {
        try {
            SharedPreferences store = context.getSharedPreferences("XML3R3M", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = store.edit();
            editor.putString("XML3R3MVALUE", version.value);
            editor.putString("XML3R3VERSION", version.version);
            editor.apply();
        } catch (Exception ex) {
            // ignore
        }
    }

}
