package com.renvetor.atourong;

import com.galrorel.baseutilslibary.AppFlags;
import com.galrorel.baseutilslibary.app.AppContext;
import com.galrorel.common.base.BaseAtrApplication;
import com.galrorel.common.db.DatabaseHelper;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;

import java.lang.reflect.Field;

/**
 * The app's own Application for tests. Robolectric makes a new Application for every test in one
 * JVM, where a phone starts a new process; the app's static state (the Application that AppUtils
 * keeps, the database helper's singleton, which refuses a second init, the shared login state, the
 * pending login redirect, the lists of open screens, the gesture lock's cached key file, the
 * helpers that keep the old Application's preferences or dialogs, the dialog queues, the API
 * services on its cookie store) is cleared first as a new process would have it.
 */
public class TestAtrApplication extends AtrApplication {

    @Override
    public void onCreate() {
        clear(DatabaseHelper.class, "instance", null);
        clear(GlobalState.class, "instance", null);
        clear(GlobalState.class, "current", null);
        clear(AppContext.class, "instance", null);
        clear(com.galrorel.common.utils.AppUtils.class, "context", this);
        clear(LockPatternUtils.class, "instanceRef", null);
        clear(LockPatternUtils.class, "gestureKeyFile", null);
        clear(LockPatternUtils.class, "hasPattern", false);
        clear(cn.droidlover.xdroidmvp.a.a_2.class, "instance", null);
        clear(com.galrorel.baseutilslibary.base.ActivityStack.class, "instance", null);
        clear(com.galrorel.baseutilslibary.base.ActivityStack.class, "activities", new java.util.LinkedList<android.app.Activity>());
        clear(com.galrorel.baseutilslibary.widget.popup.SingleLoginPopManager.class, "instance", null);
        clear(com.galrorel.common.utils.DialogQueueManager.class, "instance", null);
        for (String queue : new String[] {"queue10003", "queue10005", "queue10007"}) {
            clear(com.galrorel.common.utils.DialogQueueManager.class, queue, null);
        }
        clear(com.galrorel.common.utils.UpdateView.class, "instance", null);
        clear(com.galrorel.common.utils.DeviceAddView.class, "instance", null);
        clear(com.galrorel.common.utils.CommonView.class, "instance", null);
        clear(com.renvetor.atourong.notification.NotificationHelper.class, "instance", null);
        // the API services, built on the old Application's cookie store
        clear(com.galrorel.login.LoginApiFactory.class, "api", null);
        clear(com.galrorel.account.AccountApiProvider.class, "api", null);
        clear(com.galrorel.finance.FinanceApiProvider.class, "instance", null);
        clear(com.galrorel.common.ApiClient.class, "service", null);
        try {
            Field byUrl = com.galrorel.common.ApiClient.class.getDeclaredField("servicesByUrl");
            byUrl.setAccessible(true);
            ((java.util.Map<?, ?>) byUrl.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        clear(com.renvetor.atourong.ApiClient.class, "apiService", null);
        clear(com.renvetor.atourong.request.OldRequest.class, "api", null);
        try {
            java.lang.reflect.Method fresh = GlobalState.class.getDeclaredMethod("getInstance");
            fresh.setAccessible(true);
            GlobalState.current = (GlobalState) fresh.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseAtrApplication.pendingLoginOption = AppFlags.LoginOption.OPTION_NONE;
        // the server keeps running between tests; each test starts from its seed
        AppDriver.backend().reset();
        super.onCreate();
    }

    /**
     * LeakCanary, the developer build's leak watcher, is left out: every screen a test leaves open
     * counts as a leak to it, and its heap dumps show their own toasts between the app's.
     */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        if (!callback.getClass().getName().startsWith("com.squareup.leakcanary.")) {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    private static void clear(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
