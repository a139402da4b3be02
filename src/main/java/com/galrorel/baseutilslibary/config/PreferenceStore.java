/*
 * Wraps one private SharedPreferences file, chosen by name at construction, and reads int values
 * from it. It returns the caller's default when the key is missing.
 */
package com.galrorel.baseutilslibary.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置信息类
 */
public class PreferenceStore {

    private SharedPreferences prefs;
    private final static String tag = PreferenceStore.class.getSimpleName();

    public PreferenceStore(Context context, String preferenceName) {
        prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }


    /**
     * 获取sharedPrefrence存储的int值
     * 
     * @param key 获取键
     * @param defaultValue 默认值
     * @return 获取到的键值
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }


}
