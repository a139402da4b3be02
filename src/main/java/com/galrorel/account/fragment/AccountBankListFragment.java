/*
 * Shows a user's bank cards in a list, or an add-card panel when there are none, and turns row
 * taps and button clicks into navigation to other account screens. initView must run first,
 * because it creates MyBankAdapter over the bankInfos list. showBankList then refills that same
 * list and sets the visibility of the add-card panel, list and modify bar from mode and the card
 * count. The row click handler reads the selecting flag to choose between opening a card's details
 * and handing the card to one of two bank info screens. AccountBankListFragment_ViewBinding wires
 * up the view fields and the onClick dispatch.
 */
package com.galrorel.account.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.activity.AccountBanInfoCheckActivity;
import com.galrorel.account.activity.AccountBankInfoActivity;
import com.galrorel.account.activity.AccountBankListInfoActivity;
import com.galrorel.account.activity.AccountBankListModifyActivity;
import com.galrorel.account.activity.MyCustomerServiceActivity;
import com.galrorel.account.adapter.MyBankAdapter;
import com.galrorel.account.model.BankInfo;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.fragment.BaseFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AccountBankListFragment extends BaseFragment {

    /**
     * Assigned by AccountBankListFragment_ViewBinding once the layout is inflated and set back to
     * null by its unbind, so these views are only usable in between.
     */
    @BindView(R2.id.rlAddBank)
    LinearLayout rlAddBank;
    @BindView(R2.id.lvRecord)
    ListView lvRecord;
    @BindView(R2.id.rLListView)
    RelativeLayout rLListView;
    @BindView(R2.id.lLModify)
    LinearLayout lLModify;
    /**
     * Compared with mode in showBankList. Any other mode, including the default "0", skips both
     * branches there and only runs the final list visibility check.
     */
    public static String MODE_SELECT = "1";
    public static String MODE_MANAGE = "2";
    /**
     * 定义当前页面是用于选择银行卡还是管理银行卡 0位空 1为选择 2为管理
     */
    public String mode = "0";
    @BindView(R2.id.tvService)
    TextView tvService;
    private String prjId;
    private MyBankAdapter adapter;
    /**
     * The adapter gets this same list instance in initView, so showBankList refills it in place
     * and the adapter only sees the change through notifyDataSetChanged.
     */
    private ArrayList<BankInfo> bankInfos = new ArrayList<>();
    /**
     * Read from the isOpenCg argument in initData and passed on unchanged to the modify screen.
     */
    String openCg;
    private boolean detached = false;
    /**
     * Picks the row click behaviour; it starts false and nothing in this class assigns it.
     */
    boolean selecting = false;

    @Override
    public void initView() {
        super.initView();
        // The modify bar stays hidden until showBankList finds a select-mode list with more than
        // one card and giftStatus set.
        lLModify.setVisibility(View.GONE);
        // A cache colour hint of 0 is transparent, so the list does not paint a solid colour
        // behind rows while scrolling.
        lvRecord.setCacheColorHint(0);

        adapter = new MyBankAdapter(getActivity(), bankInfos, false);
        lvRecord.setAdapter(adapter);
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                if (selecting) {
                    Intent intent = new Intent();
                    BankInfo bankInfo = bankInfos.get(position);
                    String isSub = bankInfo.getSubBankId();
                    String mCode = bankInfo.getCode();
                    // A card whose sub-bank id is null or empty does nothing when tapped.
                    if (isSub == null || "".equals(isSub)) {
                    } else {
                        intent.putExtra("mCode", mCode);
                        intent.putExtra("bankInfo", bankInfo);
                        intent.putExtra("isBankListSame", true);
                        // The sub-bank id must be an integer string or parseInt throws; for
                        // example "3" opens AccountBanInfoCheckActivity, while "0" or "-2" opens
                        // AccountBankInfoActivity.
                        if (Integer.parseInt(isSub) > 0) {
                            intent.setClass(getActivity(), AccountBanInfoCheckActivity.class);
                        } else {
                            intent.setClass(getActivity(), AccountBankInfoActivity.class);
                        }
                        startActivityForResult(intent, 25);
                        getActivity().finish();
                    }
                } else {
                    // Browsing branch: only the card id is passed, and this fragment stays in
                    // place.
                    Intent intent = new Intent(getActivity(), AccountBankListInfoActivity.class);
                    intent.putExtra("id", bankInfos.get(position).getId());
                    startActivityForResult(intent, 25);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        lvRecord.setVisibility(View.GONE);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        detached = false;
    }

    /**
     * After the normal detach, reflection sets the support Fragment's private
     * mChildFragmentManager field to null. If the field cannot be found or written, the checked
     * exception is rethrown unchecked from onDetach.
     */
    @Override
    @RequiresApi(api = 19)
    public void onDetach() {
        super.onDetach();
        detached = true;
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 展示银行卡列表
     */
    public void showBankList(List<BankInfo> models, boolean giftStatus) {
        // A null models keeps the current cards and only refreshes visibility. In select mode with
        // giftStatus true, two or more cards show the modify bar and one card hides it; manage
        // mode always hides it. With zero cards, both modes show only the add-card panel.
        if (mode.equals(MODE_SELECT)) {
            if (models != null) {
                bankInfos.clear();
                bankInfos.addAll(models);
            }
            if (bankInfos.size() == 0) {//增加无银行卡显示样式
                rlAddBank.setVisibility(View.VISIBLE);
                lvRecord.setVisibility(View.GONE);
                rLListView.setVisibility(View.GONE);
            } else {
                rlAddBank.setVisibility(View.GONE);
                lvRecord.setVisibility(View.VISIBLE);
                rLListView.setVisibility(View.VISIBLE);
                if (giftStatus && bankInfos.size() > 1) {
                    lLModify.setVisibility(View.VISIBLE);
                } else {
                    lLModify.setVisibility(View.GONE);
                }
            }
        } else if (mode.equals(MODE_MANAGE)) {
            if (models != null) {
                bankInfos.clear();
                bankInfos.addAll(models);
            }
            if (bankInfos.size() == 0) {//增加无银行卡显示样式
                rlAddBank.setVisibility(View.VISIBLE);
                lvRecord.setVisibility(View.GONE);
                rLListView.setVisibility(View.GONE);

            } else {
                rlAddBank.setVisibility(View.GONE);
                lvRecord.setVisibility(View.VISIBLE);
                lLModify.setVisibility(View.GONE);
                rLListView.setVisibility(View.VISIBLE);
            }
        }

        // Runs for every mode and overrides the lvRecord visibility chosen above, going by the
        // adapter's count rather than by bankInfos.
        if (adapter.getCount() == 0) {
            lvRecord.setVisibility(View.GONE);
        } else {
            lvRecord.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are optional; without them prjId and openCg stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            prjId = bundle.getString("prj_id");
            openCg = bundle.getString("isOpenCg");
        }
    }

    @OnClick({R2.id.rlAddBank, R2.id.lLModify, R2.id.tvService})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int i = view.getId();
        // Add-card opens a web page in MainWebActivity and keeps this screen open.
        if (i == R.id.rlAddBank) {
                Intent intent = new Intent();
                intent.putExtra("web_url", "https://m.finance.example/#/addBank?fromAddBank=1");
                intent.setClass(getActivity(), MainWebActivity.class);
                startActivity(intent);
        } else if (i == R.id.lLModify) {
            Intent intent = new Intent();
            // The whole current list goes as one ArrayList extra, which Intent stores as a
            // Serializable, so every BankInfo in it must be serializable when the intent is sent;
            // the host activity is then finished.
            intent.putExtra("mItems", bankInfos);
            intent.putExtra("isOpenCg", openCg);
            intent.setClass(getActivity(), AccountBankListModifyActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else if (i == R.id.tvService) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyCustomerServiceActivity.class);
            startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
