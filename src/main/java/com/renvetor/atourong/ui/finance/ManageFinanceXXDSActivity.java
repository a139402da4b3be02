/*
 * Hosts a FinanceFragment. On first creation, when the layout has a fragment container, it marks
 * the fragment as opened from an activity, gives it this intent's extras and adds it. On
 * recreation the fragment manager restores the earlier fragment instead.
 */
package com.renvetor.atourong.ui.finance;

import android.os.Bundle;

import com.renvetor.atourong.R;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.ui.fragment.finance.FinanceFragment;

public class ManageFinanceXXDSActivity extends BaseActivity2 {

    FinanceFragment contentFragment = new FinanceFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_entry_new);
        // The fragment is added only on first creation and if the layout has the container.
        if (savedInstanceState == null && findViewById(R.id.fragment_container) != null) {
            contentFragment.fromActivity = true;
            contentFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, contentFragment).commit();
        }
    }

}
