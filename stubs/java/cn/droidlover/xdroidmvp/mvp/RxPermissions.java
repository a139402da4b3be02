// Stand-in for the runtime-permission helper that XDroidMvp screens hand out through
// getRxPermissions(): b(permissions) asks for the permissions that are not yet granted and emits
// one item, true when all of them are granted, then completes.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final int BASE_REQUEST_CODE = 0x4a00;

    private final Activity activity;
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextCode = 0;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean a(String permission) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> b(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (!a(p)) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> subject = PublishSubject.create();
                int code;
                synchronized (pending) {
                    code = BASE_REQUEST_CODE + (nextCode++ & 0xff);
                    pending.put(code, subject);
                }
                // The answer reaches the subscriber only when the activity passes its permission
                // result on through a(requestCode, permissions, grantResults); the RxPermissions
                // library instead asks through its own headless fragment and needs no such
                // forwarding.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), code);
                return subject;
            }
        });
    }

    /** Hands a permission result from the activity on to the waiting request. */
    public boolean a(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> subject;
        synchronized (pending) {
            subject = pending.remove(requestCode);
        }
        if (subject == null) {
            return false;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
        return true;
    }
}
