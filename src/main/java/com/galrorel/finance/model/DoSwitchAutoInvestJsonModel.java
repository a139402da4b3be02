/*
 * Wraps DoSwitchAutoInnvestData as the data payload of a BaseModel response.
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

/**
 * <p>Description: 自动投宝关闭</p>
 */

public class DoSwitchAutoInvestJsonModel extends BaseModel {
    private DoSwitchAutoInnvestData data;

    public DoSwitchAutoInnvestData getData() {
        return data;
    }

    public void setData(DoSwitchAutoInnvestData data) {
        this.data = data;
    }
}
