/*
 * Receives the result of a ShareSDK platform share and shows a toast for success, failure or
 * cancel. Each result is posted to a Handler on the main looper, so the toast is shown on the main
 * thread whichever thread calls the listener.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.os.Handler;
import android.os.Looper;

import com.galrorel.baseutilslibary.widget.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Result of a red-packet share from the product page, told to the user on the main thread.
 */
public class HongBaoShareCallback implements PlatformActionListener {

    /**
     * Held so that the toast can use the fragment's activity at the moment it is shown.
     */
    private final ProductsShowFragment fragment;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HongBaoShareCallback(ProductsShowFragment fragment) {
        this.fragment = fragment;
    }

    private void tell(final String text) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The activity is checked when the toast runs, not when it is posted; if the
                // fragment has been detached by then, no toast is shown.
                if (fragment.getActivity() != null) {
                    ToastUtils.show(fragment.getActivity(), text);
                }
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        tell("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        tell("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        tell("取消分享");
    }
}
