package com.renvetor.atourong.model.account;

import com.renvetor.atourong.model.BaseJson;

/**
 * Answer of the exclusive finance money summary.
 */
public class GoldFinanceJson extends BaseJson {

    private GoldFinanceData data;

    public GoldFinanceData getData() {
        return data;
    }

    public void setData(GoldFinanceData data) {
        this.data = data;
    }
}
