/*
 * TextWatcher on QifuxinApplyActivity's company-code field; only the after-change callback acts,
 * and the other two are left empty.
 */
package com.renvetor.atourong.ui.account.qifuxin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the "binding failed" note as soon as the user changes the company code.
 */
public class CompanyCodeTextWatcher implements TextWatcher {

    private final QifuxinApplyActivity activity;

    public CompanyCodeTextWatcher(QifuxinApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, whether typed or set in code, even when the text ends up the same.
        activity.errorLayout.setVisibility(View.GONE);
    }
}
