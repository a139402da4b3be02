/*
 * Runs a fixed start-up order in onCreate: transition, extras, EventBus registration, status bar
 * colour, content view, network observer, then initViews. Subclasses can therefore rely on the
 * extras and the layout being in place by initViews. Network changes arrive through a nested
 * observer that holds the activity and stays registered with NetStateReceiver until onDestroy
 * removes it. finish applies the same transition choice as opening.
 */
package com.galrorel.baseutilslibary.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galrorel.baseutilslibary.netstatus.NetChangeObserver;
import com.galrorel.baseutilslibary.netstatus.NetStateReceiver;
import com.galrorel.baseutilslibary.netstatus.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen base for the picker screens: reads the extras, sets the layout, optionally registers on
 * the default EventBus, plays the chosen open and close transition, tints the status bar and
 * forwards connection changes to onNetworkConnected / onNetworkDisconnected.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Only LEFT and RIGHT select the platform slide pair; every other value uses the fade pair.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Network observer that forwards connect and disconnect events to its activity after the base
     * handling has run.
     */
    static class ForwardingNetChangeObserver extends NetChangeObserver {
        /**
         * Strong reference to the screen, which stays reachable until onDestroy removes this
         * observer from NetStateReceiver.
         */
        final BaseAppCompatActivity activity;

        ForwardingNetChangeObserver(BaseAppCompatActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onNetConnected(NetworkUtils.NetType type) {
            super.onNetConnected(type);
            activity.onNetworkConnected(type);
        }

        @Override
        public void onNetDisConnect() {
            super.onNetDisConnect();
            activity.onNetworkDisconnected();
        }
    }

    protected Context context;
    protected NetChangeObserver netChangeObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (useOverrideTransition()) {
            applyTransition(true);
        }
        super.onCreate(savedInstanceState);
        context = this;
        // readExtras is never called with null or for a launch without extras.
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Only a positive resource id tints; the default 0 leaves the status bar alone.
        if (getStatusBarDrawableId() > 0) {
            setStatusBarTintDrawable(getResources().getDrawable(getStatusBarDrawableId()));
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        // Registered after setContentView so callbacks can reach views, and before initViews.
        netChangeObserver = new ForwardingNetChangeObserver(this);
        NetStateReceiver.registerObserver(this, netChangeObserver);
        initViews();
    }

    @Override
    public void finish() {
        // Applied after super.finish so the chosen animation replaces the default exit.
        super.finish();
        if (useOverrideTransition()) {
            applyTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the static observer list would keep the destroyed activity reachable.
        NetStateReceiver.removeObserver(netChangeObserver);
        // registerEventBus is asked again here, so it must return the same value as in onCreate;
        // isRegistered covers a registration that never took place.
        if (registerEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void applyTransition(boolean opening) {
        TransitionMode mode = getTransitionMode();
        // A null mode skips the override and keeps the system default animation.
        if (mode == null) {
            return;
        }
        if (mode == TransitionMode.LEFT || mode == TransitionMode.RIGHT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /** Colours the status bar with the drawable's colour (a ColorDrawable) on Lollipop and later. */
    protected void setStatusBarTintDrawable(Drawable drawable) {
        // Any other drawable type, or an older platform, leaves the status bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable instanceof ColorDrawable) {
            Window window = getWindow();
            // setStatusBarColor takes effect only with translucency cleared and system-bar drawing
            // on.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(((ColorDrawable) drawable).getColor());
        }
    }

    protected void showToast(String msg) {
        com.galrorel.baseutilslibary.widget.ToastUtils.show(this, msg);
    }

    /** Drawable for the status bar, 0 for none. */
    protected int getStatusBarDrawableId() {
        return 0;
    }

    protected abstract int getLayoutId();

    /** Reads the screen's extras; called only when there are some. */
    protected abstract void readExtras(Bundle extras);

    /** The view the screen's content lives in. */
    protected abstract View getTargetView();

    protected abstract boolean useOverrideTransition();

    protected abstract TransitionMode getTransitionMode();

    protected abstract boolean registerEventBus();

    protected abstract void onNetworkConnected(NetworkUtils.NetType type);

    protected abstract void onNetworkDisconnected();

    protected abstract void initViews();
}
