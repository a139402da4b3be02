// Stand-in for the XDroidMvp library: the screen router. a(activity).a(target).a() starts target;
// extras, flags and a request code may be added before a().
package cn.droidlover.xdroidmvp.f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {

    private final Context from;
    private final Intent intent = new Intent();
    private Class<?> to;
    private int requestCode = -1;

    private a_2(Context from) {
        this.from = from;
    }

    public static a_2 a(Context from) {
        return new a_2(from);
    }

    public a_2 a(Class<?> to) {
        this.to = to;
        return this;
    }

    public a_2 a(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    public a_2 a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public a_2 b(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public a_2 a(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    /** Starts the target screen (for a result when a request code was given). */
    public void a() {
        if (from == null || to == null) {
            return;
        }
        intent.setClass(from, to);
        if (from instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                from.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
    }
}
