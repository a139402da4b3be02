/*
 * Shows the progress steps of one project, fetched by a presenter and merged into one list.
 * onCreate reads the "prj_id" extra, builds the presenter, calls initViews and then
 * loadProcedures. loadProcedures shows the loading view and asks the presenter for data, which
 * comes back through the ProcedureView callbacks hideLoading and showProcedures. showProcedures
 * appends the four phase lists, in a fixed order, to the same items list the adapter was built
 * with, then switches between the content and empty views.
 */
package com.renvetor.atourong.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvetor.atourong.R;
import com.renvetor.atourong.db.EventTracker;
import com.renvetor.atourong.model.finance.FinacePrjProcedureData;
import com.renvetor.atourong.model.finance.FinacePrjProcedureJson;
import com.renvetor.atourong.presenter.finance.FinanceProcedurePresenter;
import com.renvetor.atourong.ui.base.BaseActivity2;
import com.renvetor.atourong.utils.StringUtils;
import com.renvetor.atourong.utils.TitleBarUtils;
import com.renvetor.atourong.view.finance.ProcedureView;
import com.renvetor.atourong.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ManageFinancePrjProcedureActivity extends BaseActivity2 implements ProcedureView {
    private Button actionButton;
    LinearLayout contentLayout;
    private View emptyView;
    EventTracker eventTracker;
    /**
     * Set only when a response carries data, so a later response without data keeps the earlier
     * value.
     */
    String showRemark;
    private String prjId;
    private ProcedureAdapter adapter;
    boolean isLoading;

    /**
     * The same list instance is handed to the adapter in initViews, so appending here and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<FinacePrjProcedureData> items;
    private View loadingView;
    private FinanceProcedurePresenter procedurePresenter;
    private TextView titleText;
    View remarkView;
    private TextView remarkText;
    private TextView statusText;
    private MyListView listView;

    /**
     * Every view lookup here must run before loadProcedures and showProcedures, which use these
     * fields. The loading, content and empty views all start hidden.
     */
    private void initViews() {
        setContentView(R.layout.activity_prj_procedure_list);
        eventTracker = new EventTracker(this);
        TextView titlebarTxt = (TextView) findViewById(R.id.titlebar_txt);
        TitleBarUtils.setupTitleText(titlebarTxt);
        RelativeLayout titlebarLyt = (RelativeLayout) findViewById(R.id.titlebar_lilayout);
        TitleBarUtils.setupTitleBar(titlebarLyt);
        RelativeLayout backLyt=(RelativeLayout)this.findViewById(R.id.base_title_left_layout);
        backLyt.setOnClickListener(new ProcedureBackClickListener(this));
        actionButton=(Button)findViewById(R.id.base_title_right_btn);
        remarkView = findViewById(R.id.line_view);
        actionButton.setOnClickListener(new ProcedureActionClickListener(this));
        this.titleText = ((TextView) findViewById(R.id.base_title_middle_txt));
        this.titleText.setText("\u9879\u76ee\u8fdb\u5ea6");
        this.loadingView = this.findViewById(R.id.loading_lilayout);
        this.loadingView.setVisibility(View.GONE);
        this.listView = ((MyListView) this.findViewById(R.id.xlistview));
        this.contentLayout = (LinearLayout) this.findViewById(R.id.content_view);
        this.contentLayout.setVisibility(View.GONE);
        this.emptyView = this.findViewById(R.id.empty_view);
        this.emptyView.setVisibility(View.GONE);
        statusText = (TextView) findViewById(R.id.status_tv);
        remarkText = (TextView) findViewById(R.id.remark_tv);
        this.items = new ArrayList<FinacePrjProcedureData>();
        this.adapter = new ProcedureAdapter(this, this.items);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showProcedures(FinacePrjProcedureJson procedureJson) {
        // Declared outside the try so the finally block can still pick the content or empty view
        // when parsing throws partway.
        List<FinacePrjProcedureData> readyList = null;
        List<FinacePrjProcedureData> beginList = null;
        List<FinacePrjProcedureData> streamList = null;
        List<FinacePrjProcedureData> endList = null;
        try
        {
            this.loadingView.setVisibility(View.GONE);
            // A getBoolen that returns null throws here; the catch absorbs it and the finally
            // block then shows the empty view.
            if ((procedureJson != null)&&(procedureJson.getBoolen().equals("1")))
            {
                FinacePrjProcedureData data=procedureJson.getData();
                if(data!=null){
                    readyList=data.getReady();
                    beginList=data.getBegin();
                    streamList=data.getStream();
                    endList=data.getEnd();
                    showRemark=data.getShow_remark();
                    if(readyList!=null&&readyList.size()>0){
                        // Only the first entry of each non-empty phase gets a header text, which
                        // marks where that phase starts in the merged list; phases are appended in
                        // the order ready, begin, stream, end.
                        readyList.get(0).setHeader("\u9879\u76ee\u51c6\u5907");
                        items.addAll(readyList);
                    }
                    if(beginList!=null&&beginList.size()>0){
                        beginList.get(0).setHeader("\u9879\u76ee\u52df\u96c6");
                        items.addAll(beginList);
                    }
                    if(streamList!=null&&streamList.size()>0){
                        streamList.get(0).setHeader("\u8d44\u91d1\u52a8\u6001");
                        items.addAll(streamList);
                    }
                    if(endList!=null&&endList.size()>0){
                        endList.get(0).setHeader("\u9879\u76ee\u7ed3\u675f");
                        items.addAll(endList);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs on every path, including a null response or an exception, so the status text
            // and view visibility are always set.
            statusText.setText(getResources().getString(R.string.procedure_status));
            // The remark text and its divider line stay visible only when showRemark is exactly
            // "1"; null, empty or any other value hides both.
            if(StringUtils.isEmpty(showRemark)||!showRemark.equals("1")){
                remarkText.setVisibility(View.GONE);
                remarkView.setVisibility(View.GONE);
            }else{
                remarkText.setText(getResources().getString(R.string.procedure_remark));
            }
            // Any one non-empty phase is enough to show the content; for example, only an end list
            // with two entries makes the content visible and hides the empty view.
            if((readyList!=null&&readyList.size()>0)||(beginList!=null&&beginList.size()>0)||(streamList!=null&&streamList.size()>0)||(endList!=null&&endList.size()>0)){
                this.emptyView.setVisibility(View.GONE);
                this.contentLayout.setVisibility(View.VISIBLE);
            }else{
                this.emptyView.setVisibility(View.VISIBLE);
                this.contentLayout.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires initViews to have run and the presenter to exist, as onCreate arranges; the loading
     * view shown here is hidden again by hideLoading or showProcedures.
     */
    public void loadProcedures() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.procedurePresenter.loadProcedure(this.prjId, true);
    }

    @Override
    public void onBackPressed() {
        // The click is tracked before super.onBackPressed so the event is recorded while the
        // activity is still running.
        this.eventTracker.track(this, "click", "pageProjectSchedule_btnComeBack1");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null discards any saved state, so the screen is always rebuilt and reloaded from
        // the network.
        super.onCreate(null);
        Bundle extras = getIntent().getExtras();
        // Without extras prjId stays null and is still passed to the presenter.
        if (extras != null)
            this.prjId = extras.getString("prj_id");
        this.procedurePresenter = new FinanceProcedurePresenter(this, this);
        initViews();
        loadProcedures();
    }

}
