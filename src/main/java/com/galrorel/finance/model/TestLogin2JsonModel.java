/*
 * Top-level response: BaseModel's fields plus data, whose flag is reached through
 * getData().getIsbankck().
 */
package com.galrorel.finance.model;

import com.galrorel.common.model.BaseModel;

public class TestLogin2JsonModel extends BaseModel{
    private TestLogin2Data data;

    public TestLogin2Data getData() {
        return data;
    }

    public void setData(TestLogin2Data data) {
        this.data = data;
    }
}
