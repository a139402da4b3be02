// Stand-in for the XDroidMvp library: the small helpers (Kits-like). b_2.a_2: sizes (density,
// dp to px); b_2.b_3: emptiness checks; b_2.d: package and device facts (version code and name,
// the declared activities, a device id, whether this is the main process, whether the app is in
// the background, copying text to the clipboard).
package cn.droidlover.xdroidmvp.c;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class b_2 {

    /** Sizes. */
    public static class a_2 {
        /** Screen density (px per dp). */
        public static float a(Context context) {
            return context.getResources().getDisplayMetrics().density;
        }

        /** dp to px. */
        public static float a(Context context, float dp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        /** px to dp. */
        public static float b(Context context, float px) {
            return px / a(context);
        }

        /** dp to whole px, rounded. */
        public static int c(Context context, float dp) {
            return Math.round(a(context, dp));
        }

        /** sp to px. */
        public static float d(Context context, float sp) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        }
    }

    /** Emptiness checks: true when null or empty. */
    public static class b_3 {
        public static boolean a(Collection<?> c) {
            return c == null || c.isEmpty();
        }

        public static boolean a(Map<?, ?> m) {
            return m == null || m.isEmpty();
        }

        public static boolean a(Object[] array) {
            return array == null || array.length == 0;
        }

        public static boolean a(CharSequence s) {
            return s == null || s.length() == 0;
        }
    }

    /** Package and device facts. */
    public static class d {

        private static final String ID_PREFS = "XDroid_device";
        private static final String ID_KEY = "device_id";

        /** Version code of this app, 0 when unknown. */
        @SuppressWarnings("deprecation")
        public static int a(Context context) {
            PackageInfo info = info(context, 0);
            return info != null ? info.versionCode : 0;
        }

        /** Version name of this app, "" when unknown. */
        public static String b(Context context) {
            PackageInfo info = info(context, 0);
            return info != null && info.versionName != null ? info.versionName : "";
        }

        /** The activities this app declares (never null). */
        public static ActivityInfo[] c(Context context) {
            PackageInfo info = info(context, PackageManager.GET_ACTIVITIES);
            return info != null && info.activities != null ? info.activities : new ActivityInfo[0];
        }

        /**
         * A stable id of this device: the Android id, or else a random id made once and kept in
         * this app's preferences.
         */
        public static String d(Context context) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (RuntimeException ignored) {
                // no settings provider
            }
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(ID_PREFS, Context.MODE_PRIVATE);
            synchronized (d.class) {
                id = prefs.getString(ID_KEY, null);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString(ID_KEY, id).apply();
                }
            }
            return id;
        }

        /**
         * True when this runs in the app's main process (the one named after the package). Also
         * true when the process name can't be found.
         */
        public static boolean e(Context context) {
            String name = processName(context);
            return name == null || name.equals(context.getPackageName());
        }

        /** Name of the current process, or null when unknown. */
        public static String f(Context context) {
            return processName(context);
        }

        /**
         * True when the app is in the background: the top task belongs to another package.
         * False when that can't be told.
         */
        @SuppressWarnings("deprecation")
        public static boolean g(Context context) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> tasks = am != null ? am.getRunningTasks(1) : null;
                if (tasks != null && !tasks.isEmpty()) {
                    ComponentName top = tasks.get(0).topActivity;
                    return top != null && !top.getPackageName().equals(context.getPackageName());
                }
            } catch (RuntimeException ignored) {
                // no access to the task list
            }
            return false;
        }

        /** Copies text to the clipboard. */
        public static void a(Context context, String text) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        }

        private static PackageInfo info(Context context, int flags) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                return null;
            }
        }

        private static String processName(Context context) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procs = am != null ? am.getRunningAppProcesses() : null;
                if (procs != null) {
                    int pid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo p : procs) {
                        if (p.pid == pid) {
                            return p.processName;
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // no access to the process list
            }
            return null;
        }
    }
}
