/*
 * Shows three tab fragments in one container, hiding and showing them instead of replacing them.
 * It chooses the tab on each resume from GlobalState flags, from tab bar clicks and from
 * IndexedItem events on EventBus. Switching tabs records and posts a tab code and may show a
 * pending device dialog once. Coupon hint results from the presenter drive a tips banner, and
 * opening the account tab marks the hint read. Back opens an exit dialog that ends the process,
 * and onCreate uploads cached event logs on a worker thread.
 */
package com.renvetor.atourong.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.galrorel.baseutilslibary.model.IndexedItem;
import com.galrorel.baseutilslibary.utils.debug.AppDebug;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.bean.DialogManagerBean;
import com.galrorel.common.db.EventEntity;
import com.galrorel.common.utils.AppUtils;
import com.galrorel.common.utils.DeviceAddView;
import com.galrorel.common.utils.DialogQueueManager;
import com.galrorel.common.utils.DialogUtils;
import com.galrorel.common.utils.GlobalState;
import com.galrorel.common.utils.LockPatternUtils;
import com.galrorel.finance.widget.CountDownManager;
import com.galrorel.router.routerlib.Router;
import com.renvetor.atourong.R;
import com.renvetor.atourong.fragment.AccountFragment;
import com.renvetor.atourong.fragment.ManageFinanceFragment;
import com.renvetor.atourong.fragment.RecommendFragment;
import com.renvetor.atourong.model.GetCouponsHintModel;
import com.renvetor.atourong.model.SetCouponsHintReadModel;
import com.renvetor.atourong.presenter.MainPresenter;
import com.renvetor.atourong.widget.FinanceRightTipImage;
import com.renvetor.atourong.widget.TabBarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主Activity
 */

public class MainActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tabBarView)
    TabBarView tabBarView;
    @BindView(R.id.tvHaveRewardTips)
    TextView tvHaveRewardTips;

    /**
     * Starts at 0, matching the fragment that initFragments shows.
     */
    private int currentIndex;
    /**
     * Index 0 is recommend, 1 is finance and 2 is account; switchTab indexes this array directly,
     * so it only accepts 0 to 2.
     */
    private Fragment[] fragments;
    private RecommendFragment recommendFragment;
    private ManageFinanceFragment manageFinanceFragment;
    private AccountFragment accountFragment;

    private Dialog exitDialog;
    //退出弹窗

    private String newWillExpire;
    private String newRest;
    private Dialog rewardDialog;
    private DialogManagerBean dialogManagerBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalState.current.mainDestroyed = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database query and JSON serialisation run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadEventLog();
            }
        }).start();
    }

    /**
     * 上传本地缓存的事件日志
     */
    private void uploadEventLog() {
        // Nothing is uploaded unless the log is stale and the query returns at least one entry.
        if (AppUtils.isBuryEventStale()) {
            List<EventEntity> logList = mDatabaseDao.queryAll(MainActivity.this);
            if (logList != null && logList.size() > 0) {
                String param = NBSGsonInstrumentation.toJson(new Gson(), logList);
                String pro = "https://www.company.example/";
                //当前主机不是生产主机时上传到测试地址
                if (!pro.equals("https://www.company.example/")) {
                    getP().uploadEventLogToTest("http://203.0.113.10/", param);
                } else {
                    // Debug builds upload nothing.
                    if (!AppDebug.isDebug()) {
                        getP().uploadEventLog("https://m.company.example/", param);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tab flags are checked in this order and the applied flag is cleared here, so a set flag
        // wins on one resume only. The push block below sets showAccountTab after this check, so that flag
        // takes effect only on a later resume.
        if (GlobalState.current.showRecommendTab) {
            //模拟tab切换, 刷新页面
            switchTab(0);
            tabBarView.select(0, true);
            GlobalState.current.showRecommendTab = false;
        } else if (GlobalState.current.showFinanceTab) {
            //模拟tab切换, 刷新页面
            switchTab(1);
            tabBarView.select(1, true);
            GlobalState.current.showFinanceTab = false;
        } else if (GlobalState.current.showAccountTab) {
            //模拟tab切换, 刷新页面
            switchTab(2);
            tabBarView.select(2, true);
            GlobalState.current.showAccountTab = false;
        } else {
            // With no flag set, switchTab runs with the current index. It re-posts the tab code
            // and re-checks pending dialogs but leaves the fragments as they are.
            switchTab(currentIndex);
        }

        // 如果是push跳转
        if (cn.droidlover.xdroidmvp.a.a_2.a(this).a("is_from_bg_push", false)) {
            //模拟tab切换, 刷新页面
            GlobalState.current.showAccountTab = true;
            cn.droidlover.xdroidmvp.a.a_2.a(this).a("is_from_bg_push", Boolean.valueOf(false));
            String url = cn.droidlover.xdroidmvp.a.a_2.a(this).b("push_url", "");
            if (!("").equals(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putBoolean("is_push", true);
                Router.build("MainWebActivity")
                        .create()
                        .with(bundle)
                        .navigate(MainActivity.this);
            }
        }

        // Coupon hints reload on every resume while logged in.
        refreshPendingData();
    }

    /**
     * 刷新红包提示
     */
    private void refreshPendingData() {
        if (GlobalState.current.isLogin) {
            getP().loadCouponsHint();
        }
    }

    private void requestRewardHint(String type) {
        // Type "1" marks new rewards read and "2" marks expiring ones read, as chosen in
        // switchTab.
        if (AppUtils.isLoggedIn()) {
            getP().markCouponsHintRead(type);
        }
    }

    @Override
    public MainPresenter newP() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        GlobalState.current.mainDestroyed = false;
        tabBarView.init();
        initFragments();
        tabBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab view ids are 10000 plus the index, so id 10001 gives index 1; a click on the
                // current tab does nothing.
                int index = v.getId() - 10000;
                if (currentIndex != index) {
                    switchTab(index);
                }
            }
        });

        exitDialog = DialogUtils.createNoMessageDialog(MainActivity.this, "您确定要退出吗？", "确定", "取消",
                new View.OnClickListener() {//退出
                    @Override
                    public void onClick(View v) {
                        GlobalState.current.isLogin = false;
                        // User info is kept only when the gesture lock is open and a pattern is
                        // set for this uid; otherwise it is cleared before the process exits.
                        if (!(AppUtils.isGestureLockOpen() && LockPatternUtils.getInstance
                                (context, AppUtils.getUserUid()).isPatternSet())) {
                            AppUtils.clearUserInfo();
                        }
                        System.exit(0);
                    }
                }, new View.OnClickListener() { //取消
                    @Override
                    public void onClick(View v) {
                        if (exitDialog.isShowing()) {
                            exitDialog.dismiss();
                        }
                    }
                });
    }

    private void initFragments() {
        recommendFragment = RecommendFragment.newInstance();
        manageFinanceFragment = ManageFinanceFragment.newInstance();
        accountFragment = AccountFragment.newInstance();

        fragments = new Fragment[]{recommendFragment, manageFinanceFragment, accountFragment};
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == 0) {
                // replace drops the tabs restored on recreation, so the fields name the ones shown.
                fragmentTransaction.replace(R.id.content, fragments[i]);
                // Tab 0 starts visible and the other two are added hidden, so every later switch
                // is a hide followed by a show.
                fragmentTransaction.show(fragments[i]);
            } else {
                fragmentTransaction.add(R.id.content, fragments[i]);
                fragmentTransaction.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        GlobalState.current.mainDestroyed = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the tip image controller first and then through normal dispatch.
        FinanceRightTipImage.TouchController.getInstance().onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private void switchTab(int index) {
        // 弹出对应框
        if (index == 0) { //推荐
            GlobalState.current.currentTabCode = 10003;
            EventBus.getDefault().post(new IndexedItem<String>(10003));
            // A dialog is built only when a pending dialog type is set and DeviceAddView is still
            // enabled. Recommend queues it with priority 3 under code 10003, finance shows it
            // directly, and account queues it with priority 2 under 10005. DeviceAddView is
            // disabled once a dialog exists, so it appears once.
            if (GlobalState.current.pendingDialogType != 0) {

                if (DeviceAddView.getInstance(this).isEnabled()) {

                    dialogManagerBean = DeviceAddView.getInstance(context)
                            .createDialogBean(this, GlobalState.current.pendingDialogType);
                    dialogManagerBean.setPriority(3);
                    DialogQueueManager.getInstance(context).enqueue(dialogManagerBean,
                            10003, false);
                    if (dialogManagerBean.getDialog() != null) {
                        DeviceAddView.getInstance(this).setEnabled(false);
                    }
                }
            }
        } else if (index == 1) {
            GlobalState.current.currentTabCode = 10004;
            EventBus.getDefault().post(new IndexedItem<String>(10004));

            if (GlobalState.current.pendingDialogType != 0) {

                if (DeviceAddView.getInstance(this).isEnabled()) {
                    rewardDialog = DeviceAddView.getInstance(this)
                            .createDeviceDialog(this, GlobalState.current.pendingDialogType);

                    if (rewardDialog != null) {
                        rewardDialog.show();
                        DeviceAddView.getInstance(this).setEnabled(false);
                    }
                }
            }
        } else if (index == 2) { //账户
            GlobalState.current.currentTabCode = 10005;
            EventBus.getDefault().post(new IndexedItem<String>(10005));
            if (GlobalState.current.pendingDialogType != 0) {
                if (DeviceAddView.getInstance(this).isEnabled()) {
                    dialogManagerBean = DeviceAddView.getInstance(context)
                            .createDialogBean(this, GlobalState.current.pendingDialogType);
                    dialogManagerBean.setPriority(2);
                    DialogQueueManager.getInstance(context).enqueue(dialogManagerBean,
                            10005, false);
                    if (dialogManagerBean.getDialog() != null) {
                        DeviceAddView.getInstance(this).setEnabled(false);
                    }
                }
            }
        }
        // Fragments change only on a real switch: the old tab is hidden and the new one is added
        // if needed and then shown.
        if (currentIndex != index) {
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.hide(fragments[currentIndex]);

            //如果页面没被添加
            if (!fragments[index].isAdded()) {
                ft.add(R.id.content, fragments[index]).show(fragments[index]);
            } else {
                ft.show(fragments[index]);
            }
            ft.commitAllowingStateLoss();
            currentIndex = index;

            // Leaving for a non-account tab refreshes the hints. Opening the account tab marks
            // them read, with new rewards ("1") taking precedence over expiring ones ("2").
            if (currentIndex != 2) {
                refreshPendingData();
            }

            if (currentIndex == 2) {
                if (newRest != null && newRest.equals("1")) {
                    requestRewardHint("1");
                } else if (newWillExpire != null && newWillExpire.equals("1")) {
                    requestRewardHint("2");
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCurFragment(IndexedItem indexedItem) {
        // Only positions 10000 to 10002 switch tabs. The 10003 to 10005 codes that switchTab posts
        // are the same event type but are ignored here, so a switch does not trigger itself again.
        if (indexedItem.getPosition() == 10000) {
            switchTab(0);
        } else if (indexedItem.getPosition() == 10001) {
            switchTab(1);
        } else if (indexedItem.getPosition() == 10002) {
            switchTab(2);
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit dialog is dismissed so it is not left open over a paused window, and all
        // running countdowns are cancelled.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        CountDownManager.getInstance().cancelAll();
    }

    protected void showExitDialog() {
        if (exitDialog != null) {
            exitDialog.show();
        }
    }

    /**
     * 红包消息
     *
     * @param getCouponsHintModel
     */
    public void updateCouponsHint(GetCouponsHintModel getCouponsHintModel) {
        // Null data leaves the banner unchanged, and new rewards take precedence over the expiring
        // notice.
        if (getCouponsHintModel.getData() != null) {
            if (getCouponsHintModel.getData().getNew_will_expire() != null) {
                newWillExpire = getCouponsHintModel.getData().getNew_will_expire();
            }
            if (getCouponsHintModel.getData().getNew_rest() != null) {
                newRest = getCouponsHintModel.getData().getNew_rest();
            }

            if (newRest != null && newRest.equals("1")) {
                showRewardTips(getResources().getString(R.string.have_new_reward));
            } else if (newWillExpire != null && newWillExpire.equals("1")) {
                showRewardTips(getResources().getString(R.string.reward_will_expire));
            } else {
                hideRewardTips();
            }
        }
    }

    /**
     * 红包提示已读
     *
     * @param setCouponsHintReadModel
     */
    public void onCouponsHintRead(SetCouponsHintReadModel setCouponsHintReadModel) {
        // Hides the banner whatever the response contains.
        hideRewardTips();
    }

    public void showRewardTips(String desc) {
        tvHaveRewardTips.setVisibility(View.VISIBLE);
        tvHaveRewardTips.setText(desc);
    }

    public void hideRewardTips() {
        tvHaveRewardTips.setVisibility(View.GONE);
    }
}
