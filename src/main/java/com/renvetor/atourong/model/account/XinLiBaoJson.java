/*
 * Pairs the old answer envelope with the welfare state held under data, which stays null until it
 * is parsed or set.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of the exclusive welfare (鑫利宝) state.
 */
public class XinLiBaoJson extends com.renvetor.atourong.model.BaseJson {

    private XinLiBaoData data;

    public XinLiBaoData getData() {
        return data;
    }

    public void setData(XinLiBaoData data) {
        this.data = data;
    }
}
