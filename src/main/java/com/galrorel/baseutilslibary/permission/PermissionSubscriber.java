package com.galrorel.baseutilslibary.permission;

import rx.Subscriber;

/**
 * Subscriber for a permission request (RxPermissions: one Boolean, true when every permission
 * asked for is granted): tells the listener granted or denied.
 */
public class PermissionSubscriber extends Subscriber<Boolean> {

    public interface PermissionListener {
        void onGranted();

        void onDenied(String denyMsg);
    }

    /** The same listener under the other name the screens use. */
    public interface PermissionCallback extends PermissionListener {
    }

    private final PermissionListener listener;

    public PermissionSubscriber(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.onDenied(e == null ? "permission denied" : String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onNext(Boolean granted) {
        if (listener == null) {
            return;
        }
        if (granted != null && granted) {
            listener.onGranted();
        } else {
            listener.onDenied("permission denied");
        }
    }
}
