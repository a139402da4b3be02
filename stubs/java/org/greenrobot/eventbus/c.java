// Thin adapter under the shortened name the code uses for EventBus: c.a() is the default bus;
// c(event) posts to EventBus.getDefault(); a(subscriber) / b(subscriber) register / unregister.
package org.greenrobot.eventbus;

public class c {

    private static final c DEFAULT = new c();

    public static c a() {
        return DEFAULT;
    }

    public void c(Object event) {
        EventBus.getDefault().post(event);
    }

    public void a(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void b(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
