/*
 * Shows the result screen after a transfer has been submitted and sends the user on to the
 * transfer records. initData takes the server message from the extras, raises the global
 * financeSuccess flag and announces action_finance_success. Both buttons log their own event,
 * raise transferRefresh and open the record list with FLAG_ACTIVITY_CLEAR_TOP, differing in the
 * event name and the page index, 0 for continue and 1 for history. The hardware back key is
 * consumed, so the buttons are the way out.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrorel.account.R;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.router.routerlib.Router;

public class CashSuccessActivity extends BaseActivity {

    /**
     * Holds the msg extra, which becomes the headline text; title and subTitle come from the same
     * extras.
     */
    private String message;
    private String title;
    private String subTitle;

    @BindView(R.id.VLine)
    View VLine;
    @BindView(R.id.tvSuccessInfo)
    TextView tvSuccessInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.tvDateIncoming)
    TextView tvDateIncoming;
    @BindView(R.id.tvDateFirstRepayment)
    TextView tvDateFirstRepayment;

    @BindView(R.id.btnContuine)
    Button btnContuine;
    @BindView(R.id.btnWatchHistory)
    Button btnWatchHistory;

    @BindView(R.id.tvPrjName)
    TextView tvPrjName;
    @BindView(R.id.tvPrjNo)
    TextView tvPrjNo;
    @BindView(R.id.rlAct)
    RelativeLayout rlAct;
    @BindView(R.id.ivAct2)
    ImageView ivAct2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            message = bundle.getString("msg");
            title = bundle.getString("title");
            subTitle = bundle.getString("subTitle");
        }

        // Set before the views are filled, so the flag is raised even when the launching intent
        // carried no extras.
        GlobalState.current.financeSuccess = true;

        tvSuccessInfo.setText(message);
        tvInfo.setText(R.string.account_txt_realized_apply_had_release);
        tvDateIncoming.setText(R.string.account_txt_wait_others_invest);
        tvDateFirstRepayment.setText(R.string.account_txt_if_complete_will_in_your);

        sendBroadcast("action_finance_success");
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.account_txt_result_detail);
        VLine.setBackgroundColor(getResources().getColor(R.color.common_common_app_theme_blue_two));
    }

    @OnClick({R.id.btnContuine, R.id.btnWatchHistory})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnContuine) {
            mDatabaseDao.saveEventAsync(this,
                    "click",
                    "pageCashConfirmationSuccess_btnContinueCash");

            // Both buttons set this flag and open the same record screen; only the page value
            // differs, 0 here and 1 in the history branch.
            GlobalState.current.transferRefresh = true;

            Bundle bundle = new Bundle();
            bundle.putBoolean("isTransfer", true);
            bundle.putInt("page", 0);
            // With FLAG_ACTIVITY_CLEAR_TOP, when a record screen already exists in the task the
            // activities above it, this one included, are closed instead of left behind it.
            Router.create("skip://ManageTransferRecordActivity")
                    .builder()
                    .with(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .go(this, true);
        } else if (id == R.id.btnWatchHistory) {
            mDatabaseDao.saveEventAsync(this,
                    "click",
                    "pageCashConfirmationSuccess_btnSeeRecord");

            GlobalState.current.transferRefresh = true;

            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("isTransfer", true);
            bundle2.putInt("page", 1);
            Router.create("skip://ManageTransferRecordActivity")
                    .builder()
                    .with(bundle2)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .go(this, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so it never reaches the default handling that
            // would close this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
