/*
 * Hosts the withdrawal form and lets the launching extras choose which kind of withdrawal it
 * handles. initView reads the type, places one WithdrawalsFragment into the container with a
 * matching mode, and sets up the action bar, whose right item opens the fee explanation page and
 * whose home item finishes the screen, each after logging a click. Results from screens started
 * here are passed to the fragment, and a result with code 25 also hands the chosen branch fields
 * to it.
 */
package com.galrorel.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galrorel.account.R;
import com.galrorel.account.fragment.WithdrawalsFragment;
import com.galrorel.account.presenter.WithdrawalsActivityPresenter;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.router.routerlib.Router;

public class CgStartWithdrawalsActivity extends BaseActivity<WithdrawalsActivityPresenter> {

    /**
     * One fragment instance serves the whole activity; showFragment, initView and onActivityResult
     * all act on it.
     */
    private WithdrawalsFragment withdrawalsFragment = new WithdrawalsFragment();
    private int withdrawType;
    /**
     * Logs the two action bar clicks; created in initView before the action items that use it.
     */
    private EventPresenter tracker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cg_withdrawals;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default 105 applies only when extras exist without a type; with no extras
            // withdrawType stays 0, which matches no case in showFragment.
            withdrawType = bundle.getInt("type", 105);
        }

        tracker = new EventPresenter(this);

        showFragment(withdrawType);
        getActionbar()
                .setRightAction(new ActionBarItem(getResources()
                        .getString(R.string.account_txt_fund_explain)) {
                    @Override
                    public void onAction(View view) {
                        tracker.saveEventAsync(CgStartWithdrawalsActivity.this, "click", "pageWithDrawal_btnTariffDeScription");
                        Bundle bd = new Bundle();
                        bd.putString("title", getResources().getString(R.string.account_txt_fund_explain));
                        bd.putString("web_url", "https://m.lender.example/#/tollIntrl");
                        Router.create("skip://MainWebActivity").builder().with(bd).go(CgStartWithdrawalsActivity.this);
                    }
                });
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                tracker.saveEventAsync(CgStartWithdrawalsActivity.this, "click", "pageWithDrawal_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.common_txt_withdraw);
        // commit only schedules the transaction, so the host is still set before the fragment is
        // attached.
        withdrawalsFragment.setHostActivity(this);
    }

    /**
     * Type 104 sets TYPE_COMMON with mCurrentFragment "1" and 105 sets TYPE_DEPOSITORY with "2";
     * any other type leaves currentType as it was and the arguments empty, yet the fragment is
     * still placed in the container.
     */
    private void showFragment(int type) {
        try {
            Bundle bd = new Bundle();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (type) {
                case 104:
                    withdrawalsFragment.currentType = WithdrawalsFragment.TYPE_COMMON;
                    bd.putString("mCurrentFragment", "1");
                    break;
                case 105: {
                    withdrawalsFragment.currentType = WithdrawalsFragment.TYPE_DEPOSITORY;
                    bd.putString("mCurrentFragment", "2");
                    break;
                }
            }
            withdrawalsFragment.setArguments(bd);
            transaction.replace(R.id.flFragmentContainer, withdrawalsFragment);
            transaction.commit();
        } catch (Exception e) {
            // fragment could not be shown; leave the container empty
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (withdrawalsFragment != null) {
            // Passed on by hand so the fragment sees every result delivered to this activity,
            // whatever the request code.
            withdrawalsFragment.onActivityResult(requestCode, resultCode, data);
        }
        // For result code 25 the extras sid, khh_name, city_code and province_code are handed to
        // the fragment as the selected branch, after the fragment's own onActivityResult has run.
        if (resultCode == 25 && data != null) {
            String type = data.getStringExtra("sid");
            String name = data.getStringExtra("khh_name");
            String cityCode = data.getStringExtra("city_code");
            String provinceCode = data.getStringExtra("province_code");
            withdrawalsFragment.onBranchSelected(type, name, cityCode, provinceCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public WithdrawalsActivityPresenter newP() {
        return new WithdrawalsActivityPresenter();
    }
}
