/*
 * Response wrapper whose data key is an array of SafeQuestionSelectData entries, held as a List
 * that is null when the key is absent.
 */
package com.galrorel.account.model;

import com.galrorel.common.model.BaseModel;

import java.util.List;

public class SafeQuestionSelectModel extends BaseModel {
    private List<SafeQuestionSelectData> data;

    public List<SafeQuestionSelectData> getData() {
        return data;
    }

    public void setData(List<SafeQuestionSelectData> data) {
        this.data = data;
    }
}
