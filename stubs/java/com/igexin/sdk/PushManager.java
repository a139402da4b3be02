// Stand-in for the Getui push SDK's PushManager: keeps the initialisation and the bound alias in
// memory; nothing is registered with any push service.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** Binds the user alias; true when accepted. */
    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /** Unbinds the alias; true when accepted. */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** The bound alias, or null. */
    public String getAlias() {
        return alias;
    }
}
