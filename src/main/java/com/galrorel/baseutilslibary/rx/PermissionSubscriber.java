package com.galrorel.baseutilslibary.rx;

import rx.Subscriber;

/**
 * Receives the answer of a runtime permission request (getRxPermissions().b(permissions), which
 * emits true when every permission asked for is granted) and hands it to the callback.
 */
public class PermissionSubscriber extends Subscriber<Boolean> {

    public interface PermissionCallback {
        void onGranted();

        /**
         * @param permissionName the request answers only granted or not, so this is "".
         */
        void onDenied(String permissionName);
    }

    private final PermissionCallback callback;

    public PermissionSubscriber(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted != null && granted) {
            callback.onGranted();
        } else {
            callback.onDenied("");
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A request that fails counts as refused.
     */
    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onDenied("");
        }
    }
}
