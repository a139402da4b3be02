package com.renvetor.atourong.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renvetor.atourong.ui.more.QuestionActivity;

/**
 * The reward picker's "使用规则": opens the questions and answers, where the rules of rewards are
 * told.
 */
public class RuleClickListener implements View.OnClickListener {

    private final Activity activity;

    public RuleClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, QuestionActivity.class));
    }
}
