package com.renvetor.atourong.ui.fragment.finance;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galrorel.baseutilslibary.widget.ToastUtils;

/**
 * Main-thread side of the product page's script bridge: 1 prepares a share, 2 tells a signed-in
 * user that registering is not needed.
 */
public class ShareHandler extends Handler {

    private final ProductsShowFragment fragment;

    public ShareHandler(ProductsShowFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getActivity() == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                fragment.toSharered();
                break;
            case 2:
                ToastUtils.show(fragment.getActivity(), "您已登录，无需注册");
                break;
            default:
                break;
        }
    }
}
