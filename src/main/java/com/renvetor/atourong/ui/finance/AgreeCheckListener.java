package com.renvetor.atourong.ui.finance;

import android.widget.CompoundButton;

/**
 * The confirmation's agreement box: the pay password row can be used only while it is checked.
 */
public class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ManageFinanceSmConfirmActivity activity;

    public AgreeCheckListener(ManageFinanceSmConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.passwordLayout != null) {
            activity.passwordLayout.setEnabled(isChecked);
        }
    }
}
