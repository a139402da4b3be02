// Stand-in for the XDroidMvp library: the MVP base fragment. onCreateView inflates getLayoutId()
// once, binds views (bindUI) and calls initView(); onActivityCreated calls initData. getP()
// creates and attaches the presenter on first use; onDestroyView detaches it. useEventBus()
// fragments are registered on the default EventBus while their view exists.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class XFragment<P extends a_2> extends RxFragment implements b_2<P> {

    protected Activity context;
    protected LayoutInflater layoutInflater;
    private View rootView;
    private P p;
    private RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            bindUI(rootView);
            initView();
            initEvent();
        } else if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
    }

    /** Binds the @BindView fields and @OnClick methods of this fragment to rootView. */
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    public void initEvent() {
    }

    /** Sets up the views; runs after bindUI, before initData. */
    public void initView() {
    }

    /** Hook for fragments that (re)load their data; never called by the base. */
    public void request() {
    }

    public View getRootView() {
        return rootView;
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

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            Activity activity = getActivity();
            if (activity instanceof XActivity) {
                rxPermissions = ((XActivity) activity).getRxPermissions();
            } else {
                rxPermissions = new RxPermissions(activity);
            }
        }
        return rxPermissions;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (p != null) {
            p.a();
        }
        p = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            unbinder = null;
        }
        rootView = null;
    }
}
