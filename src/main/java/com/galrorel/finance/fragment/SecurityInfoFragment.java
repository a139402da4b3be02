/*
 * Shows a project's security information as an expandable list whose groups always stay open. Each
 * time the fragment resumes it asks SecurityInfoPresenter to load data for the project number set
 * through setPrjNo. The presenter answers through showSecurityInfo. That call builds a fresh
 * ExpandableSecurityAdapter, adding one group per non-empty section in a fixed order. It then
 * installs the adapter, expands every group and consumes group clicks so no group can be
 * collapsed.
 */
package com.galrorel.finance.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.R2;
import com.galrorel.finance.adapter.ExpandableSecurityAdapter;
import com.galrorel.finance.presenter.SecurityInfoPresenter;
import com.galrorel.finance.model.FinaceItemSafeExtensionItem;
import com.galrorel.finance.model.SecurityData;
import com.galrorel.finance.model.SecurityInfoDataModel;

import java.util.ArrayList;

public class SecurityInfoFragment extends BaseFragment<SecurityInfoPresenter> {
    @BindView(R2.id.listview)
    ExpandableListView listview;
    @BindView(R2.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R2.id.tvTopRemark)
    TextView tvTopRemark;
    /**
     * Project number sent to the presenter on every resume; it must be set through setPrjNo before
     * the fragment resumes, or null is sent.
     */
    private String prjNo;
    /**
     * Taken from the bound data; passed to the adapter and, when non-empty, adds an extra line to
     * the fund control group.
     */
    private String prjManagerNo;
    /**
     * Replaced by a new instance on every bind, so a reload swaps the whole list instead of
     * appending groups to the old one.
     */
    private ExpandableSecurityAdapter adapter;
    ArrayList<String> noGuarantorDetails ;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_info_rebulid;
    }

    @Override
    public void initData(Bundle savedInstance) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in initData refreshes the list each time the user returns to
        // this screen.
        loadData();
    }

    private void loadData() {
        // The request is skipped while the fragment has no activity.
        if(getActivity() != null){
            getP().loadSecurityInfo(prjNo);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the value back through its getter, so whatever setPrjNo stored before initView is
        // kept.
        prjNo = getPrjNo();
    }

    public String getPrjNo() {
        return prjNo;
    }

    public void setPrjNo(String prjNo) {
        this.prjNo = prjNo;
    }

    @Override
    public SecurityInfoPresenter newP() {
        return new SecurityInfoPresenter();
    }

    /**
     * Callback with the loaded result; model itself must be non-null, while a null data field
     * leaves the list already on screen unchanged.
     */
    public void showSecurityInfo(SecurityInfoDataModel model) {
        SecurityData securityData = model.getData();
        if (securityData != null) {
            bindSecurityData(securityData);
        }
    }

    /**
     * Groups are added in this order: untitled safety description, institution guarantee, risk
     * control system, risk audit, quota control, fund control, merged guarantee methods, then
     * asset mortgage. The order of the addGroup calls is the order on screen.
     */
    private void bindSecurityData(SecurityData data) {
        String tipShow = data.getTip_show();
        // The top remark is hidden when the tip is null or empty, so an old tip never stays
        // visible after a reload.
        if (!StringUtils.isEmpty(tipShow)) {
            tvTopRemark.setText(tipShow);
            tvTopRemark.setVisibility(View.VISIBLE);
        } else {
            tvTopRemark.setVisibility(View.GONE);
        }
        prjManagerNo = data.getPrj_manager_no();
        ArrayList<String> safeDesc = data.getJjs_safe_desc();
        String guarantee = data.getGuarantee_title();// 机构的保障.
        ArrayList<String> guaranteeMsg = data.getGuarantee_content();//机构的保障的描述
        noGuarantorDetails = data.getIs_noguarantordet();//担保方列表

        // The adapter is built before any group is added because addGroup fills this instance.
        adapter = new ExpandableSecurityAdapter(getActivity(),prjManagerNo,noGuarantorDetails);
        if (safeDesc != null && safeDesc.size() > 0) {
            // The first group has an empty title, so only its lines show.
            adapter.addGroup("", safeDesc);
        }

        // A non-empty guarantee title gets its group even without content; an empty child list is
        // passed in place of null so the header appears with no children.
        if (guarantee != null && !"".equals(guarantee)) {
            if(guaranteeMsg == null || guaranteeMsg.size() <= 0){
                // 只显示头，没有子选项
                guaranteeMsg = new ArrayList<String>();
            }
            adapter.addGroup(guarantee,guaranteeMsg);
        }

        ArrayList<String> risk_msg = data.getRisk_msg();//风控系统
        if(risk_msg != null && risk_msg.size()>0){
            // The risk control, audit, quota and fund groups are each skipped when their list is
            // null or empty; their titles come from string resources, not from the data.
            adapter.addGroup(getString(R.string.finance_txt_xundun_risk_control_system),risk_msg);
        }

        ArrayList<String> riskAudit = data.getRisk_audit();//风控审核
        if(riskAudit != null && riskAudit.size() > 0){
            adapter.addGroup(getString(R.string.finance_txt_risk_check),riskAudit);
        }
        ArrayList<String> quotaControl = data.getQuota_control();//额度控制
        if(quotaControl != null && quotaControl.size() > 0){
            adapter.addGroup(getString(R.string.finance_txt_amount_control),quotaControl);
        }
        ArrayList<String> capitalControl = data.getCapital_control();//资金控制
        if(capitalControl != null && capitalControl.size() > 0){
            // The extra line is appended at the end of the fund control list, after the server's
            // entries.
            if(!StringUtils.isEmpty(prjManagerNo)){
                capitalControl.add(getString(R.string.finance_txt_merchandiser_number));
            }
            adapter.addGroup(getString(R.string.finance_txt_fund_control),capitalControl);
        }

        ArrayList<String> riskReserves = null;//风险准备金
        ArrayList<FinaceItemSafeExtensionItem> riskReservesGuarantee = data.getRisk_reserve_guarantee();
        // Each reserve item becomes one or more lines. A non-null V is used alone. Otherwise each
        // vList entry gives K + ":@@" + entry, and a null or empty vList gives K + ":@@" once.
        // Example: K="A", vList=["x","y"] gives "A:@@x" and "A:@@y".
        if(riskReservesGuarantee != null && riskReservesGuarantee.size()>0){
            riskReserves = new ArrayList<>();
            for (FinaceItemSafeExtensionItem guarantee_item:riskReservesGuarantee ) {
                if(guarantee_item.getV()!=null){
                    riskReserves.add(guarantee_item.getV());
                }else{
                    String key = guarantee_item.getK();
                    if(guarantee_item.getvList() != null){
                        if(guarantee_item.getvList().size()>0){
                            for (String item:guarantee_item.getvList()) {
                                riskReserves.add(key+":@@"+item);
                            }
                        }else{
                            riskReserves.add(key+":@@");
                        }
                    }else {
                        riskReserves.add(key+":@@");
                    }
                }
            }
        }

        ArrayList<String> mergerList = new ArrayList<>();
        ArrayList<String> securitysmethod = data.getGuarantee_measure();//保障措施

        if(riskReserves != null && riskReserves.size() > 0 ){
            mergerList.addAll(riskReserves);
            // The adapter's extra display is turned on only when at least one reserve line exists.
            adapter.setShowExtra(true);
        }

        if(securitysmethod != null && securitysmethod.size() > 0 ){
            // Guarantee measures follow the reserve lines in the same merged list. An item
            // containing "http" anywhere is kept as is; any other item gets "@http" appended, for
            // example "Pledge" becomes "Pledge@http".
            for (int i = 0; i < securitysmethod.size(); i++) {
                String item = securitysmethod.get(i);
                if(item.indexOf("http") != -1){
                    mergerList.add(item);
                }else {
                    mergerList.add(item+ "@http");
                }
            }
        }

        // mergerList is never null here, so only its size matters; the merged group appears if
        // either reserves or measures produced a line.
        if(mergerList != null && mergerList.size() >0){
            adapter.addGroup(getString(R.string.finance_txt_ensure_method), mergerList);
        }

        String seizure = data.getDiya_title();//资产抵押
        ArrayList<String> seizureDesc = data.getDiya_content();
        // Same rule as the guarantee group: a non-empty mortgage title always yields a group, with
        // an empty child list when no content came.
        if (seizure != null && !"".equals(seizure)) {
            if(seizureDesc == null || seizureDesc.size() <= 0){
                // 只显示头，没有子选项
                seizureDesc = new ArrayList<String>();
            }
            adapter.addGroup(seizure,seizureDesc);
        }
        // Installs the adapter before expanding, because expandGroup works on the groups of the
        // adapter the list currently holds.
        setAdapter(adapter);

        // 默认全部展开状态
        if (adapter.getGroupCount() > 0) {
            // Every group is opened; with zero groups the loop does not run.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listview.expandGroup(i);
            }
        }

        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a header never collapses or
                // expands its group.
                return true;//true 点击没有事件 false 有事件
            }
        });
    }

    /**
     * A null adapter is ignored and the current list stays.
     */
    protected void setAdapter(ExpandableSecurityAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            listview.setAdapter(this.adapter);
            // A selector of color 0 is fully transparent, so pressing a child shows no highlight.
            listview.setSelector(new ColorDrawable(0));//去除孩子点击的阴影
        }
    }
}
