package com.renvetor.atourong.model.more;

import com.renvetor.atourong.model.BaseJson;

import java.util.List;

/**
 * Answer of the recommended items of the "More" tab (title, link and picture each).
 */
public class RecommendListJson extends BaseJson {

    private List<RecommendDataItem> list;

    public List<RecommendDataItem> getList() {
        return list;
    }

    public void setList(List<RecommendDataItem> list) {
        this.list = list;
    }
}
