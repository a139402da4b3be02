package com.renvetor.atourong.db;

import android.content.Context;

/**
 * The event tracker under the name some screens use.
 */
public class EventRecorder extends EventTracker {

    public EventRecorder(Context context) {
        super(context);
    }
}
