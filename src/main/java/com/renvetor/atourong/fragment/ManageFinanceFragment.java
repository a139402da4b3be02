/*
 * Hosts three finance list tabs and a floating corner icon on one screen. Checking a radio button
 * maps its id to a tab code (101, 102 or 103). showTab then hides the current child fragment and
 * adds or shows the chosen one in a single transaction, and can ask that fragment to reload. On
 * each resume, refreshRightTip uses login and preference state to choose whether the corner icon
 * prompts for invest preferences, asks the presenter for data, or is hidden. The icon's tag
 * records which of its two roles it holds, and onClick reads that tag to choose what to do.
 */
package com.renvetor.atourong.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.c.b_2;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.utils.ScreenUtils;
import com.galrorel.common.activity.MainWebActivity;
import com.galrorel.common.fragment.BaseFragment;
import com.galrorel.common.model.InvestPreferenceModel;
import com.galrorel.common.model.PreferenceResultModel;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.StringUtils;
import com.galrorel.common.widget.ImageTipDialog;
import com.galrorel.finance.fragment.FinanceTabAllFragment;
import com.galrorel.finance.fragment.FinanceTabItemFragment;
import com.galrorel.finance.model.FinanceBonusModel;
import com.galrorel.finance.widget.XiaoXinGuanJiaPopView;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.activity.MainActivity;
import com.renvetor.atourong.presenter.ManageFinancePresenter;
import com.renvetor.atourong.widget.FinanceRightTipImage;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class ManageFinanceFragment extends BaseFragment<ManageFinancePresenter> {

    @BindView(R.id.rgFinanceTab)
    RadioGroup rgFinanceTab;

    @BindView(R.id.flFragmentContainer)
    FrameLayout flFragmentContainer;

    @BindView(R.id.ivRightPic)
    FinanceRightTipImage ivRightPic;

    @BindView(R.id.vXiaoXinGuanJiaPopView)
    XiaoXinGuanJiaPopView vXiaoXinGuanJiaPopView;

    /**
     * Holds the last tab code. showTab maps 101, 102 and 103 to renQiFragment, jingXuanFragment
     * and allFragment. onResume can also set it from GlobalState.pageIndex without calling
     * showTab.
     */
    private int currentTab = 101; //默认显示热门

    /**
     * The three child fragments are created once with the host and reused. showTab adds each one
     * to the container the first time it is shown, and after that only hides or shows it.
     */
    private FinanceTabItemFragment renQiFragment = new FinanceTabItemFragment();
    private FinanceTabItemFragment jingXuanFragment = new FinanceTabItemFragment();
    private FinanceTabAllFragment allFragment = new FinanceTabAllFragment();

    /**
     * The child fragment now visible in flFragmentContainer. It is null until initTabs runs, and
     * showTab compares it by identity to skip re-showing the same tab.
     */
    private Fragment currentFragment;
    /**
     * Built on first use by showGuideDialogIfNeeded and kept for later calls.
     */
    private Dialog guideDialog;  //新手引导

    public static ManageFinanceFragment newInstance() {
        return new ManageFinanceFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_finance;
    }

    @Override
    public void initView() {
        initTabs();
    }

    /**
     * The listener fires both for the button being unchecked and for the one being checked. Only
     * the checked button goes on, so a tab change causes a single switchTab. Ids other than the
     * three tabs return without switching.
     */
    @OnCheckedChanged({R.id.rbRenQi, R.id.rbJingXuan, R.id.rbAll})
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            int tab;
            switch (view.getId()) {
                case R.id.rbRenQi:
                    tab = 101;
                    break;
                case R.id.rbJingXuan:
                    tab = 102;
                    break;
                case R.id.rbAll:
                    tab = 103;
                    break;
                default:
                    return;
            }

            switchTab(tab);
        }
    }

    /**
     * Reverses onCheckedChanged's mapping. Checking a button that is not already checked makes it
     * fire onCheckedChanged, which switches the tab. Codes other than 101 to 103 do nothing.
     */
    private void checkRadioButton(int index) {
        switch (index) {
            case 101:
                rgFinanceTab.check(R.id.rbRenQi);
                break;
            case 102:
                rgFinanceTab.check(R.id.rbJingXuan);
                break;
            case 103:
                rgFinanceTab.check(R.id.rbAll);
                break;
        }
    }

    /**
     * Sets the sort type of the two item fragments before either is shown. It then shows tab 101
     * with isNeedUpdate false, so notifyTabShown is not called for the first display.
     */
    private void initTabs() {
        renQiFragment.sortType = FinanceTabItemFragment.SORT_DEFAULT;
        jingXuanFragment.sortType = FinanceTabItemFragment.SORT_PRICE;

        showTab(101, false);
    }

    private void switchTab(int currentTab) {
        showTab(currentTab, true);
    }

    /**
     * An unknown tab code still overwrites this.currentTab, but it returns before anything is
     * added, hidden or committed.
     */
    private void showTab(int currentTab, boolean isNeedUpdate) {
        this.currentTab = currentTab;

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment toFragment = null;
        switch (currentTab) {
            case 101:
                toFragment = renQiFragment;
                break;
            case 102:
                toFragment = jingXuanFragment;
                break;
            case 103:
                toFragment = allFragment;
                break;
        }

        if (toFragment == null) {
            return;
        }

        // Picking the tab that is already visible commits nothing and sends no reload.
        if (currentFragment != toFragment) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }

            // The first display adds the fragment to the container. Later displays only show it,
            // so each child stays attached while hidden.
            if (!toFragment.isAdded()) {
                ft.add(R.id.flFragmentContainer, toFragment).show(toFragment);
            } else {
                ft.show(toFragment);
            }

            // commitAllowingStateLoss lets the switch go through even after the host's state has
            // been saved; in that case the change may be missing from the saved state.
            ft.commitAllowingStateLoss();

            currentFragment = toFragment;
            if (isNeedUpdate)
                notifyTabShown(toFragment);
        }
    }

    /**
     * Asks the shown child to reload: item fragments through loadData(true), the all tab through
     * loadList(true, true). Any other type, or null, is ignored.
     */
    private void notifyTabShown(Fragment toFragment) {
        if (toFragment instanceof FinanceTabItemFragment) {
            ((FinanceTabItemFragment) toFragment).loadData(true);
        } else if (toFragment instanceof FinanceTabAllFragment) {
            ((FinanceTabAllFragment) toFragment).loadList(true, true);
        }
    }

    /**
     * Only an item tab is reloaded here. When the all tab is current, nothing happens.
     */
    public void refreshCurrentTab() {
        if (currentFragment instanceof FinanceTabItemFragment) {
            ((FinanceTabItemFragment) currentFragment).loadData(true);
        }
    }

    /**
     * Puts the icon into its type 1 role. It shows the icon, plays the raw animated resource
     * through Glide, and tags it so onClick opens either login or the preference pop view. When
     * logged in, it also attaches the pop view listener and asks the presenter for invest
     * preferences with the argument 1.
     */
    private void showRightTipImage() {
        ivRightPic.setVisibility(View.VISIBLE);
        if (AppUtils.isLogin()) { //登录状态下需要加载意向偏好
            setupPopViewListener();
            getP().loadInvestPreference(1);
        }

        Glide.with(context).load(Integer.valueOf(R.raw.finance_iv_src_smxx_guan_jia)).asGif().into(ivRightPic);
        TagInfo tagInfo = new TagInfo();
        tagInfo.type = 1;
        ivRightPic.setTag(R.id.ivRightPic, tagInfo);
    }

    /**
     * The pop view has three outcomes. Submitting a non-empty map saves it; hiding dismisses the
     * view. Both of these mark the preference as confirmed and show a tip dialog whose click hides
     * the icon, checks for a bonus icon and turns the animation back on. Touching outside only
     * turns the animation back on; onClick turned it off when opening the view.
     */
    private void setupPopViewListener() {
        vXiaoXinGuanJiaPopView.setOnActionClickListener(new XiaoXinGuanJiaPopView.ActionClickListener() {
            @Override
            public void onSubmitClick(View view, Map<String, Integer> map) {
                // An empty map leaves the pop view open and the confirmed flag unchanged, so the
                // user can choose again.
                if (map.isEmpty()) {  //如果map空，弹出toast
                    showToast(context.getString(R.string.finance_toast_please_choose_invest_preference));
                } else {
                    AppUtils.setPreferenceConfirmed(true);  //保存该账户确认过提交偏好
                    vXiaoXinGuanJiaPopView.hide();
                    getP().savePreference(map); //提交偏好
                    final ImageTipDialog dialog = new ImageTipDialog(context, R.mipmap.finance_iv_src_xiao_xin_guan_jia_set_finish);
                    dialog.setOnDialogClickListener(new ImageTipDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            ivRightPic.setVisibility(View.GONE); //隐藏图标
                            showPopViewIfNeeded();
                            // Only the submit path refreshes the current tab; the hide path does
                            // not.
                            refreshCurrentTab();  //刷新页面
                            ivRightPic.setEnableAnimation(true); //启用动画
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onHideClick(View view) {
                vXiaoXinGuanJiaPopView.hide();
                AppUtils.setPreferenceConfirmed(true);  //保存该账户确认过提交偏好

                final ImageTipDialog dialog = new ImageTipDialog(context, R.mipmap.finance_iv_src_xiao_xin_guan_jia_hide);
                dialog.setOnDialogClickListener(new ImageTipDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivRightPic.setVisibility(View.GONE); //隐藏图标
                        showPopViewIfNeeded();
                        ivRightPic.setEnableAnimation(true);
                    }
                });
                dialog.show();
            }

            @Override
            public void onOutsideTouch(View view) {
                ivRightPic.setEnableAnimation(true); //启用动画
            }
        });
    }

    /**
     * Runs on every resume. Not logged in: the icon takes its type 1 role. Logged in but not
     * confirmed locally: the presenter is asked for the stored result. Confirmed: the icon is
     * hidden and the bonus icon is checked.
     */
    private void refreshRightTip() {
        adjustRightTipLayout();
        TagInfo tag = (TagInfo) ivRightPic.getTag(R.id.ivRightPic);
        // A bonus icon (type 2) is hidden once the user is no longer logged in. The not-logged-in
        // branch below then turns the icon into its type 1 role.
        if (tag != null)
            if (tag.type == 2) {
                if (!AppUtils.isLogin()) {
                    ivRightPic.setVisibility(View.GONE);
                }
            }

        if (!AppUtils.isLogin()) { //未登录
            showRightTipImage();
        } else if (!AppUtils.isPreferenceConfirmed()) { //已登录,未确认过意向偏好
            getP().loadPreferenceResult();
        } else {
            ivRightPic.setVisibility(View.GONE);
            showPopViewIfNeeded();
        }
    }

    /**
     * 屏幕密度不小于3且显示高度小于屏幕实际高度时，调整图标和弹出框的位置
     */
    private void adjustRightTipLayout() {
        if (ivRightPic != null) {
            float density = b_2.a_2.a(context);
            int screenHeight = context.getWindowManager().getDefaultDisplay().getHeight();
            int realHeight = ScreenUtils.getRealScreenHeight(context);

            // When both checks pass, the icon is pinned to the parent's bottom-right corner, with
            // margins computed from 45 and 15, and the pop view's bottom offset is set to -15.
            // Otherwise the layout's own placement is kept.
            if (density >= 3f && screenHeight < realHeight) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        ivRightPic.getLayoutParams();
                // If the icon has no layout params yet, a new square set is built with both sides
                // computed from 51.5, before the margins are applied.
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(
                            b_2.a_2.c(context, 51.5f),
                            b_2.a_2.c(context, 51.5f));
                }

                params.bottomMargin = b_2.a_2.c(context, 45);
                params.rightMargin = b_2.a_2.c(context, 15);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ivRightPic.setLayoutParams(params);

                vXiaoXinGuanJiaPopView.setMarginToBottomInDpOffset(-15);
            }
        }
    }

    @OnClick(R.id.ivRightPic)
    public void onClick(View view) {
        // The trace calls wrap the whole handler. An early break only leaves the switch, so
        // onClickEventExit is still reached.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ivRightPic:
                TagInfo tag = (TagInfo) ivRightPic.getTag(R.id.ivRightPic);
                // The tag stays null until showRightTipImage or showBonusIcon has run; until then
                // a click does nothing.
                if (tag == null) {
                    break;
                }
                if (tag.type == 1) { //小新管家
                    if (!AppUtils.isLogin()) {  //未登录
                        // Opens login through the router with goClass set to MainActivity's class
                        // name and is_back_to_main set to true.
                        Bundle bundle = new Bundle();
                        bundle.putString("goClass", MainActivity.class.getName());
                        bundle.putBoolean("is_back_to_main", true);
                        Router.build("skip://LoginActivity").create().with(bundle).go(context);
                        break;
                    }

                    //已登录，弹出偏好选项卡
                    vXiaoXinGuanJiaPopView.show(vRoot);
                    // The animation stays off while the pop view is open. The pop view listener
                    // turns it back on after an outside touch or after its tip dialog is clicked.
                    ivRightPic.setEnableAnimation(false);  //关闭动画

                } else if (tag.type == 2) { //奖金icon
                    // In the bonus role, the icon opens the href stored by showBonusIcon in the
                    // web activity.
                    MainWebActivity.launch(tag.href);
                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both flags are simply cleared on each resume.
        if (GlobalState.current.financeNeedRefresh || GlobalState.current.financeNeedReload) {
            GlobalState.current.financeNeedRefresh = false;
            GlobalState.current.financeNeedReload = false;
        }

        // If user info is present and a pay password check is pending, resume returns here,
        // skipping the tab request and the corner icon. This repeats until is_paypwd_mobile_set
        // equals "1"; then the pending flag is cleared and resume goes on. With no user info, this
        // check is skipped.
        if (GlobalState.current.userInfo != null) {
            if (GlobalState.current.needCheckPayPwd) {
                if (GlobalState.current.userInfo.is_paypwd_mobile_set != null
                        && GlobalState.current.userInfo.is_paypwd_mobile_set.equals("1")) {
                    GlobalState.current.needCheckPayPwd = false;
                } else {
                    return;
                }
            }
        }

        // A pending tab request is used once. For example, pageIndex 103 sets currentTab to 103,
        // checks rbAll (which switches the tab through onCheckedChanged) and resets pageIndex to
        // -1. pageIndex 101 only sets currentTab and leaves pageIndex unchanged.
        if (GlobalState.current.needSwitchFinanceTab) {
            GlobalState.current.needSwitchFinanceTab = false;
            if (GlobalState.current.pageIndex != -1) {
                currentTab = GlobalState.current.pageIndex;
                if (currentTab != 101) {
                    checkRadioButton(currentTab);
                    GlobalState.current.pageIndex = -1;
                }
            }
        }

        refreshRightTip();
    }

    /**
     * 已登录且弹出框未显示时，加载奖金信息
     */
    private void showPopViewIfNeeded() {
        // Nothing happens when logged out. A null pop view counts as not showing, so the bonus is
        // still requested.
        if (AppUtils.isLogin()) {
            if (vXiaoXinGuanJiaPopView == null || !vXiaoXinGuanJiaPopView.isShowing()) {
                getP().loadBonus();
            }
        }
    }

    @Override
    public ManageFinancePresenter newP() {
        return new ManageFinancePresenter();
    }

    /**
     * Passes the model's data to the pop view, and is ignored while that view is not bound. The
     * model itself must not be null.
     */
    public void showInvestPreference(InvestPreferenceModel model) {
        if (vXiaoXinGuanJiaPopView != null) {
            vXiaoXinGuanJiaPopView.setData(model.getData());
        }
    }

    /**
     * Acts only when data exists and show_icon is 1; any other value leaves the icon as it was.
     * When it acts, it switches the icon to its type 2 role with the link that onClick opens.
     */
    public void showBonusIcon(FinanceBonusModel model) {
        FinanceBonusModel.DataBean data = model.getData();
        if (data != null) {
            if (data.getShow_icon() == 1) {
                ivRightPic.setVisibility(View.VISIBLE);
                cn.droidlover.xdroidmvp.b.b_2.a().a(ivRightPic, data.getBonus_icon());

                TagInfo tagInfo = new TagInfo();
                tagInfo.type = 2;
                tagInfo.href = data.getBonus_icon_href();
                ivRightPic.setTag(R.id.ivRightPic, tagInfo);
            }
        }
    }

    /**
     * Sticky and delivered on the main thread, so an IndexedItem posted before this fragment
     * registered still arrives. Only position 10004 is handled. It shows the guide unless the user
     * is logged in with the preference confirmed, then reloads the current tab; if no tab is shown
     * yet, nothing reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void requestData(IndexedItem item) {
        if (item.getPosition() == 10004) {
            if (!AppUtils.isLogin()) {
                showGuideDialogIfNeeded();  //未登录
            } else {
                if (!AppUtils.isPreferenceConfirmed()) {    //未确认过意向偏好
                    showGuideDialogIfNeeded();
                }
            }

            notifyTabShown(currentFragment);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * An empty data list means no stored preference, so the icon takes its type 1 role. Otherwise
     * the confirmation is saved locally, the icon is hidden and the bonus icon is checked. Later
     * resumes then take the confirmed branch of refreshRightTip without asking the presenter
     * again.
     */
    public void handlePreferenceResult(PreferenceResultModel model) {
        if (StringUtils.isEmptyList(model.getData())) { //没有确认过意向偏好
            showRightTipImage();
        } else {      //确认过意向偏好
            ivRightPic.setVisibility(View.GONE);
            AppUtils.setPreferenceConfirmed(true);  //保存该账户确认过提交偏好
            showPopViewIfNeeded();
        }
    }

    private void showGuideDialogIfNeeded() {
        // Reads the is_finance_guide key with true as the fallback. The dismiss listener in
        // createGuideDialog writes false under the same key.
        boolean isShow = cn.droidlover.xdroidmvp.a.a_2.a(getActivity()).a("is_finance_guide", true);
        if (isShow) {
            if (guideDialog == null) {
                guideDialog = createGuideDialog();
            }
            guideDialog.show();
        }
    }

    /**
     * Tapping the background or the know button dismisses the dialog. Any dismissal runs the
     * dismiss listener and stores false for is_finance_guide.
     */
    private Dialog createGuideDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_finance_guide, null);

        RelativeLayout rlMainView = (RelativeLayout) contentView.findViewById(R.id.rlMainView);
        ImageView knowButton = (ImageView) contentView.findViewById(R.id.ivKnow);

        final Dialog dialog = new Dialog(getActivity(), R.style.style_loading_dialog); // 创建自定义样式dialog
        dialog.setContentView(contentView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Only the width is set, to the screen width; the height stays at the window's default.
        params.width = ScreenUtils.getScreenWidth((Context) getActivity());
        dialog.getWindow().setAttributes(params);

        rlMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cn.droidlover.xdroidmvp.a.a_2.a(getActivity()).a("is_finance_guide", Boolean.valueOf(false));
            }
        });

        return dialog;
    }

    /**
     * Stored as a view tag under the icon's own id. Type 1 is set by showRightTipImage; type 2,
     * with href, is set by showBonusIcon.
     */
    private static class TagInfo {
        int type;
        String href;
    }
}
