/*
 * Opens MainWebActivity with a fixed title and a transfer-protocol URL built from the contract
 * screen's orderId.
 */
package com.renvetor.atourong.ui.account;

import android.content.Intent;
import android.view.View;

import com.galrorel.common.activity.MainWebActivity;

/**
 * Opens the debt-transfer contract of the undertaking record shown at the top.
 */
public class UndertakeClickListener implements View.OnClickListener {

    private final ManageFinanceSmxxZqzrContractActivity_new activity;

    public UndertakeClickListener(ManageFinanceSmxxZqzrContractActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainWebActivity.class);
        intent.putExtra("title", "债权转让合同");
        // orderId is read at click time, so the link uses whatever id the screen holds then.
        intent.putExtra("web_url", "https://www.lender.example/Mobile2/Xjh/transferProtocol?id=" + activity.orderId);
        activity.startActivity(intent);
    }
}
