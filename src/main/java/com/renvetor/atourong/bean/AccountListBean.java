package com.renvetor.atourong.bean;

import com.renvetor.atourong.model.AccountModel;

import java.util.List;

/**
 * One category row of the account tab's entries, tagged DEFAULT_CATEGORY, POPULAR_CATEGORY or
 * OTHER_CATEGORY, with its grid items.
 */
public class AccountListBean {

    private String tag;
    private List<AccountModel.DataBean.AccountGridItemData> items;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<AccountModel.DataBean.AccountGridItemData> getItems() {
        return items;
    }

    public void setItems(List<AccountModel.DataBean.AccountGridItemData> items) {
        this.items = items;
    }
}
