/*
 * Shows a single detail section for one project. initView reads the project id, title and section
 * code from the start extras. createFragment turns the code into a freshly built fragment that
 * carries that id, and the fragment is committed into flContent. commitNow runs the transaction
 * before initView returns, so the section is attached when setup ends. A missing or unknown code
 * yields no fragment and leaves the container empty.
 */
package com.galrorel.finance.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galrorel.common.base.BaseActivity;
import com.galrorel.finance.R;
import com.galrorel.finance.fragment.CommonQuestionFragment;
import com.galrorel.finance.fragment.FinanceItemInvestRecordFragment;
import com.galrorel.finance.fragment.FinanceItemPrjDetailFragment;
import com.galrorel.finance.fragment.FinanceItemPrjProcedureFragment;
import com.galrorel.finance.fragment.FinanceItemRepaymentPlanFragment;
import com.galrorel.finance.fragment.InvestRecordFragment;
import com.galrorel.finance.fragment.ProductIntroduceFragment;
import com.galrorel.finance.fragment.SecurityEnsureFragment;
import com.galrorel.finance.fragment.SecurityInfoFragment;

/**
 * One section of a product's detail, opened from ManageFinanceInfoSecondFragment with "prj_id",
 * the title "prjName" and a "code" naming the section: 106 project details, 107 security, 108
 * project progress, 109 repayment plan, 110 investment records; for an entrusted plan 111 product
 * introduction, 112 security, 113 common questions, 114 records of those who joined.
 */
public class ManageFinanceInfoChildActivity extends BaseActivity {

    /**
     * Project id from the "prj_id" extra, handed unchanged to whichever section fragment is built;
     * it is null when the extra or the whole extras bundle is missing.
     */
    private String prjId;
    /**
     * Section code from the "code" extra; it is 0 when absent, and 0 matches no case in
     * createFragment.
     */
    private int code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_info_child;
    }

    @Override
    public void initView() {
        // Extras are null when the activity starts without any; title, prjId and code then keep
        // their defaults, so the screen gets an empty title and no section.
        Bundle extras = getIntent().getExtras();
        String title = null;
        if (extras != null) {
            prjId = extras.getString("prj_id");
            title = extras.getString("prjName");
            code = extras.getInt("code", 0);
        }
        setTitle(title == null ? "" : title);
        setBackAction();
        // A null result leaves flContent untouched, for example with code 0 or 115.
        Fragment fragment = createFragment(code, prjId);
        if (fragment != null) {
            // replace drops a section restored on recreation, which lost its project id.
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
        }
    }

    /**
     * Maps a code to a new fragment and passes the project id through that fragment's own setter
     * before it is attached. Every section gets the same id string, though 107 takes it via
     * setPrjNo and 114 via setProductId. Adding a section needs a new case here and a caller that
     * sends the matching code.
     */
    private static Fragment createFragment(int code, String prjId) {
        switch (code) {
            case 106: {
                FinanceItemPrjDetailFragment f = new FinanceItemPrjDetailFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 107: {
                SecurityInfoFragment f = new SecurityInfoFragment();
                f.setPrjNo(prjId);
                return f;
            }
            case 108: {
                FinanceItemPrjProcedureFragment f = new FinanceItemPrjProcedureFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 109: {
                FinanceItemRepaymentPlanFragment f = new FinanceItemRepaymentPlanFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 110: {
                FinanceItemInvestRecordFragment f = new FinanceItemInvestRecordFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 111: {
                ProductIntroduceFragment f = new ProductIntroduceFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 112: {
                SecurityEnsureFragment f = new SecurityEnsureFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 113: {
                CommonQuestionFragment f = new CommonQuestionFragment();
                f.setPrjId(prjId);
                return f;
            }
            case 114: {
                InvestRecordFragment f = new InvestRecordFragment();
                f.setProductId(prjId);
                return f;
            }
            // Codes outside 106 to 114 return null, so the screen shows no section rather than
            // failing.
            default:
                return null;
        }
    }
}
