/*
 * A BaseFragment with no presenter type, an empty initData and 0 as its layout id, so it supplies
 * no layout or data of its own.
 */
package com.galrorel.finance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.galrorel.common.fragment.BaseFragment;

@SuppressLint("ResourceAsColor")
public class InvestRecordSMXXFragment extends BaseFragment {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

}
