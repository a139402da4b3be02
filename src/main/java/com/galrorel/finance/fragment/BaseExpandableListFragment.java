/*
 * Base fragment that inflates an expandable-list layout; subclasses inherit the bound list and the
 * bound empty view.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.finance.R;

/**
 * <b> 可展开ListView的界面 .</b>
 */

public class BaseExpandableListFragment extends BaseFragment {

    @BindView(R.id.listview)
    protected ExpandableListView listview;

    @BindView(R.id.empty)
    protected View tvEmpty;

    @Override
    public void initView() {
        // Passing null removes the default expand/collapse indicator drawn beside each group.
        listview.setGroupIndicator(null);
        // The list shows tvEmpty in its place while its adapter reports no items.
        listview.setEmptyView(tvEmpty);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expandable_list;
    }
}
