package com.renvetor.atourong.ui.more;

import android.view.View;

/**
 * The red packet rules button: shows the rules loaded with the invite texts.
 */
public class RedRulesClickListener implements View.OnClickListener {

    private final InviteMiddleActivity activity;
    private final String[] rules;

    public RedRulesClickListener(InviteMiddleActivity activity, String[] rules) {
        this.activity = activity;
        this.rules = rules;
    }

    @Override
    public void onClick(View v) {
        activity.showRules(rules == null ? new String[0] : rules);
    }
}
