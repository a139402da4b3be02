package com.galrorel.baseutilslibary.permission;

import rx.Observer;

/**
 * Observer for a permission request (one Boolean, true when every permission asked for is
 * granted): tells the callback granted or denied.
 */
public class PermissionObserver implements Observer<Boolean> {

    public interface Callback {
        void onGranted();

        void onDenied(String denyMsg);
    }

    private final Callback callback;

    public PermissionObserver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onDenied(e == null ? "permission denied" : String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onNext(Boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted != null && granted) {
            callback.onGranted();
        } else {
            callback.onDenied("permission denied");
        }
    }
}
