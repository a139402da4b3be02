package com.renvetor.atourong.bdpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps this device's push binding: the ids PushInfoHolder holds go to the "bdpush" preferences
 * (user_id, channel_id) with the bind flag is_bind = 1, so they outlast the process.
 */
public class PushRegistrar {

    private final Context context;

    public PushRegistrar(Context context) {
        this.context = context;
    }

    public void register() {
        PushInfoHolder holder = PushInfoHolder.getInstance();
        SharedPreferences preferences = context.getSharedPreferences("bdpush", Context.MODE_PRIVATE);
        preferences.edit()
                .putString("user_id", holder.getUserId())
                .putString("channel_id", holder.getChannelId())
                .putInt("is_bind", 1)
                .apply();
    }
}
