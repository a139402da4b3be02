/*
 * Shows a project's details as an expandable list of groups, all of them expanded. Each onResume
 * asks the presenter for the detail, and the presenter answers through onDetailLoaded. That method
 * packs the material image URLs into entries of up to three, then fillDetail builds a new
 * ProjectDetailAdapter. fillDetail adds the base-info, extension and image groups in that order,
 * binds the adapter and expands each group. prjId has to be set through setPrjId before the
 * request.
 */
package com.galrorel.finance.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.finance.R;
import com.galrorel.finance.adapter.ExpandableGroupAdapter;
import com.galrorel.finance.adapter.ProjectDetailAdapter;
import com.galrorel.finance.presenter.PrjDetailPresenter;
import com.galrorel.finance.model.FinaceItemBaseInfoCailiaoItem;
import com.galrorel.finance.model.FinaceItemBaseInfoExtensionItem;
import com.galrorel.finance.model.FinaceItemBaseInfoExtensionVInItem;
import com.galrorel.finance.model.FinanceItemBaseInfoJsonModel;

import java.util.ArrayList;
import java.util.List;

public class FinanceItemPrjDetailFragment extends BaseFragment<PrjDetailPresenter> {
    private String prjId;
    private boolean saleFlag;
    private ProjectDetailAdapter adapter;
    private String baoliTips;


    public boolean isSaleFlag() {
        return saleFlag;
    }

    public String getPrjId() {
        return prjId;
    }

    public void setPrjId(String prjId) {
        this.prjId = prjId;
    }

    @BindView(R.id.listview)
    ExpandableListView listview;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.ivState)
    ImageView ivState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance_prj_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Checks the argument for null but binds the adapter field; fillDetail passes that same field,
     * so the two match.
     */
    protected void bindAdapter(ExpandableGroupAdapter adapter) {
        if (adapter == null) {
            return;
        }

        listview.setAdapter(this.adapter);
        // A transparent selector shows no highlight when a row is pressed.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initView() {
        prjId = getPrjId();
        saleFlag = isSaleFlag();
        // A null indicator removes the default expand arrow from each group header.
        listview.setGroupIndicator(null);
        // The list shows tvEmpty whenever it has no adapter or an empty one.
        listview.setEmptyView(tvEmpty);
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    ivState.setVisibility(View.GONE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ivState starts hidden; the touch listener shows it again on the first touch that is not
        // a move.
        ivState.setVisibility(View.GONE);
    }


    /**
     * 填充信息
     */
    private void fillDetail(FinanceItemBaseInfoJsonModel.FinanceItemBaseInfoData data) {
        baoliTips = data.getBaoli_tips();
        adapter = new ProjectDetailAdapter((BaseActivity) getActivity(), prjId, saleFlag, baoliTips);
        List<String> childList = new ArrayList<>();
        // Each base-info pair becomes one child string: the key, then ":-", then the value.
        for (FinaceItemBaseInfoExtensionVInItem item : data.base_info) {
            childList.add(item.getK() + ":-" + item.getV());
        }
        if (!childList.isEmpty()) {
            // The base-info group is added only when it has children, unlike the extension groups
            // below.
            adapter.addGroup("基本信息", childList);
        }

        if (data.extension != null) {
            if (data.extension.size() > 0) {
                for (FinaceItemBaseInfoExtensionItem item : data.extension) {

                    List<String> childListDetail = new ArrayList<>();

                    if (item.getV() != null) {
                        if (item.getV().size() > 0) {
                            for (FinaceItemBaseInfoExtensionItem.VBean vBean : item.getV()) {
                                // Values that already contain "#@#" are joined to their key with
                                // that separator; all other values use ":@@".
                                if (vBean.getV().contains("#@#")) {
                                    childListDetail.add(vBean.getK() + "#@#" + vBean.getV());
                                } else {
                                    childListDetail.add(vBean.getK() + ":@@" + vBean.getV());
                                }
                            }
                        }
                    }
                    // Each extension item becomes a group even when it has no children.
                    adapter.addGroup(item.getK(), childListDetail);
                }

            }
        }

        String cailiaoTitle = data.getCailiaoTitle();
        if (null != data.cailiaoImgList && data.cailiaoImgList.size() > 0) {
            List<String> childListImg = new ArrayList<>();
            for (FinaceItemBaseInfoExtensionVInItem item : data.cailiaoImgList) {
                if (null != item.getV()) {
                    childListImg.add(item.getV());
                }
            }

            // Image rows are dropped when the title is empty, even if images exist.
            if (!StringUtils.isEmpty(cailiaoTitle)) {
                adapter.addGroup(cailiaoTitle, childListImg);
            }


        }


        // Binding comes before expanding, since expandGroup acts on the groups of the bound
        // adapter.
        bindAdapter(adapter);
        if (adapter.getGroupCount() > 0) {
            // expand all the Groups
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listview.expandGroup(i);
            }
        }
    }

    @Override
    public PrjDetailPresenter newP() {
        return new PrjDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads, so fillDetail replaces the adapter with a fresh one each time.
        requestDetail();
    }

    private void requestDetail() {
        getP().loadPrjDetail(prjId);
    }

    public void onDetailLoaded(FinanceItemBaseInfoJsonModel jsonModel) {

        // Packs image URLs three per entry, each URL followed by the marker shown. With 7 images,
        // indices 0–2 fill one entry, 3–5 fill a second, and 6, the last, fills a third with one
        // URL. The entries are appended to the model's cailiaoImgList, which fillDetail then
        // reads.
        List<FinaceItemBaseInfoCailiaoItem> imgList = jsonModel.getData().getCailiaoList();
        String imglist = "";
        FinaceItemBaseInfoExtensionVInItem baseInfoExtensionVInItem = null;
        if (imgList != null) {
            for (int i = 0; i < imgList.size(); i++) {
                if (i % 3 == 0) {
                    imglist = "";
                    baseInfoExtensionVInItem = new FinaceItemBaseInfoExtensionVInItem();
                }

                imglist += imgList.get(i).getBig() + "_HOIMGOK_";
                // The third index of each group (i % 3 == 2) closes the entry; the else branch
                // closes a shorter final entry at the list's last index.
                if (i % 3 == 2) {
                    baseInfoExtensionVInItem.setV(imglist);
                    jsonModel.getData().cailiaoImgList.add(baseInfoExtensionVInItem);
                } else if (i % 3 != 2 && (i) == (imgList.size() - 1)) {
                    baseInfoExtensionVInItem.setV(imglist);
                    jsonModel.getData().cailiaoImgList.add(baseInfoExtensionVInItem);
                }
            }
        }
        FinanceItemBaseInfoJsonModel.FinanceItemBaseInfoData data = jsonModel.getData();
        fillDetail(data);
    }
}
