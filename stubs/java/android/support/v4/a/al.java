// Thin adapter under the shortened name the code uses for the support library's
// NotificationCompat.Builder: a(icon) small icon, a(title) content title, b(defaults) defaults,
// b(autoCancel), c(priority), a(remoteViews) custom content, a(pendingIntent) content intent,
// a() build.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

public class al {

    private final NotificationCompat.Builder builder;

    @SuppressWarnings("deprecation")
    public al(Context context) {
        builder = new NotificationCompat.Builder(context);
    }

    public al a(int smallIcon) {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public al a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public al b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public al b(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    public al b(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public al c(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public al a(RemoteViews views) {
        builder.setContent(views);
        return this;
    }

    public al a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
