/*
 * Holds one list of ManagedListeners per activity, made by the first getInstance call for that
 * activity; the static WeakHashMap lets the entry go once the activity is otherwise unreachable. A
 * listener is added only once, and notifyShowTip asks each one for its first-start tip.
 */
package com.renvetor.atourong.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, per screen, the ManagedListeners registered for it, so the parts of the page can reach
 * them without holding the screen.
 */
public class ListenerManager {

    private static final Map<Activity, ListenerManager> MANAGERS =
            new WeakHashMap<Activity, ListenerManager>();

    private final List<ManagedListener> listeners = new ArrayList<ManagedListener>();

    public static synchronized ListenerManager getInstance(Activity activity) {
        ListenerManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new ListenerManager();
            MANAGERS.put(activity, manager);
        }
        return manager;
    }

    public void register(ManagedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ManagedListener listener) {
        listeners.remove(listener);
    }

    public void notifyShowTip() {
        // Loops over a copy, so a listener that registers or unregisters during its call does not
        // break the loop.
        for (ManagedListener l : new ArrayList<ManagedListener>(listeners)) {
            l.showFirstStartTip();
        }
    }
}
