/*
 * Inflates the old project-detail layout, reads the exchange flag and asks a FinanceInfoPresenter
 * to load the project whose id is in the arguments. The presenter answers through the
 * ProjectDetailView callbacks: onFinanceInfoResult fills six text fields and then passes the same
 * info on to activity, and onMaxInvestMoneyResult only forwards its answer. activity is set from
 * outside; while it is null, results are shown here but not forwarded.
 */
package com.renvetor.atourong.ui.fragment.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.callback.ProjectDetailView;
import com.renvetor.atourong.model.finance.FinaceInfoData;
import com.renvetor.atourong.model.finance.FinaceInfoDetailData;
import com.renvetor.atourong.model.finance.FinanceMaxInvestMoneyJson;
import com.renvetor.atourong.presenter.finance.FinanceInfoPresenter;
import com.renvetor.atourong.ui.base.BaseFragment;
import com.renvetor.atourong.ui.finance.ManageFinanceInfoNewActivity;
import com.renvetor.atourong.utils.StringUtils;

/**
 * The first page of a project's detail: loads the project named by the "prj_id" argument, shows
 * its figures and hands them to the detail screen (activity), which sets its invest bar by them.
 */
public class DetailFragment extends BaseFragment implements ProjectDetailView {

    /** The detail screen this page belongs to. */
    public ManageFinanceInfoNewActivity activity;
    /** "1" for a project listed on an exchange ("is_jjs" argument). */
    public String isJjs = "0";

    /**
     * Created in onCreateView, so refreshData does nothing when called before the view exists.
     */
    private FinanceInfoPresenter presenter;
    /**
     * Kept so that setText can find views when an answer arrives later; it is null until
     * onCreateView, which onFinanceInfoResult checks.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.old_project_detail_fragment, container, false);
        Bundle args = getArguments();
        // isJjs keeps "0" when the argument is missing or there is no arguments bundle at all.
        if (args != null && args.getString("is_jjs") != null) {
            isJjs = args.getString("is_jjs");
        }
        // Must exist before refreshData, which returns early without it.
        presenter = new FinanceInfoPresenter(getActivity(), this);
        refreshData();
        return root;
    }

    /** Loads the project again. */
    public void refreshData() {
        Bundle args = getArguments();
        // With no presenter, no arguments or an empty "prj_id", nothing is requested and nothing
        // is reported.
        if (presenter == null || args == null || StringUtils.isEmpty(args.getString("prj_id"))) {
            return;
        }
        presenter.loadInfo(args.getString("prj_id"));
    }

    /**
     * The id must name a TextView inside root.
     */
    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(StringUtils.safeText(text));
    }

    @Override
    public void onFinanceInfoResult(FinaceInfoData info) {
        // An answer can arrive after the view or activity is gone; in that case nothing is shown
        // and nothing is forwarded.
        if (root == null || getActivity() == null) {
            return;
        }
        setText(R.id.detail_prj_name, info.getPrj_name());
        // For example, a year_rate of "8.5" is shown as "8.5%".
        setText(R.id.detail_year_rate, StringUtils.safeText(info.getYear_rate()) + "%");
        setText(R.id.detail_time_limit, StringUtils.safeText(info.getTime_limit())
                + StringUtils.safeText(info.getTime_limit_unit()));
        setText(R.id.detail_min_amount, StringUtils.safeText(info.getMin_bid_amount()) + "元起投");
        setText(R.id.detail_remaining, "剩余可投" + StringUtils.safeText(info.getRemaining_amount()) + "元");
        setText(R.id.detail_schedule, "进度" + StringUtils.safeText(info.getSchedule()) + "%");
        // Forwarded only after this page's own texts are set.
        if (activity != null) {
            activity.onFinanceInfoResult(info);
        }
    }

    @Override
    public void onMaxInvestMoneyResult(FinanceMaxInvestMoneyJson data) {
        if (activity != null) {
            activity.onMaxInvestMoneyResult(data);
        }
    }

    /**
     * Not used by this page.
     */
    @Override
    public void onFinanceDetailResult(FinaceInfoDetailData info, View view, boolean isService) {
    }
}
