/*
 * Shows a project's progress as one list split into four phases: ready, collecting, fund state and
 * finished. initView sets up an empty list and adapter and hides both the list area and the empty
 * view. initData reads prj_id and asks the presenter to load. showProcedureData then appends each
 * non-empty phase, marks its first item with a phase header, and chooses between the list and the
 * empty view. Back from the action bar or the system logs an event through an EventPresenter
 * created in initView.
 */
package com.galrorel.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.FinanceProcedureAdapter;
import com.galrorel.account.presenter.ManageFinancePrjProcedurePresenter;
import com.galrorel.account.model.FinancePrjProcedureData;
import com.galrorel.account.model.FinancePrjProcedureModel;
import com.galrorel.common.widget.MyListView;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.db.EventPresenter;
import com.galrorel.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageFinancePrjProcedureActivity extends BaseActivity<ManageFinancePrjProcedurePresenter> {

    @BindView(R2.id.tvTopRemark)
    TextView tvTopRemark;
    @BindView(R2.id.llLine)
    LinearLayout llLine;
    @BindView(R2.id.tvBottomRemark)
    TextView tvBottomRemark;
    @BindView(R2.id.listview)
    MyListView lvPrjProcedure;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.rlEmpty)
    View vEmpty;

    /**
     * Read from the response's show_remark field; only the value "1" shows the bottom remark.
     */
    private String showRemark;
    private String prjId;

    /**
     * The same list instance the adapter was given, so rows appear by adding to it and then
     * calling notifyDataSetChanged.
     */
    private List<FinancePrjProcedureData> procedureList;
    private FinanceProcedureAdapter procedureAdapter;
    /**
     * Created in initView, so both back handlers depend on initView having run.
     */
    private EventPresenter databaseDao;
    @Override
    public void initView() {
        databaseDao = new EventPresenter(this);
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                databaseDao.saveEvent(ManageFinancePrjProcedureActivity.this, "click", "pageProjectSchedule_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.account_txt_project_progress);
        // Both stay hidden until showProcedureData picks one.
        llLine.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);

        procedureList = new ArrayList<>();
        procedureAdapter = new FinanceProcedureAdapter(this, procedureList);
        lvPrjProcedure.setAdapter(procedureAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, prjId stays null and is passed to the presenter as is.
        if (bundle != null){
            prjId = bundle.getString("prj_id");
        }

        loadProcedure();

    }

    private void loadProcedure(){
        getP().loadProcedure(prjId);
    }

    public void showProcedureData(FinancePrjProcedureModel response) {
        FinancePrjProcedureData data = null;
        // 准备期
        List<FinancePrjProcedureData> readyDataList = null;
        // 募集期
        List<FinancePrjProcedureData> beginDataList =  null;
        // 资金状态
        List<FinancePrjProcedureData> streamDataList =  null;
        // 结束期
        List<FinancePrjProcedureData> endDataList = null;
        // Exceptions inside are printed and swallowed. The finally block still updates the remark,
        // the empty view and the adapter, using whichever phase lists were assigned before the
        // failure.
        try {
            response.getBoolen();
            data = response.getData();
            if (data != null) {

                readyDataList = data.getReady();
                beginDataList = data.getBegin();
                streamDataList = data.getStream();
                endDataList = data.getEnd();
                String tip = data.getTip_show();
                // An empty or null tip hides the top remark instead of showing blank text.
                if (!StringUtils.isEmpty(tip)) {
                    tvTopRemark.setText(tip);
                } else {
                    tvTopRemark.setVisibility(View.GONE);
                }
                // If data is null, this keeps the value from any earlier call, which is null on
                // the first call.
                showRemark = data.getShow_remark();

                // Each phase's first row carries its header and later rows carry none. With 2
                // ready rows, no begin rows and 1 stream row, procedureList gets 3 rows with
                // headers on rows 0 and 2. The list is never cleared, so a second call appends
                // after the first call's rows.
                if (readyDataList != null && readyDataList.size() > 0) {
                    readyDataList.get(0).setHeader(getResources().getString(R.string.common_txt_project_ready));
                    procedureList.addAll(readyDataList);
                }

                if (beginDataList != null && beginDataList.size() > 0) {
                    beginDataList.get(0).setHeader(getResources().getString(R.string.common_txt_project_collect));
                    procedureList.addAll(beginDataList);
                }

                if (streamDataList != null && streamDataList.size() > 0) {
                    streamDataList.get(0).setHeader(getResources().getString(R.string.common_txt_fund_state));
                    procedureList.addAll(streamDataList);
                }

                if (endDataList != null && endDataList.size() > 0) {
                    endDataList.get(0).setHeader(getResources().getString(R.string.account_txt_project_finish));
                    procedureList.addAll(endDataList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Any other value, including null or empty, hides both the bottom remark and its
            // divider.
            if (!StringUtils.isEmpty(showRemark) && showRemark.equals("1")) {
                tvBottomRemark.setText(getResources().getString(R.string.finance_txt_backup_operation));
            } else {
                tvBottomRemark.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }

            // The list area shows if any phase has at least one row; otherwise only the empty view
            // shows.
            if(readyDataList!=null&&readyDataList.size() > 0 ||
                    (beginDataList!=null&&beginDataList.size() > 0) ||
                    (streamDataList!=null&&streamDataList.size() > 0)||
                    (endDataList!=null&&endDataList.size() > 0)){
                vEmpty.setVisibility(View.GONE);
                llLine.setVisibility(View.VISIBLE);
            }else{
                vEmpty.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.GONE);
            }
            procedureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        databaseDao.saveEvent(this, "click", "pageProjectSchedule_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_finance_prj_produce;
    }

    @Override
    public ManageFinancePrjProcedurePresenter newP() {
        return new ManageFinancePrjProcedurePresenter();
    }
}
