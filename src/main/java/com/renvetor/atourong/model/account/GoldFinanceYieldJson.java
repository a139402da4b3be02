/*
 * Pairs the old answer envelope with the yield result held under data, which stays null until it
 * is parsed or set.
 */
package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of taking the finance money's yield.
 */
public class GoldFinanceYieldJson extends BaseJson {

    private GoldFinanceYieldData data;

    public GoldFinanceYieldData getData() {
        return data;
    }

    public void setData(GoldFinanceYieldData data) {
        this.data = data;
    }
}
