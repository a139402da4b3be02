package com.renvetor.atourong.view.more;

import com.renvetor.atourong.model.more.XinBakeJson;

/**
 * The Xinbake web screen: told when loading is over and of the page to show.
 */
public interface XinbakeView {

    void dismissLoading();

    void showPage(XinBakeJson json);
}
