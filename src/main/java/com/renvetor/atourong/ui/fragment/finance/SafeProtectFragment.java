package com.renvetor.atourong.ui.fragment.finance;

import android.os.Bundle;

/**
 * The savings plan's safety page (web page "weburl", by default Mobile2/Xjh/safeProtect) for the
 * "prj_id" argument, shown like the product introduction.
 */
public class SafeProtectFragment extends ProductsShowFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        weburl = "Mobile2/Xjh/safeProtect";
        Bundle args = getArguments();
        if (args != null && args.getString("weburl") != null) {
            weburl = args.getString("weburl");
        }
        super.onCreate(savedInstanceState);
    }
}
