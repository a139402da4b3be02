// Stand-in for the XDroidMvp library: the MVP base screen. onCreate sets the layout from
// getLayoutId(), binds views (bindUI), then calls initView() and initData(savedInstanceState).
// getP() creates the presenter with newP() on first use and attaches this screen; onDestroy
// detaches it. useEventBus() screens are registered on the default EventBus while started.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class XActivity<P extends a_2> extends RxAppCompatActivity implements b_2<P> {

    protected Activity context;
    private P p;
    private RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
        }
        initView();
        initEvent();
        initData(savedInstanceState);
    }

    /** Binds the @BindView fields and @OnClick methods of this screen. */
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this);
    }

    public void initEvent() {
    }

    /** Sets up the views; runs after bindUI and before initData. */
    public void initView() {
    }

    /** Hook for screens that (re)load their data; never called by the base. */
    public void request() {
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.a(this);
            }
        }
        return p;
    }

    public boolean useEventBus() {
        return false;
    }

    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getOptionsMenuId() > 0) {
            getMenuInflater().inflate(getOptionsMenuId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (rxPermissions != null) {
            rxPermissions.a(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (p != null) {
            p.a();
        }
        p = null;
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            unbinder = null;
        }
    }
}
