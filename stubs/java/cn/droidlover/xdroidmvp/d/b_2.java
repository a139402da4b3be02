// Stand-in for the XDroidMvp library: the log helper (XLog-like), writing to android.util.Log
// under the tag "XDroid" unless a tag is given.
package cn.droidlover.xdroidmvp.d;

import android.util.Log;

public class b_2 {

    public static final String TAG = "XDroid";

    /** Debug line: tag, message, then any extra values. */
    public static void a(String tag, String msg, Object... args) {
        Log.d(tag != null ? tag : TAG, join(msg, args));
    }

    /** Line at the given android.util.Log priority. */
    public static void a(int priority, String tag, String msg) {
        Log.println(priority, tag != null ? tag : TAG, String.valueOf(msg));
    }

    /** Debug line under the default tag: message, then any extra values. */
    public static void b(String msg, Object... args) {
        Log.d(TAG, join(msg, args));
    }

    /** Error line. */
    public static void c(String msg, Object... args) {
        Log.e(TAG, join(msg, args));
    }

    private static String join(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        if (args != null) {
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
        }
        return sb.toString();
    }
}
