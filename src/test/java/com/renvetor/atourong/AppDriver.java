package com.renvetor.atourong;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import com.renvetor.atourong.activity.LoadingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way Android and a user would under Robolectric: the launcher activity first,
 * then every activity the app starts, on a back stack; taps, typing, drags and back presses on the
 * foreground window (the top dialog or popup, else the activity). Every API host points at the
 * backend stand-in, started once per JVM.
 */
public class AppDriver {

    private static BackendServer server;

    private final Deque<Screen> stack = new ArrayDeque<>();

    /** Intents the app started that no activity of the build takes (dialer, SMS, browser...). */
    private final List<Intent> outside = new ArrayList<>();

    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Starts the backend stand-in and points the app's network layer at it. Each Robolectric
     * sandbox (one for each graphics mode) loads this class anew and has a stand-in of its own, so
     * the setting is made again for every test.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("atr.api.base", server.baseUrl());
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, as the home screen starts it, and whatever it leads to. */
    public AppDriver launch() {
        backend();
        grantPermissions();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app(), LoadingActivity.class.getName());
        open(intent, -1);
        settle(8000);
        return this;
    }

    /** Follows the screens the app opens by itself while none of its own shows (a tapped notification). */
    public AppDriver follow() {
        backend();
        grantPermissions();
        settle(8000);
        return this;
    }

    /** The user allows what the app asks for: every permission its manifest names. */
    private static void grantPermissions() {
        try {
            String[] permissions = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
            if (permissions != null) {
                shadowOf(app()).grantPermissions(permissions);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens an activity the way the app's own startActivity would. */
    public AppDriver start(Intent intent) {
        Activity top = current();
        if (top != null) {
            top.startActivity(intent);
        } else {
            open(intent, -1);
        }
        settle(8000);
        return this;
    }

    /** The last intent the app started for another app (one no activity of the build takes), or null. */
    public Intent lastOutside() {
        return outside.isEmpty() ? null : outside.get(outside.size() - 1);
    }

    /** The other app that {@link #lastOutside()} opened for a result answers (a picked photo, say). */
    public AppDriver answerOutside(int resultCode, Intent data) {
        shadowOf(current()).receiveResult(lastOutside(), resultCode, data);
        return settle();
    }

    public Activity current() {
        Screen top = stack.peek();
        return top == null ? null : top.controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                System.out.println("[driver] no activity for " + intent);
                outside.add(intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("[driver] not in the build: " + component.getClassName());
            return;
        }
        boolean belowStopped = false;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(type, intent)) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                return;
            }
            belowStopped = true;
        }
        Screen below = stack.peek();
        if (below != null && !belowStopped && !below.controller.get().isFinishing()) {
            below.controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Screen(controller, intent, requestCode));
        controller.setup();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP, as Android's task does it: when the stack holds an activity of this
     * class, the screens above it close; with FLAG_ACTIVITY_SINGLE_TOP that activity gets the
     * intent and comes back, else it closes too and a new one is opened. True when one was found.
     */
    private boolean clearTop(Class<? extends Activity> type, Intent intent) {
        Screen match = null;
        for (Screen screen : stack) {
            if (screen.controller.get().getClass() == type) {
                match = screen;
                break;
            }
        }
        if (match == null) {
            return false;
        }
        boolean keep = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean top = true;
        while (!stack.isEmpty() && (stack.peek() != match || !keep)) {
            Screen screen = stack.pop();
            screen.controller.get().finish();
            if (top) {
                screen.controller.pause().stop();
            }
            screen.controller.destroy();
            top = false;
            if (screen == match) {
                break;
            }
        }
        if (keep) {
            match.controller.newIntent(intent);
            if (!top) {
                match.controller.restart().start().resume().visible();
            }
        }
        return true;
    }

    /** Runs the main looper and follows started and finished activities until the app is quiet. */
    public AppDriver settle(long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 12) {
            boolean busy = false;
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = current();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                int requestCode = -1;
                if (top != null) {
                    ShadowActivity.IntentForResult forResult =
                        shadowOf(top).getNextStartedActivityForResult();
                    if (forResult != null) {
                        requestCode = forResult.requestCode;
                    }
                }
                open(next, requestCode);
                busy = true;
            } else if (top != null && top.isFinishing()) {
                finishTop();
                busy = true;
            } else if (destroyFinishedBelow()) {
                busy = true;
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                busy = true;
            }
            // a call the backend is still answering brings its reply to the looper next
            if (backend().serving() > 0) {
                busy = true;
                pause(10);
            }
            syncFocus();
            if (busy) {
                quiet = 0;
            } else {
                quiet++;
                pause(40);
                // lets the main thread's clock run on, so delayed steps such as the splash's
                // countdown happen: twelve quiet rounds are six seconds of the app's time
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
        }
        return this;
    }

    public AppDriver settle() {
        return settle(4000);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Robolectric's Activity.getCurrentFocus gives only what was set on its shadow; on a phone it
     * is the focused view of the window, which screens use to hide the keyboard.
     */
    private void syncFocus() {
        Activity top = current();
        if (top != null && !top.isFinishing()) {
            View focused = top.getWindow().getDecorView().findFocus();
            if (focused != null && top.getCurrentFocus() != focused) {
                shadowOf(top).setCurrentFocus(focused);
            }
        }
    }

    /** An activity below the top that finished (as a splash does once it opens the next screen) goes away. */
    private boolean destroyFinishedBelow() {
        boolean any = false;
        for (java.util.Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            Screen screen = it.next();
            if (screen != stack.peek() && screen.controller.get().isFinishing()) {
                it.remove();
                screen.controller.destroy();
                any = true;
            }
        }
        return any;
    }

    private void finishTop() {
        Screen done = stack.pop();
        Activity activity = done.controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // as Android orders it: the finished screen pauses, the one below gets the result and
        // comes back, and only then is the finished one stopped and destroyed
        done.controller.pause();
        Screen below = stack.peek();
        if (below != null) {
            Activity prev = below.controller.get();
            if (done.requestCode >= 0) {
                // by the request code it was started with: Robolectric's lookup by intent mixes up
                // two alike intents (a screen opening itself again for a result)
                shadowOf(prev).callOnActivityResult(done.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            if (!prev.isFinishing()) {
                below.controller.restart().start().resume().visible();
            }
        }
        done.controller.stop().destroy();
    }

    // ---- the foreground window and its views

    /** The roots of the windows on screen, bottom first. */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) views.get(instance))) {
                View view = (View) v;
                if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow() && shows(view)) {
                    out.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity top = current();
        if (out.isEmpty() && top != null) {
            out.add(top.getWindow().getDecorView());
        }
        return out;
    }

    /**
     * Whether a window shows: as on a phone, only the top activity's own window, its dialogs and
     * popups (those of the screens below, stopped, or of finished ones don't), and windows of no activity.
     */
    private boolean shows(View root) {
        Activity top = current();
        if (root.getContext().getClass().getSimpleName().equals("DecorContext")) {
            return top != null && top.getWindow().peekDecorView() == root;
        }
        android.content.Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == top && !top.isDestroyed();
    }

    /** The topmost window's root: a dialog or popup when one shows, else the activity. */
    public View foreground() {
        List<View> roots = roots();
        return roots.get(roots.size() - 1);
    }

    public String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    /** A shown view by id name or by the text it shows, searched from the top window down. */
    public View find(String target) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), target, true);
            if (found == null) {
                found = find(roots.get(i), target, false);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String target, boolean byId) {
        if (!view.isShown()) {
            return null;
        }
        if (byId ? target.equals(idName(view))
            : view instanceof TextView && target.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View need(String target) {
        View view = find(target);
        // a backend reply may still be on its way on a busy machine: the app's looper runs on a while
        for (long end = System.currentTimeMillis() + 10000; view == null && System.currentTimeMillis() < end; ) {
            settle(500);
            view = find(target);
        }
        if (view == null) {
            throw new AssertionError("no view '" + target + "' on screen:\n" + describe());
        }
        return view;
    }

    /** Taps a view: the nearest view with a click listener, else the list's item click for an item of a list. */
    public AppDriver tap(String target) {
        return tap(need(target));
    }

    /** Taps a view found on screen (see {@link #tap(String)}). */
    public AppDriver tap(View view) {
        View v = view;
        while (v != null) {
            ViewParent parent = v.getParent();
            // a row with its own click listener takes the touch itself, as on a phone; a view made
            // unclickable passes it on, a disabled one takes it without a click
            if (v.hasOnClickListeners() && v.isClickable()) {
                if (v.isEnabled()) {
                    v.performClick();
                }
                return settle();
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (v instanceof Checkable) {
                v.performClick();
                return settle();
            }
            v = parent instanceof View ? (View) parent : null;
        }
        view.performClick();
        return settle();
    }

    /**
     * Touches a view as a finger does, scrolled into sight: down and up at its middle, through its window. Fails when a
     * control of the window is 0 px, or this view lies off the window or another view takes the touch.
     */
    public AppDriver touch(String target) {
        View view = need(target);
        View root = view.getRootView();
        zeroSized(root);
        // the user scrolls a view of a list or scroll view into sight first
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String where = target + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
        if (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight()) {
            throw new AssertionError(where + " lies off its window of " + root.getWidth() + "x" + root.getHeight() + ":\n" + describe());
        }
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        // a view in a scrolling parent shows itself pressed once the tap timeout has passed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getTapTimeout() + 10));
        // the view, a view inside it (a compound field) or the row that holds it takes the press
        boolean reached = pressedWithin(view);
        for (ViewParent p = view.getParent(); p instanceof View && !reached; p = p.getParent()) {
            reached = ((View) p).isPressed();
        }
        MotionEvent up = MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        if (!reached) {
            throw new AssertionError(where + " is not reached by a touch at its middle:\n" + describe());
        }
        return settle();
    }

    private static boolean pressedWithin(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (pressedWithin(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Fails on a shown control (a view with a click listener, or a text field) that is 0 px. */
    private void zeroSized(View view) {
        if (!view.isShown()) {
            return;
        }
        if ((view.hasOnClickListeners() || view instanceof android.widget.EditText)
            && (view.getWidth() == 0 || view.getHeight() == 0)) {
            throw new AssertionError("control " + idName(view) + " " + view.getClass().getSimpleName()
                + " is " + view.getWidth() + "x" + view.getHeight() + " px:\n" + describe());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                zeroSized(group.getChildAt(i));
            }
        }
    }

    /** Types into a view, or into the first text field inside a compound input. */
    public AppDriver type(String target, String text) {
        View view = need(target);
        TextView field = view instanceof TextView ? (TextView) view : firstEditText(view);
        if (field == null) {
            throw new AssertionError(target + " takes no text");
        }
        field.requestFocus();
        Activity activity = current();
        if (activity != null && field.getRootView() == activity.getWindow().getDecorView()) {
            shadowOf(activity).setCurrentFocus(field);
        }
        field.setText(text);
        return settle();
    }

    private static TextView firstEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags through points given in the view's own coordinates. */
    public AppDriver drag(String target, float[][] points) {
        stroke(target, points);
        settle();
        // a drawn frame would carry a fling or a paging scroll on to its end; this window draws
        // no frames by itself, so each view is given its scroll step once the time has passed
        for (View root : roots()) {
            computeScrolls(root);
        }
        return settle();
    }

    /** The finger's events of drag alone, with no wait after them for what they start. */
    public AppDriver stroke(String target, float[][] points) {
        View view = need(target);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 20L * i, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        return this;
    }

    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScrolls(group.getChildAt(i));
            }
        }
    }

    public AppDriver back() {
        View top = foreground();
        Activity activity = current();
        if (activity != null && top == activity.getWindow().getDecorView()) {
            // the key reaches onKeyDown first, where some screens handle it; else onBackPressed
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_BACK));
        } else {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /**
     * The user presses Home: the system tells the apps (ACTION_CLOSE_SYSTEM_DIALOGS, reason
     * "homekey") and the top activity is paused and stopped.
     */
    public AppDriver pressHome() {
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Screen top = stack.peek();
        if (top != null) {
            top.controller.pause().stop();
        }
        return settle();
    }

    /** The user comes back to the app after {@link #pressHome()}: its top activity restarts. */
    public AppDriver reopen() {
        Screen top = stack.peek();
        if (top != null) {
            top.controller.restart().start().resume().visible();
        }
        return settle();
    }

    /** The phone is turned: the top activity is made anew with the state it saved, as Android does. */
    public AppDriver recreate() {
        stack.peek().controller.recreate();
        return settle();
    }

    /**
     * The page on screen calls method(args) on the object that its screen put on window under
     * name (or under any name when name is null), as the page's script would: only a method open
     * to pages (@JavascriptInterface) with as many arguments is found.
     */
    @SuppressWarnings("unchecked")
    public AppDriver js(String name, String method, String... args) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (android.webkit.WebView web : webViews(roots.get(i), new ArrayList<>())) {
                java.util.Map<String, Object> bridges;
                try {
                    Field field = org.robolectric.shadows.ShadowWebView.class.getDeclaredField("javascriptInterfaces");
                    field.setAccessible(true);
                    bridges = (java.util.Map<String, Object>) field.get(shadowOf(web));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                for (java.util.Map.Entry<String, Object> bridge : bridges.entrySet()) {
                    if (name != null && !name.equals(bridge.getKey())) {
                        continue;
                    }
                    for (java.lang.reflect.Method m : bridge.getValue().getClass().getMethods()) {
                        if (m.getName().equals(method) && m.getParameterCount() == args.length
                            && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                            try {
                                m.setAccessible(true); // the bridges are private classes of their screens
                                m.invoke(bridge.getValue(), (Object[]) args);
                            } catch (ReflectiveOperationException e) {
                                throw new AssertionError(e);
                            }
                            return settle();
                        }
                    }
                }
            }
        }
        throw new AssertionError("no page on screen offers " + (name == null ? "" : "window." + name + ".")
            + method + " with " + args.length + " arguments:\n" + describe());
    }

    private static List<android.webkit.WebView> webViews(View view, List<android.webkit.WebView> out) {
        if (view.isShown() && view instanceof android.webkit.WebView) {
            out.add((android.webkit.WebView) view);
        } else if (view.isShown() && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                webViews(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** The Getui push service hands a message to the app's receiver: action 10001, the payload's bytes. */
    public AppDriver pushGetui(String payload) {
        app().sendBroadcast(new Intent().setClass(app(), com.renvetor.atourong.receiver.GeTuiPushReceiver.class)
            .putExtra("action", 10001).putExtra("payload", payload.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return settle();
    }

    /** The Baidu push service broadcasts a message to the app's receiver (its MESSAGE action). */
    public AppDriver pushBaidu(String message) {
        app().sendBroadcast(new Intent(com.renvetor.atourong.bdpush.BDPushMessageReciever.ACTION_MESSAGE)
            .setClass(app(), com.renvetor.atourong.bdpush.BDPushMessageReciever.class)
            .putExtra("message_string", message));
        return settle();
    }

    /** The notification shown with this title. */
    public android.app.Notification notification(String title) {
        List<String> titles = new ArrayList<>();
        for (android.service.notification.StatusBarNotification shown : notifications().getActiveNotifications()) {
            android.app.Notification n = shown.getNotification();
            String t = String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            if (title.equals(t)) {
                return n;
            }
            titles.add(t);
        }
        throw new AssertionError("no notification '" + title + "' among " + titles);
    }

    /** The user taps the notification with this title: it goes (when auto-cancelled) and its intent is sent. */
    public AppDriver tapNotification(String title) {
        android.app.Notification n = notification(title);
        for (android.service.notification.StatusBarNotification shown : notifications().getActiveNotifications()) {
            if (shown.getNotification() == n && (n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                notifications().cancel(shown.getTag(), shown.getId());
            }
        }
        try {
            n.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return follow();
    }

    private static android.app.NotificationManager notifications() {
        return (android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** The gallery that the app opened for a result answers with this file. */
    public AppDriver pick(File file) {
        return answerOutside(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file.getAbsoluteFile())));
    }

    /** The text that the last toast showed (a plain or a custom one), or null. */
    public String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    /** The texts of every toast shown so far, oldest first, each on one line. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast toast : shadowOf(app()).getShownToasts()) {
            out.add(String.valueOf(text(toast)).replace('\n', ' '));
        }
        return out;
    }

    /** What a toast shows: its text (null for none), or the texts of its custom view. */
    private String text(android.widget.Toast toast) {
        if (toast.getView() == null) {
            try {
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                Object shown = text.get(org.robolectric.shadow.api.Shadow.extract(toast));
                return shown == null ? null : shown.toString();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder out = new StringBuilder();
        collectTexts(toast.getView(), out, false);
        return out.toString().trim();
    }

    /** Every shown text on the foreground screen, joined; for assertions. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            collectTexts(root, out, true);
        }
        return out.toString();
    }

    private void collectTexts(View view, StringBuilder out, boolean shownOnly) {
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out, shownOnly);
            }
        }
    }

    /** The foreground screen: the activity, any dialog or popup, and their shown views. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName()).append('\n');
        List<View> roots = roots();
        for (View root : roots) {
            boolean isActivity = activity != null && root == activity.getWindow().getDecorView();
            out.append(isActivity ? "-- activity window\n" : "-- window " + root.getClass().getSimpleName() + "\n");
            describe(root, 1, out);
        }
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        // a web view shows its page: its address stands for the text
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText())
            : view instanceof android.webkit.WebView ? String.valueOf(((android.webkit.WebView) view).getUrl()) : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id.isEmpty() ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            out.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the windows on screen, bottom first, into a PNG. */
    public void screenshot(File file) throws IOException {
        List<View> roots = roots();
        View base = roots.get(0);
        int w = Math.max(base.getWidth(), 1);
        int h = Math.max(base.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int save = canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, root == base ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
