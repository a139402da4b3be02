package com.renvetor.atourong.ui.partner;

import android.widget.CompoundButton;

/**
 * The partner agreement box: the apply button works only while the agreement is ticked.
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final PartnerNoApplyActivity activity;

    public AgreementCheckListener(PartnerNoApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.actionButton.setEnabled(isChecked);
    }
}
