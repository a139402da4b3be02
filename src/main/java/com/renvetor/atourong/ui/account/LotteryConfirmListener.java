/*
 * Dismisses the notice first, then opens the web screen titled "抽奖" at the lottery URL. An empty
 * or null URL just closes the dialog.
 */
package com.renvetor.atourong.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.galrorel.common.activity.MainWebActivity;
import com.renvetor.atourong.model.account.XpdLotteryTip;

/**
 * "去抽奖" of the partner lottery notice: opens the lottery page.
 */
public class LotteryConfirmListener implements DialogInterface.OnClickListener {

    private final AccountNewActivity activity;
    private final XpdLotteryTip lottery;

    public LotteryConfirmListener(AccountNewActivity activity, XpdLotteryTip lottery) {
        this.activity = activity;
        this.lottery = lottery;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // TextUtils.isEmpty treats null and "" alike, so both skip the launch instead of starting
        // a web screen with no address.
        if (!TextUtils.isEmpty(lottery.getUrl())) {
            Intent intent = new Intent(activity, MainWebActivity.class);
            intent.putExtra("title", "抽奖");
            intent.putExtra("web_url", lottery.getUrl());
            activity.startActivity(intent);
        }
    }
}
