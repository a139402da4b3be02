// Stand-in for the XDroidMvp library: the shared-preferences helper (one file per app).
// a(context) gives the instance. Getters and putters, as the library names them:
// a(key, boolean def) reads a boolean, a(key, Boolean value) stores one; b(key, String def) reads a
// string, a(key, String) stores one; b(key, int def) reads an int, a(key, int) stores one;
// b(key, long def) / a(key, long) likewise for longs; a(key, Object) stores a value by its kind
// (String, Integer, Long, Float, Boolean; anything else as its text); a(key) removes; b() clears; c(key) tells
// whether the key is set.
package cn.droidlover.xdroidmvp.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {

    public static final String FILE_NAME = "XDroid_config";

    private static a_2 instance;

    private final SharedPreferences prefs;

    private a_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        synchronized (a_2.class) {
            if (instance == null) {
                instance = new a_2(context);
            }
            return instance;
        }
    }

    public void a(String key) {
        prefs.edit().remove(key).apply();
    }

    public void b() {
        prefs.edit().clear().apply();
    }

    public boolean c(String key) {
        return prefs.contains(key);
    }

    public void a(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String b(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void a(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int b(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void a(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long b(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void a(String key, Boolean value) {
        prefs.edit().putBoolean(key, value != null && value).apply();
    }

    public void a(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public boolean a(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
