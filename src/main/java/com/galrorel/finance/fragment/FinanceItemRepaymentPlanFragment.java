/*
 * Shows one project's repayment plan in a list with three summary lines beneath it. initView
 * creates repayList and hands that same list to the adapter. On every resume, onResume empties the
 * list, blanks the summary texts, hides their number markers and the divider, and asks the
 * presenter to load the plan for prjId. showRepayPlan then fills the list and summary from the
 * loaded model. setPrjId must therefore be called before the fragment resumes, or the request is
 * sent with a null id.
 */
package com.galrorel.finance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.RepaymentPlanAdapter;
import com.galrorel.finance.model.FinanceItemRepaymentPlayListBean;
import com.galrorel.finance.model.FinanceItemRepaymentPlayListJsonModel;
import com.galrorel.finance.presenter.FinanceItemRepaymentPlanPresenter;
import com.galrorel.finance.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class FinanceItemRepaymentPlanFragment extends BaseFragment<FinanceItemRepaymentPlanPresenter> {

    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.vLine)
    LinearLayout vLine;
    @BindView(R.id.tvPromiseDueDateNum)
    TextView tvPromiseDueDateNum;
    @BindView(R.id.tvPromiseDueDate)
    TextView tvPromiseDueDate;
    @BindView(R.id.tvExpectProfitNum)
    TextView tvExpectProfitNum;
    @BindView(R.id.tvExpectProfit)
    TextView tvExpectProfit;
    @BindView(R.id.tvBaseRateNum)
    TextView tvBaseRateNum;
    @BindView(R.id.tvBaseRate)
    TextView tvBaseRate;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Owned here but shared by reference with the adapter, so rows appear only after it is changed
     * in place and notifyDataSetChanged is called.
     */
    private List<FinanceItemRepaymentPlayListBean> repayList;
    private RepaymentPlanAdapter adapter;
    private String prjId;
    /**
     * The three summary values persist across loads. A response whose list is null leaves the
     * previous values in place.
     */
    private String planTime;
    private String moneyPlan;
    private String timeLimit;

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_repay_plan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards a resume that runs before initView has created the list. The adapter is not
        // notified here, so the old rows stay on screen until showRepayPlan notifies it.
        if(repayList!=null){
            repayList.clear();
        }
        tvPromiseDueDate.setText("");
        tvExpectProfit.setText("");
        tvBaseRate.setText("");
        // INVISIBLE rather than GONE keeps the layout height while the reload is in flight.
        tvPromiseDueDateNum.setVisibility(View.INVISIBLE);
        tvExpectProfitNum.setVisibility(View.INVISIBLE);
        tvBaseRateNum.setVisibility(View.INVISIBLE);
        vLine.setVisibility(View.INVISIBLE);
        requestRepayPlan();

    }

    @Override
    public void initView() {
        prjId = getPrjId();
        repayList = new ArrayList<>();
        adapter = new RepaymentPlanAdapter(getActivity(), repayList);
        listview.setAdapter(adapter);
    }

    private void requestRepayPlan() {
        getP().loadRepayPlan(this.prjId);
    }

    @Override
    public FinanceItemRepaymentPlanPresenter newP() {
        return new FinanceItemRepaymentPlanPresenter();
    }

    /**
     * A null data block shows the empty view and keeps the list cleared by onResume. Otherwise the
     * entries are appended to repayList, which was emptied on resume, so they do not duplicate.
     */
    public void showRepayPlan(FinanceItemRepaymentPlayListJsonModel financeItemRepaymentPlayListJsonModel) {
        FinanceItemRepaymentPlayListJsonModel.DataBean data = financeItemRepaymentPlayListJsonModel.getData();
        if(data != null) {
            rlEmpty.setVisibility(View.GONE);
            List<FinanceItemRepaymentPlayListBean> dataList = data.getList();
            if (dataList != null) {
                // Amount, date and term are copied only together with a non-null list, so the
                // summary never mixes values from two responses.
                repayList.addAll(dataList);
                moneyPlan = data.getMoney_plan();
                planTime = data.getPlan_time();
                timeLimit = data.getTime_limit();
            }

            // The summary is built only when the adapter reports rows. An empty list keeps the
            // texts blank and the markers hidden from onResume.
            if (adapter != null && adapter.getCount() > 0) {
                // Concatenates resource text around the values in this order: prefix, moneyPlan,
                // unit, term label, timeLimit, closing text.
                tvPromiseDueDate.setText(getString(R.string.finance_txt_above_data_based_on_invest_money) + moneyPlan + getString(R.string.finance_txt_yuan_comma) + getString(R.string.finance_txt_limit) + timeLimit + getString(R.string.finance_txt_count_dot));
                tvExpectProfit.setText(getString(R.string.finance_txt_expect_profit_repayment_date) + planTime + getString(R.string.finance_txt_to_the_account));
                tvBaseRate.setText(R.string.finance_txt_concern_platform_information);
                tvPromiseDueDateNum.setVisibility(View.VISIBLE);
                tvExpectProfitNum.setVisibility(View.VISIBLE);
                tvBaseRateNum.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
            }
            if(adapter != null) {
                // Runs even when nothing was added, so the rows cleared in onResume disappear from
                // the screen.
                adapter.notifyDataSetChanged();
            }
        }else{
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }


}
