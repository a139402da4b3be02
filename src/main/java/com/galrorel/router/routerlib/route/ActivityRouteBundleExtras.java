package com.galrorel.router.routerlib.route;

import android.os.Bundle;

/**
 * What a route carries to the activity it opens: extras, intent flags and a request code
 * (-1 for none).
 */
public class ActivityRouteBundleExtras {

    private final Bundle extras = new Bundle();
    private int flags;
    private int requestCode = -1;

    public Bundle getExtras() {
        return extras;
    }

    public void addExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
    }

    public int getFlags() {
        return flags;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
