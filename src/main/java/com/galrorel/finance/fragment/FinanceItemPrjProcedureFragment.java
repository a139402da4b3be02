/*
 * Shows a project's procedure as one flat list built from four phases. Each onResume clears the
 * list shared with the adapter and asks the presenter for the data. The presenter answers through
 * onProcedureLoaded, which appends the ready, begin, stream and end entries in that order and
 * marks the first entry of each phase with a header text. The same callback then sets the empty
 * view, the top tip and the bottom remark, and redraws the list.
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
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.ProcedureAdapter;
import com.galrorel.finance.presenter.ProcedurePresenter;
import com.galrorel.finance.model.FinancePrjProcedureData;
import com.galrorel.finance.model.FinancePrjProcedureJsonModel;
import com.galrorel.finance.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class FinanceItemPrjProcedureFragment extends BaseFragment<ProcedurePresenter> {
    /**
     * Created in initView and handed to the adapter there, so adding to it changes what the list
     * shows after notifyDataSetChanged.
     */
    private List<FinancePrjProcedureData> procedureList;
    private ProcedureAdapter adapter;

    @BindView(R.id.tvTopRemark)
    TextView tvTopRemark;
    @BindView(R.id.listview)
    CustomListView listview;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.tvBottomRemark)
    TextView tvBottomRemark;
    @BindView(R.id.llLine)
    LinearLayout llLine;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private String prjId;
    private String showRemark;
    private String tipShow;

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    public FinanceItemPrjProcedureFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_prjproduce;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ProcedurePresenter newP() {
        return new ProcedurePresenter();
    }

    @Override
    public void initView() {
        prjId = getPrjId();
        procedureList = new ArrayList<>();
        // The empty view stays hidden until a reply has been handled.
        rlEmpty.setVisibility(View.GONE);
        adapter = new ProcedureAdapter(getActivity(), procedureList);
        listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing before each request keeps repeated resumes from stacking copies of the phases.
        if (procedureList != null)
            procedureList.clear();
        requestProcedure();
    }

    private void requestProcedure() {
        getP().loadProcedure(prjId);
    }

    public void onProcedureLoaded(FinancePrjProcedureJsonModel jsonModel) {
        List<FinancePrjProcedureData> readys = null;
        List<FinancePrjProcedureData> begins = null;
        List<FinancePrjProcedureData> streams = null;
        List<FinancePrjProcedureData> ends = null;
        // The lists are declared outside the try so the finally block can still judge emptiness
        // after a failure.
        try {
            FinancePrjProcedureData data = jsonModel.getData();
            if (data != null) {
                readys = data.getReady();
                begins = data.getBegin();
                streams = data.getStream();
                ends = data.getEnd();
                tipShow = data.getTip_show();
                showRemark = data.getShow_remark();
                if (readys != null && readys.size() > 0) {
                    // Only the first entry of each non-empty phase carries a header, marking where
                    // that phase begins in the flat list.
                    readys.get(0).setHeader(getString(R.string.common_txt_project_ready));
                    procedureList.addAll(readys);
                }
                if (begins != null && begins.size() > 0) {
                    begins.get(0).setHeader(getString(R.string.common_txt_project_collect));
                    procedureList.addAll(begins);
                }
                if (streams != null && streams.size() > 0) {
                    streams.get(0).setHeader(getString(R.string.common_txt_fund_state));
                    procedureList.addAll(streams);
                }
                if (ends != null && ends.size() > 0) {
                    ends.get(0).setHeader(getString(R.string.account_txt_project_finish));
                    procedureList.addAll(ends);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Emptiness is judged from the four phase lists, not from procedureList. If all four
            // are null or empty, the empty view shows and llLine hides. If reading fails after the
            // lists were taken, those lists still count.
            if ((readys != null && readys.size() > 0) || (begins != null && begins.size() > 0) || (streams != null && streams.size() > 0) || (ends != null && ends.size() > 0)) {
                rlEmpty.setVisibility(View.GONE);
                llLine.setVisibility(View.VISIBLE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.GONE);
            }

            // Only "1" shows the bottom remark. Otherwise the remark and its divider are set to
            // GONE.
            if (!StringUtils.isEmpty(showRemark) && showRemark.equals("1")) {
                tvBottomRemark.setText(getActivity().getResources().getString(R.string.finance_txt_backup_operation));
                tvBottomRemark.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
            } else {
                tvBottomRemark.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }

            // Any non-empty tip text is shown as given above the list.
            if (!StringUtils.isEmpty(tipShow)) {
                tvTopRemark.setText(tipShow);
                tvTopRemark.setVisibility(View.VISIBLE);
            } else {
                tvTopRemark.setVisibility(View.GONE);
            }

            // Redraws after all list changes, including when nothing was added.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


}
